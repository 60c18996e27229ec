/*
 * Static helpers with no state of their own: size arithmetic that adds a header size from a
 * library helper to plain counts, three builders that each make an options object from one int,
 * small string, map, bundle and logging shortcuts, and a two-way mapping between integer type
 * codes 1 to 19 and names. getTypeName and typeFromName list the same codes in the same order, so
 * a code added to one needs a matching entry in the other before it can be converted back.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.ads.internal.zzv;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzdx;
import com.google.android.gms.internal.ads.zzgxa;
import com.google.android.gms.internal.measurement.zzbl;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzki;
import com.google.android.gms.internal.mlkit_common.zzbk;
import com.google.android.gms.internal.mlkit_common.zzbo;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfc;
import com.google.android.gms.internal.mlkit_vision_barcode.zzfg;
import com.google.android.gms.internal.mlkit_vision_barcode_bundled.zzdj;
import com.google.android.gms.internal.mlkit_vision_common.zzae;
import com.google.android.gms.internal.mlkit_vision_common.zzai;
import com.google.android.gms.measurement.internal.zzgd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class BarcodeUtils {
    /**
     * True only for codes 3, 4 and 6, which getTypeName names EMAIL, TEXT and CARD; every other
     * value, including codes outside 1 to 19, gives false.
     */
    public static final boolean isTextBased(int typeCode) {
        return typeCode == 3 || typeCode == 4 || typeCode == 6;
    }

    /**
     * Adds the header size that zzdj.zzy derives from fieldNumber to the two plain counts. For
     * example, if zzy returned 1, arguments (n, 5, 2) give 2 + 5 + 1 = 8. The sum is not
     * range-checked.
     */
    public static int computeIntSize(int fieldNumber, int value, int fixedPrefixSize) {
        int fieldHeaderSize = zzdj.zzy(fieldNumber);
        return fixedPrefixSize + value + fieldHeaderSize;
    }

    /**
     * Multiplies before dividing, so integer division truncates only once. Factor 3, numerator 5,
     * denominator 2 and offset 1 give 15 / 2 = 7, plus 1 = 8. A zero denominator throws
     * ArithmeticException.
     */
    public static int scaleAndOffset(int factor, int numerator, int denominator, int offset) {
        int scaled = factor * numerator;
        int scaledDown = scaled / denominator;
        int scaledAndOffset = scaledDown + offset;
        return scaledAndOffset;
    }

    /**
     * Reads a strong binder at the parcel's current position and wraps it, then recycles the
     * parcel, so the caller must not read from or reuse that parcel afterwards.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IBinder iBinder = parcel.readStrongBinder();
        IObjectWrapper iObjectWrapper = IObjectWrapper.Stub.asInterface(iBinder);
        parcel.recycle();
        return iObjectWrapper;
    }

    /**
     * Creates a fresh builder, sets the given int and builds the result. newBarcodeOptions and
     * newVisionOptions follow the same create, set, build pattern with their own builder types.
     */
    public static zzbo newCommonOptions(int modelType) {
        zzbk commonOptionsBuilder = new zzbk();

        commonOptionsBuilder.zza(modelType);

        zzbo commonOptions = commonOptionsBuilder.zzb();
        return commonOptions;
    }

    public static zzfg newBarcodeOptions(int barcodeFormat) {
        zzfc barcodeOptionsBuilder = new zzfc();
        barcodeOptionsBuilder.zza(barcodeFormat);
        zzfg barcodeOptions = barcodeOptionsBuilder.zzb();
        return barcodeOptions;
    }

    public static zzai newVisionOptions(int faceDetectorMode) {
        zzae visionOptionsBuilder = new zzae();
        visionOptionsBuilder.zza(faceDetectorMode);
        zzai visionOptions = visionOptionsBuilder.zzb();
        return visionOptions;
    }

    /**
     * Advances the iterator by one element, so an exhausted iterator throws NoSuchElementException
     * here. It returns an exception with no message rather than throwing it, which leaves the
     * throw to the caller, as in CameraSession.close.
     */
    public static ClassCastException unexpectedType(Iterator iterator) {
        Object next = iterator.next();
        Class<?> elmClass = next.getClass();
        ClassCastException exceptionToThrow = new ClassCastException();
        return exceptionToThrow;
    }

    /**
     * zzh.zzh runs with the oneof's name, the field number and the list before every read. The
     * list lookup then throws IndexOutOfBoundsException for an index outside 0 to size - 1.
     */
    public static Object getCheckedElement(zzbl oneof, int fieldNumber, List field, int index) {
        String name = oneof.name();
        zzh.zzh(name, fieldNumber, field);
        Object element = field.get(index);
        return element;
    }

    /**
     * Appends to the caller's builder, changing it, and returns the builder's whole content,
     * including anything it already held.
     */
    public static String appendTwo(StringBuilder stringBuilder, String firstString, String secondString) {
        stringBuilder.append(firstString);
        stringBuilder.append(secondString);
        String result = stringBuilder.toString();
        return result;
    }

    /**
     * The message is the function name followed directly by the code, with no separator: "open"
     * and 5 give "open5". That message is passed with the tag to zzdx.zzf.
     */
    public static void logWithCode(int errorCode, String functionName, String tag) {
        StringBuilder stringBuilder = new StringBuilder(functionName);
        stringBuilder.append(errorCode);
        String errorMessage = stringBuilder.toString();
        zzdx.zzf(tag, errorMessage);
    }

    /**
     * Both ints are boxed into the raw map. If the two keys are equal, the second value replaces
     * the first.
     */
    public static void putPair(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, firstValue);
        map.put(secondKey, secondValue);
    }

    /**
     * Stores the milliseconds returned by zzv.zzC() under key, replacing any earlier value for
     * that key.
     */
    public static void putCurrentTime(Bundle bundle, String key) {
        bundle.putLong(key, zzv.zzC().currentTimeMillis());
    }

    public static void logEvent(zzgd zzgd, String event) {
        zzgd.zzaA().zzj().zza(event);
    }

    /**
     * Throws ClassCastException for any non-null argument and returns quietly for null.
     */
    public static void requireNull(Object canonicalEntityId) {
        if (canonicalEntityId != null) throw new ClassCastException();
    }

    /**
     * Same shape as computeIntSize, but the header size comes from zzgxa.zzD. computeLongSize
     * below does the same with zzki.zzx.
     */
    public static int computeSizeSint(int fieldNumber, int minLongSize, int minLength) {
        int fllengthdiff = zzgxa.zzD(fieldNumber);
        return fllengthdiff + minLongSize + minLength;
    }

    /**
     * Sums a header size computed from the first argument with three plain counts.
     * computeTaggedLongSize does the same using zzki.zzx.
     */
    public static int computeTaggedSize(int value, int numberOfValues, int valueHookSize, int tagSize) {
        return zzdj.zzy(value) + numberOfValues + valueHookSize + tagSize;
    }

    public static int computeLongSize(int fieldNumber, int minLongSize, int minLength) {
        int fllengthdiff = zzki.zzx(fieldNumber);
        return fllengthdiff + minLongSize + minLength;
    }

    public static int computeTaggedLongSize(int value, int valueHookSize, int numberOfValues, int tagSize) {
        return zzki.zzx(value) + valueHookSize + numberOfValues + tagSize;
    }

    /**
     * Code 14, for example, returns CODE_128. Any code outside 1 to 19 falls out of the switch to
     * throw null, which raises a NullPointerException.
     */
    public static String getTypeName(int typeCode) {
        switch (typeCode) {
            case 1:
                return "WIFI";
            case 2:
                return "SMS";
            case 3:
                return "EMAIL";
            case 4:
                return "TEXT";
            case 5:
                return "URL";
            case 6:
                return "CARD";
            case 7:
                return "EVENT";
            case 8:
                return "";
            case 9:
                return "";
            case 10:
                return "";
            case 11:
                return "";
            case 12:
                return "CODE_39";
            case 13:
                return "CODE_93";
            case 14:
                return "CODE_128";
            case 15:
                return "";
            case 16:
                return "CODABAR";
            case 17:
                return "PDF_417";
            case 18:
                return "DATA_MATRIX";
            case 19:
                return "";
        }
        throw null;
    }

    /**
     * Names are compared in code order and the first match wins, so if two codes share one name
     * the lower code is returned. The final else pairs with the outer null check: null throws
     * NullPointerException, and an unmatched name throws IllegalArgumentException whose message
     * ends with that name.
     */
    public static int typeFromName(String name) {
        if (name != null) if (name.equals("WIFI")) {
            return 1;
        } else if (name.equals("SMS")) {
            return 2;
        } else if (name.equals("EMAIL")) {
            return 3;
        } else if (name.equals("TEXT")) {
            return 4;
        } else if (name.equals("URL")) {
            return 5;
        } else if (name.equals("CARD")) {
            return 6;
        } else if (name.equals("EVENT")) {
            return 7;
        } else if (name.equals("")) {
            return 8;
        } else if (name.equals("")) {
            return 9;
        } else if (name.equals("")) {
            return 10;
        } else if (name.equals("")) {
            return 11;
        } else if (name.equals("CODE_39")) {
            return 12;
        } else if (name.equals("CODE_93")) {
            return 13;
        } else if (name.equals("CODE_128")) {
            return 14;
        } else if (name.equals("")) {
            return 15;
        } else if (name.equals("CODABAR")) {
            return 16;
        } else if (name.equals("PDF_417")) {
            return 17;
        } else if (name.equals("DATA_MATRIX")) {
            return 18;
        } else if (name.equals("")) {
            return 19;
        } else throw new IllegalArgumentException("No enum constant com.evvolor.qrcodescanner.domain.model.TypeCode.".concat(name));
        else throw new NullPointerException("Name is null");
    }
}
