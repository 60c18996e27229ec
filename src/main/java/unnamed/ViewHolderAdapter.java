/*
 * Collects many unrelated callbacks behind one adapter. The int kind, fixed at construction, and
 * the Object target decide which cast each method makes and, in a few switches, which branch runs.
 * The longest path decodes a QR symbol from a BitMatrix: decode tries a normal read and then a
 * mirrored one, and both go through decodeMatrix, which unmasks the bits, reads codewords,
 * corrects them with the ReedSolomonDecoder held in target and parses the data segments. Other
 * methods build a ButtonStyle from FitButton attributes, build Crashlytics request headers and
 * query parameters, run a Realm write transaction, route ad, window-inset, WebView message and
 * task callbacks, and wrap camera dynamic range profiles. Each method assumes target has the type
 * it casts to, so calling a method meant for another kind throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.graphics.Insets;
import androidx.core.util.Preconditions;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.fromLib.LanguageActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;
import com.github.nikartm.button.FitButton;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import io.realm.Realm;
import io.realm.exceptions.RealmException;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface;
import org.json.JSONException;

public class ViewHolderAdapter implements WebMessageListenerBoundaryInterface, PeerFactory, OnApplyWindowInsetsListener, Callback, Presenter, ValueMapper, OnSuccessListener, Consumer, OnPaidEventListener, Observer, ValueProvider {
    /**
     * Picks the branch in onApplyWindowInsets, onAdLoaded and onSuccess; the int-only constructor
     * also uses it to choose what to build into target.
     */
    public final int kind;
    /**
     * Holds the object the callbacks act on; its runtime type must match what the called method
     * casts it to, since no method checks first.
     */
    public Object target;

    /**
     * Stores target as given; nothing checks that it fits kind, so a mismatch only shows up as a
     * ClassCastException in the first callback that casts it.
     */
    public ViewHolderAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Always uses kind 13 and keeps the url string as target; a null url throws
     * IllegalArgumentException before target is set.
     */
    public ViewHolderAdapter(String url, RequestListener listener) {
        this.kind = 13;
        if (url == null) {
            throw new IllegalArgumentException("url must not be null.");
        } else {
            this.target = url;
        }
    }

    /**
     * Builds target from kind alone. Kind 12 creates the ReedSolomonDecoder over the QR code
     * GF(256) field that decodeMatrix later casts target to; kind 26 fetches the Registry from
     * ServiceLocator; kind 21 stores a new empty HashMap. Any other kind leaves target null.
     */
    public ViewHolderAdapter(int kind) {
        Registry registry;
        this.kind = kind;
        switch (this.kind) {
            case 12:
                target = new ReedSolomonDecoder(GenericGF.QR_CODE_FIELD_256);
                return;
            case 26:
                registry = (Registry) ServiceLocator.INSTANCE.get(Registry.class);
                target = registry;
                return;
            case 21:
                target = new HashMap();
                new HashMap();
                return;
            default:
                return;
        }
    }

    /**
     * Reads the FitButton styleable attributes through the view's context and stores them as a
     * ButtonStyle in target with kind 4, which getStyle returns. Each read passes its own default,
     * so an attribute missing from attrs falls back to that value instead of failing. A null
     * button fails the Kotlin null check before any attribute is read.
     */
    public ViewHolderAdapter(FitButton button, AttributeSet attrs) {

        this.kind = 4;

        Intrinsics.checkNotNullParameter(button, "view");

        TypedArray typedArray = button.getContext().obtainStyledAttributes(attrs, R.styleable.FitButton);

        Intrinsics.checkNotNullExpressionValue(typedArray, "view.context.obtainStyledAttributes(attrs, R.styleable.FitButton)");
        // Null when no icon attribute is set; the width and height reads below then default to 0
        // instead of the drawable's intrinsic size. For example, a drawable 24 px wide with no
        // width attribute gives iconWidth 24.0.
        Drawable iconDrawable = typedArray.getDrawable(17);
        int iconTint = typedArray.getColor(18, 0);
        float iconWidth = typedArray.getDimension(26, iconDrawable == null ? 0.0F : (float) iconDrawable.getIntrinsicWidth());
        float iconHeight = typedArray.getDimension(19, iconDrawable == null ? 0.0F : (float) iconDrawable.getIntrinsicHeight());
        float iconPadding = typedArray.getDimension(22, 0.0F);
        float iconPaddingTop = typedArray.getDimension(23, 0.0F);
        float iconPaddingLeft = typedArray.getDimension(21, 0.0F);
        float iconPaddingBottom = typedArray.getDimension(20, 0.0F);
        int iconGravity = typedArray.getInt(24, 4);
        int iconPosition = typedArray.getInt(25, 0);
        int strokeColor = typedArray.getColor(7, -12303292);
        float strokeTopLeftRadius = typedArray.getDimension(14, 0.0F);
        float strokeTopRightRadius = typedArray.getDimension(8, 0.0F);
        float strokeBottomLeftRadius = typedArray.getDimension(12, 0.0F);
        float strokeBottomRightRadius = typedArray.getDimension(9, 0.0F);
        float strokeRippleRadius = typedArray.getDimension(11, 0.0F);
        float strokeWidth = typedArray.getDimension(10, 0.0F);
        int scaleFactor = typedArray.getInt(13, 0);
        String fontFamily = typedArray.getString(30);
        float fontSize = typedArray.getDimension(35, 0.0F);
        float fontLineHeight = typedArray.getDimension(36, 0.0F);
        float fontLetterSpacing = typedArray.getDimension(34, 0.0F);
        float fontParagraphSpacing = typedArray.getDimension(33, 0.0F);
        int fontFace = typedArray.getInt(38, 0);
        int fontStyle = typedArray.getInt(39, 0);
        // The fallback is computed with TypedValue.applyDimension against the system display
        // metrics, not the button's own context, and is used only when the attribute is absent.
        float fontLineSpacing = typedArray.getDimension(37, TypedValue.applyDimension(
                2,
                16f,
                Resources.getSystem().getDisplayMetrics()
        ));
        int fontColor = typedArray.getColor(32, -12303292);
        boolean isFontUnderlined = typedArray.getBoolean(31, false);
        int iconResId = typedArray.getResourceId(16, 0);

        int buttonColor = typedArray.getColor(1, 0);
        int disabledColor = typedArray.getColor(5, 0);
        int borderColor = typedArray.getColor(6, 0);
        float rippleRadiusPercent = typedArray.getDimension(4, 0f);
        boolean allowLabelSplitting = typedArray.getBoolean(15, true);
        int backgroundTint = typedArray.getColor(27, Color.parseColor("#42FFFFFF"));
        int elevationPosition = typedArray.getInt(29, 0);
        boolean enableHapticFeedback = typedArray.getBoolean(0, true);
        int shadowColor = typedArray.getColor(2, 0);
        float shadowRadius = typedArray.getDimension(3, 0f);
        // Same kind of fallback as the line spacing: 2f converted to pixels with applyDimension
        // and the system display metrics, used only when the elevation attribute is absent.
        float elevationValue = typedArray.getDimension(28, TypedValue.applyDimension(
                1,
                2f,
                Resources.getSystem().getDisplayMetrics()
        ));

        // Maps iconGravity (default 4) to the first Shape whose value equals it; a value with no
        // matching constant throws NoSuchElementException instead of leaving the shape unset.
        Shape mainShape = null;
        for (Shape shape : Shape.values()) {
            if (shape.value == iconGravity) {
                mainShape = shape;
                break;
            }
        }
        if (mainShape == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        // Same lookup for the elevation side: elevationPosition (default 0) must equal some
        // Position.value, otherwise construction fails with NoSuchElementException.
        Position elevationOrientation = null;
        for (Position position : Position.values()) {
            if (position.value == elevationPosition) {
                elevationOrientation = position;
                break;
            }
        }
        if (elevationOrientation == null) {
            throw new NoSuchElementException("Array contains no element matching the predicate.");
        }

        // Copies every read value into one ButtonStyle. typeface starts null, and the layout width
        // and height are fixed constants rather than attributes, so XML cannot change them through
        // this constructor.
        ButtonStyle style = new ButtonStyle();
        style.iconDrawable = iconDrawable;
        style.iconTint = iconTint;
        style.iconWidth = iconWidth;
        style.iconHeight = iconHeight;
        style.iconPadding = iconPadding;
        style.iconPaddingTop = iconPaddingTop;
        style.iconPaddingLeft = iconPaddingLeft;
        style.iconPaddingBottom = iconPaddingBottom;
        style.shape = mainShape;
        style.iconPosition = iconPosition;
        style.strokeColor = strokeColor;
        style.strokeTopLeftRadius = strokeTopLeftRadius;
        style.strokeTopRightRadius = strokeTopRightRadius;
        style.strokeBottomLeftRadius = strokeBottomLeftRadius;
        style.strokeBottomRightRadius = strokeBottomRightRadius;
        style.strokeRippleRadius = strokeRippleRadius;
        style.strokeWidth = strokeWidth;
        style.scaleFactor = scaleFactor;
        style.fontFamily = fontFamily;
        style.fontSize = fontSize;
        style.fontLineHeight = fontLineHeight;
        style.fontLetterSpacing = fontLetterSpacing;
        style.fontParagraphSpacing = fontParagraphSpacing;
        style.iconResId = iconResId;
        style.typeface = null;
        style.fontFace = fontFace;
        style.fontLineSpacing = fontLineSpacing;
        style.fontColor = fontColor;
        style.fontUnderlined = isFontUnderlined;
        style.fontStyle = fontStyle;
        style.layoutWidth = -1;
        style.layoutHeight = -2;
        style.buttonColor = buttonColor;
        style.disabledColor = disabledColor;
        style.borderColor = borderColor;
        style.rippleRadiusPercent = rippleRadiusPercent;
        style.allowLabelSplitting = allowLabelSplitting;
        style.backgroundTint = backgroundTint;
        style.position = elevationOrientation;
        style.enableHapticFeedback = enableHapticFeedback;
        style.shadowColor = shadowColor;
        style.shadowRadius = shadowRadius;
        style.elevationValue = elevationValue;

        this.target = style;

        // Recycling must come after the last read, because a recycled TypedArray cannot be read
        // again; the style keeps only the extracted values and the drawable reference.
        typedArray.recycle();

    }

    /**
     * Returns a kind 14 adapter wrapping the device's DynamicRangeProfiles on API 33 and above
     * when the characteristics report them. Below API 33, or when the key yields null, it returns
     * the shared DynamicRangesEmpty.EMPTY, so callers never receive null.
     */
    public static ViewHolderAdapter fromCameraCharacteristics(Characteristics characteristics) {
        ViewHolderAdapter dynamicRanges = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles dynamicRangeProfiles = (DynamicRangeProfiles) characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (dynamicRangeProfiles != null) {
                Preconditions.checkState(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU, "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.");

                dynamicRanges = new ViewHolderAdapter(new DynamicRangesWrapper(dynamicRangeProfiles),14);


            }
        }



        if(dynamicRanges == null ){
            return DynamicRangesEmpty.EMPTY;
        }else{
            return dynamicRanges ;


        }
    }

    /**
     * Skips null values, so optional fields leave no empty header. headers.headers is treated as a
     * HashMap, so putting an existing key replaces its earlier value.
     */
    public static void putHeaderIfPresent(Headers headers, String key, String value) {
        if (value != null) {
            ((HashMap) headers.headers).put(key, value);
        }
    }

    /**
     * Adds a fixed client type, client version and Accept header, plus headers taken from
     * reportInfo; any reportInfo field that is null is left out through putHeaderIfPresent. The
     * installation id is fetched from installIdProvider on each call rather than read from a
     * stored field.
     */
    public static void addCrashlyticsHeaders(Headers headers, ReportInfo reportInfo) {
        putHeaderIfPresent(
                headers, "X-CRASHLYTICS-GOOGLE-APP-ID", reportInfo.googleAppId);
        putHeaderIfPresent(headers, "X-CRASHLYTICS-API-CLIENT-TYPE", "android");
        putHeaderIfPresent(
                headers, "X-CRASHLYTICS-API-CLIENT-VERSION", "18.3.7");
        putHeaderIfPresent(headers, "Accept", "application/json");
        putHeaderIfPresent(headers, "X-CRASHLYTICS-DEVICE-MODEL", reportInfo.deviceModel);
        putHeaderIfPresent(
                headers, "X-CRASHLYTICS-OS-BUILD-VERSION", reportInfo.osBuildVersion);
        putHeaderIfPresent(
                headers, "X-CRASHLYTICS-OS-DISPLAY-VERSION", reportInfo.osDisplayVersion);
        putHeaderIfPresent(
                headers, "X-CRASHLYTICS-INSTALLATION-ID", reportInfo.installIdProvider.getInstallationId());
    }

    /**
     * Builds the request query map. build_version and display_version are put even when null,
     * while instance is added only when TextUtils.isEmpty reports it non-empty, so both null and
     * "" are dropped. source is written in decimal, so 3 becomes "3".
     */
    public static HashMap buildQueryParams(ReportInfo reportInfo) {
        HashMap params = new HashMap<>();
        params.put("build_version", reportInfo.buildVersion);
        params.put("display_version", reportInfo.displayVersion);
        params.put("source", Integer.toString(reportInfo.source));
        String instanceId = reportInfo.instanceId;
        if (!TextUtils.isEmpty(instanceId)) {
            params.put("instance", instanceId);
        }
        return params;
    }

    /**
     * Kind 1: a tapped language row becomes LanguageActivity's choice, and the list redraws with
     * that row selected. LanguageAdapter calls it with the row's position and language code.
     */
    public void onItemClick(int position, String code) {
        LanguageActivity activity = (LanguageActivity) target;
        activity.selectedLanguage = code;
        activity.savedPosition = position;
        // A static field, so the selected position is shared by all LanguageAdapter instances, not
        // only the one held by this activity.
        LanguageAdapter.selectedPosition = position;
        // notifyDataSetChanged rebinds every visible row rather than only the tapped one.
        activity.languageAdapter.notifyDataSetChanged();
    }

    /**
     * Hands the result to ResultCodeActivity.saveBitmap; any exception, checked or not, is
     * rethrown wrapped in a RuntimeException, so a save failure reaches whoever invoked the
     * callback.
     */
    @Override
    public void onResult(ResultCallback result) {
        try {
            ((ResultCodeActivity) target).saveBitmap(result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Creates an empty EnumSet for the element type named in target, which must be a parameterized
     * type such as EnumSet<Mode>; that case returns EnumSet.noneOf(Mode.class). A raw type, or a
     * first type argument that is a wildcard or type variable instead of a Class, throws
     * ParseException with code 6. A Class that is not an enum makes EnumSet.noneOf throw
     * ClassCastException.
     */
    @Override
    public Object getValue() {
        Type type = ((Type) this.target);
        if (!(type instanceof ParameterizedType)) {
            throw new ParseException("Invalid EnumSet type: " + type.toString(), 6);
        }
        Type clazzType = ((ParameterizedType) type).getActualTypeArguments()[0];
        if (!(clazzType instanceof Class)) {
            throw new ParseException("Invalid EnumSet type: " + type.toString(), 6);
        }

        Class clazz = (Class) clazzType;
        return EnumSet.noneOf(clazz);
    }

    /**
     * Ignores its argument apart from the Void cast, which only null can pass, and always returns
     * the StoredValue kept in target.
     */
    @Override
    public Object apply(Object o) {
        Void ignored = (Void) o;

        return (StoredValue) target;
    }

    /**
     * Tries the symbol as read first. If that throws a FormatException or ChecksumException, the
     * exception is kept, and the same parser is reset and read mirrored, with the matrix
     * transposed, before a second decodeMatrix call. A mirrored success is tagged with a Metadata
     * object through setOther; if the mirrored read also fails, the first attempt's exception is
     * thrown, not the second one.
     */
    public DecoderResult decode(BitMatrix image, EnumMap hints) throws FormatException, ChecksumException {
        BitMatrixParser parser = new BitMatrixParser(image);
        FormatException formatException = null;
        ChecksumException checksumException = null;

        try {
            return decodeMatrix(parser, hints);
        } catch (FormatException e) {
            formatException = e;
        } catch (ChecksumException e) {
            checksumException = e;
        }
        try {
            // Retry with the matrix read mirrored
            parser.remask();
            // Drops the version and format information stored by the first attempt, so the reads
            // below, made with mirror set, produce fresh values.
            parser.parsedVersion = null;
            parser.parsedFormatInfo = null;
            parser.mirror = true;
            parser.readVersion();
            parser.readFormatInformation();
            // Transposes the matrix in place: for each pair of cells on opposite sides of the
            // diagonal whose bits differ, both are flipped, which swaps them. For example (0,1)
            // set and (1,0) clear become (0,1) clear and (1,0) set; equal pairs need no change.
            for (int i = 0; i < ((BitMatrix) parser.bitMatrix).getWidth(); i++) {
                for (int j = i + 1; j < ((BitMatrix) parser.bitMatrix).getHeight(); j++) {
                    if (((BitMatrix) parser.bitMatrix).get(i, j) != ((BitMatrix) parser.bitMatrix).get(j, i)) {
                        ((BitMatrix) parser.bitMatrix).flip(j, i);
                        ((BitMatrix) parser.bitMatrix).flip(i, j);
                    }
                }
            }

            DecoderResult decoderResult = decodeMatrix(parser, hints);
            decoderResult.setOther(new Metadata());
            return decoderResult;
        } catch (FormatException | ChecksumException e) {
            // Exactly one of the two was stored, because the first try either returned or caught
            // one of the two types; the mirrored attempt's own exception is discarded.
            if (formatException != null) {
                throw formatException;
            } else {
                throw checksumException;
            }
        }
    }

    /**
     * Reads the version and format info, removes the data mask, and reads codewords in the QR
     * zigzag order. It then de-interleaves the blocks, corrects each with the ReedSolomonDecoder
     * in target, and parses the data segments.
     */
    public DecoderResult decodeMatrix(BitMatrixParser parser, EnumMap hints) throws FormatException, ChecksumException {

        // Version is read before the format information; its totalCodewords is later compared with
        // the second read's value.
        Version version = parser.readVersion();

        int ecLevel = parser.readFormatInformation().errorCorrectionLevel;

        FormatInformation formatInfo = parser.readFormatInformation();
        Version version2 = parser.readVersion();
        // formatInfo.dataMask indexes the list from BitMatrixUtil.enumValues(8); the chosen entry
        // decides which modules isMasked reports.
        int dataMask = BitMatrixUtil.enumValues(8)[formatInfo.dataMask];
        BitMatrix unmaskedCodewordBits = ((BitMatrix) parser.bitMatrix);
        // Removes the data mask in place by flipping each masked module of parser.bitMatrix, so
        // the parser's matrix stays unmasked after this method; decode calls parser.remask()
        // before reusing the parser for the mirrored try.
        for (int row = 0; row < unmaskedCodewordBits.getHeight(); row++) {
            for (int column = 0; column < unmaskedCodewordBits.getHeight(); column++) {
                if (BitMatrixUtil.isMasked(dataMask, row, column)) {
                    unmaskedCodewordBits.flip(column, row);
                }
            }

        }
        // Symbol side length is 4 × version + 17, so version 1 gives 21 and version 7 gives 45.
        // dimensionForVersion holds the 4 × version part used for the offsets below.
        int dimensionForVersion = version2.versionNumber * 4;
        int dimension = dimensionForVersion + 17;
        // Marks the modules that hold function patterns so the codeword reader skips them. The
        // three regions cover the finder patterns with their separators and format areas: 9×9 at
        // the top left, 8 wide by 9 high at the top right, and 9 wide by 8 high at the bottom
        // left; for version 1 the top-right block starts at x = 13.
        BitMatrix functionPatternBitMatrix = new BitMatrix(dimension, dimension);
        functionPatternBitMatrix.setRegion(0, 0, 9, 9);
        functionPatternBitMatrix.setRegion(dimensionForVersion + 9, 0, 8, 9);
        functionPatternBitMatrix.setRegion(0, dimensionForVersion + 9, 9, 8);
        int[] alignmentCenters = version2.alignmentPatternCenters;
        // Marks a 5×5 alignment pattern around each pair of listed centres, skipping the pairs
        // (first, first), (first, last) and (last, first), which would sit on finder patterns.
        // Version 1 lists no centres, so nothing is marked; with centres {6, 18} only the pair
        // (18, 18) is marked, covering 16 to 20 on both axes.
        for (int alignmentCenterIndex = 0; alignmentCenterIndex < alignmentCenters.length; alignmentCenterIndex++) {
            int alignmentCenter = alignmentCenters[alignmentCenterIndex];
            int x = alignmentCenter - 2;
            for (int alignmentCenterIndex2 = 0; alignmentCenterIndex2 < alignmentCenters.length; alignmentCenterIndex2++) {
                if ((alignmentCenterIndex != 0 || (alignmentCenterIndex2 != 0 && alignmentCenterIndex2 != alignmentCenters.length - 1)) && (alignmentCenterIndex != alignmentCenters.length - 1 || alignmentCenterIndex2 != 0)) {
                    functionPatternBitMatrix.setRegion(alignmentCenters[alignmentCenterIndex2] - 2, x, 5, 5);
                }
            }

        }
        // Timing patterns: column 6 from row 9 down and row 6 from column 9 across, each 4 ×
        // version modules long.
        functionPatternBitMatrix.setRegion(6, 9, 1, dimensionForVersion);
        functionPatternBitMatrix.setRegion(9, 6, dimensionForVersion, 1);
        // Only versions 7 and up carry the two version information blocks: one 3 wide and 6 high
        // left of the top-right finder, and one 6 wide and 3 high above the bottom-left finder.
        if (version2.versionNumber > 6) {
            functionPatternBitMatrix.setRegion(dimensionForVersion + 6, 0, 3, 6);
            functionPatternBitMatrix.setRegion(0, dimensionForVersion + 6, 6, 3);
        }
        // Sized to the version's total codewords; resultOffset must end at exactly that count.
        byte[] codewordBytes = new byte[version2.totalCodewords];
        byte currentByte = 0;
        int numBitsRead = 0;
        boolean readingUp = true;
        int resultOffset = 0;
        int height = unmaskedCodewordBits.getHeight();
        // Reads codewords in zigzag order: column pairs from the right edge leftward, the right
        // column of each pair first, going up and down in turn. Column 6, the vertical timing
        // pattern, is stepped over by moving that pair one column left.
        for (int columnIndex = height - 1; columnIndex > 0; columnIndex -= 2) {
            if (columnIndex == 6) {
                columnIndex--;
            }
            for (int row = 0; row < height; row++) {
                int rowOffset = readingUp ? height - 1 - row : row;
                for (int col = 0; col < 2; col++) {
                    int columnOffset = columnIndex - col;
                    if (!functionPatternBitMatrix.get(columnOffset, rowOffset)) {
                        numBitsRead++;
                        // Shifting left and OR-ing in the new bit builds the byte most significant
                        // bit first; the byte cast keeps the low 8 bits, and each eighth bit
                        // stores a finished codeword and starts a new byte.
                        currentByte = (byte) (currentByte << 1);
                        if (unmaskedCodewordBits.get(columnOffset, rowOffset)) {
                            currentByte = (byte) (currentByte | 1);
                        }
                        if (numBitsRead == 8) {
                            codewordBytes[resultOffset++] = currentByte;
                            numBitsRead = 0;
                            currentByte = 0;
                        }
                    }
                }
            }
            readingUp = !readingUp;
        }
        // A codeword count other than the version's total means the grid did not fit the version,
        // which is a FormatException; the two version reads must also agree on totalCodewords.
        if (resultOffset != version2.totalCodewords) {
            throw FormatException.getFormatInstance();
        } else if (version2.totalCodewords != version.totalCodewords) {
            throw new IllegalArgumentException();
        } else {
            // Picks the block layout for the error correction level from the format information.
            // Blocks are created in ecBlocks order, each sized for its data codewords followed by
            // ecCodewordsPerBlock error correction codewords.
            ECBlocks ecBlocksInfo = version.ecBlocks[BitMatrixUtil.ordinal(ecLevel)];
            int totalBlocks = 0;
            ECBlock[] ecBlocks = (ECBlock[]) ecBlocksInfo.ecBlocks;
            // Sums the block counts of all groups; groups of 2 and 2 blocks give 4 blocks.
            for (ECBlock ecBlock : ecBlocks) {
                totalBlocks += ecBlock.count;
            }
            DataBlock[] dataBlocks = new DataBlock[totalBlocks];
            int dataBlocksCount = 0;
            ECBlock[] ecBlocks2 = (ECBlock[]) ecBlocksInfo.ecBlocks;
            int ecBlocks2Length = ecBlocks2.length;
            for (int ecBlocks2Index = 0; ecBlocks2Index < ecBlocks2Length; ecBlocks2Index++) {
                ECBlock ecBlock = ecBlocks2[ecBlocks2Index];
                for (int j = 0; j < ecBlock.count; j++) {
                    int codewords = (ecBlock.dataCodewords) + ecBlocksInfo.ecCodewordsPerBlock;
                    byte[] dataByte = new byte[codewords];
                    dataBlocks[dataBlocksCount++] = new DataBlock((ecBlock.dataCodewords), dataByte);
                }
            }
            // Takes the first block's length as the shorter length and scans back from the last
            // block to the last one of that length; shorterBlocksNum2 counts the blocks up to
            // there. With lengths 33, 33, 34, 34 the scan stops at index 1, giving 2 shorter
            // blocks, and blocks 2 and 3 each hold one more data codeword.
            int dataBlocksCount2 = dataBlocks[0].codewords.length;
            int ecBlocks2Index = totalBlocks - 1;
            while (ecBlocks2Index >= 0 && dataBlocks[ecBlocks2Index].codewords.length != dataBlocksCount2) {
                ecBlocks2Index--;
            }
            int shorterBlocksNum2 = ecBlocks2Index + 1;
            // Data codewords in a shorter block; the longer blocks hold this many plus one.
            int shorterBlocksDataCodewords = dataBlocksCount2 - ecBlocksInfo.ecCodewordsPerBlock;

            int rawCodewordsOffset = 0;
            // De-interleaves the data codewords: the stream holds codeword 0 of every block, then
            // codeword 1 of every block, and so on, up to the shorter blocks' data length.
            for (int i = 0; i < shorterBlocksDataCodewords; i++) {
                int ecBlocks2Index2 = 0;
                while (ecBlocks2Index2 < dataBlocksCount) {
                    dataBlocks[ecBlocks2Index2].codewords[i] = codewordBytes[rawCodewordsOffset++];
                    ecBlocks2Index2++;
                }
            }

            // Only the longer blocks receive the extra data codeword that comes next in the
            // stream, stored at index shorterBlocksDataCodewords.
            for (int i = shorterBlocksNum2; i < dataBlocksCount; i++) {
                dataBlocks[i].codewords[shorterBlocksDataCodewords] = codewordBytes[rawCodewordsOffset++];
            }

            // Deals out the error correction codewords round-robin in the same way. A longer
            // block's data part is one codeword longer, so it stores each one at i + 1; in the
            // first round a shorter block writes index shorterBlocksDataCodewords and a longer
            // block the index after it.
            int ECBlocks3 = dataBlocks[0].codewords.length;
            for (int i = shorterBlocksDataCodewords; i < ECBlocks3; i++) {
                for (int ecBlocks2Index3 = 0; ecBlocks2Index3 < dataBlocksCount; ecBlocks2Index3++) {
                    int index = ecBlocks2Index3 < shorterBlocksNum2 ? i : i + 1;
                    dataBlocks[ecBlocks2Index3].codewords[index] = codewordBytes[rawCodewordsOffset++];
                }
            }

            int totalBytes = 0;
            for (int j = 0; j < totalBlocks; j++) {
                totalBytes += dataBlocks[j].numDataCodewords;
            }
            byte[] resultBytes = new byte[totalBytes];
            int resultIndex = 0;
            for (int j = 0; j < totalBlocks; j++) {
                DataBlock dataBlock = dataBlocks[j];
                byte[] codewords = dataBlock.codewords;
                int numDataCodewords = dataBlock.numDataCodewords;
                int numCodewords = codewords.length;
                // The decoder works on unsigned values, so each byte is masked with 0xFF, turning
                // -1 into 255.
                int[] ints = new int[numCodewords];
                for (int i = 0; i < numCodewords; i++) {
                    ints[i] = codewords[i] & 0xFF;

                }
                // Holds the block's error correction codeword count, passed as the decoder's
                // second argument; ints is corrected in place, and a block that cannot be
                // corrected becomes a ChecksumException.
                int numErrors = numCodewords - numDataCodewords;
                try {
                    ((ReedSolomonDecoder) target).decode(ints, numErrors);
                } catch (ReedSolomonException ignored) {
                    throw ChecksumException.getChecksumInstance();
                }
                // Writes the corrected data codewords back and appends them to resultBytes in
                // block order, leaving the error correction codewords out.
                for (int i = 0; i < numDataCodewords; i++) {
                    codewords[i] = (byte) ints[i];
                }
                for (int i = 0; i < numDataCodewords; i++) {
                    resultBytes[resultIndex++] = codewords[i];
                }
            }


            char[] alphanumericChars = DecodedBitStreamParser.ALPHANUMERIC_CHARS;
            // BitSource reads resultBytes most significant bit first; the segment loop below
            // consumes it.
            BitSource bits = new BitSource(resultBytes);
            StringBuilder result = new StringBuilder(50);
            ArrayList byteSegments = new ArrayList(1);
            // Both stay -1 unless a structured append header is read; only the last such header's
            // values reach the result.
            int symbolSequence = -1;
            int parityData = -1;

            try {
                boolean fc1InEffect = false;
                CharacterSetECI currentCharacterSetECI = null;
                Mode mode = Mode.TERMINATOR;
                // Each round reads a 4-bit mode indicator; fewer than 4 remaining bits end the
                // stream as a terminator would. Indicators with no case (6, 10, 11, 12, 14, 15)
                // throw IllegalArgumentException, which the catch below turns into a
                // FormatException.
                do {
                    if (bits.available() < 4) {
                        mode = Mode.TERMINATOR;
                    } else {
                        int i = bits.readBits(4);
                        switch (i) {
                            case 0:
                                mode = Mode.TERMINATOR;
                                break;
                            case 1:
                                mode = Mode.NUMERIC;
                                break;
                            case 2:
                                mode = Mode.ALPHANUMERIC;
                                break;
                            case 3:
                                mode = Mode.STRUCTURED_APPEND;
                                break;
                            case 4:
                                mode = Mode.BYTE;
                                break;
                            case 5:
                                mode = Mode.FNC1_FIRST_POSITION;
                                break;
                            case 7:
                                mode = Mode.ECI;
                                break;
                            case 8:
                                mode = Mode.KANJI;
                                break;
                            case 9:
                                mode = Mode.FNC1_SECOND_POSITION;
                                break;
                            case 13:
                                mode = Mode.HANZI;
                                break;
                            default:
                                throw new IllegalArgumentException();
                        }
                    }
                    if (mode != Mode.TERMINATOR) {

                        // FNC1 indicators carry no data; they set fc1InEffect, which is passed to
                        // later alphanumeric segment decoding.
                        if (mode == Mode.FNC1_FIRST_POSITION || mode == Mode.FNC1_SECOND_POSITION) {
                            fc1InEffect = true;
                        } else if (mode == Mode.STRUCTURED_APPEND) {
                            // Structured append needs 16 more bits: an 8-bit sequence value, then
                            // 8 bits of parity.
                            if (bits.available() < 16) {
                                throw FormatException.getFormatInstance();
                            }

                            symbolSequence = bits.readBits(8);
                            parityData = bits.readBits(8);
                        } else if (mode == Mode.ECI) {

                            // The ECI designator is one, two or three bytes, chosen by its leading
                            // bits. 0x1A alone gives 26; 0x81 followed by 0x05 gives (0x01 << 8) |
                            // 0x05 = 261; a first byte starting with bits 110 takes 16 more bits.
                            // Any other prefix, a value of 900 or more, or a value with no known
                            // character set is a FormatException.
                            int value = bits.readBits(8);
                            if ((value & 0x80) == 0) {

                                value = value & 0x7F;
                            } else if ((value & 0xC0) == 0x80) {

                                value = bits.readBits(8) | ((value & 0x3F) << 8);
                            } else if ((value & 0xE0) == 0xC0) {

                                value = bits.readBits(16) | ((value & 0x1F) << 16);
                            } else {
                                throw FormatException.getFormatInstance();
                            }
                            if (!(value < 0 || value >= 900)) {
                                currentCharacterSetECI = CharacterSetECI.getCharacterSetECIByValue(value);
                                if (currentCharacterSetECI == null) {
                                    throw FormatException.getFormatInstance();
                                }

                            } else {
                                throw FormatException.getFormatInstance();
                            }
                        } else {
                            if (mode != Mode.HANZI) {

                                // The count field width depends on both mode and version through
                                // getCharacterCountBits; the helper for the mode then reads that
                                // many characters and appends them to result.
                                int count = bits.readBits(mode.getCharacterCountBits(version));
                                switch (mode) {
                                    case NUMERIC:
                                        DecodedBitStreamParser.decodeNumericSegment(bits, result, count);
                                        break;
                                    case ALPHANUMERIC:
                                        DecodedBitStreamParser.decodeAlphanumericSegment(bits, result, count, fc1InEffect);
                                        break;
                                    case BYTE:
                                        DecodedBitStreamParser.decodeByteSegment(bits, result, count, currentCharacterSetECI, byteSegments, hints);
                                        break;
                                    case KANJI:
                                        DecodedBitStreamParser.decodeKanjiSegment(bits, result, count);
                                        break;
                                    default:
                                        throw FormatException.getFormatInstance();
                                }
                            } else {

                                // Hanzi segments put a 4-bit subset before the count; segment data
                                // is decoded only when the subset is 1.
                                int subset = bits.readBits(4);
                                int countHanzi = bits.readBits(mode.getCharacterCountBits(version));
                                if (subset == 1) {
                                    DecodedBitStreamParser.decodeHanziSegment(bits, result, countHanzi);
                                }
                            }
                        }
                    }
                } while (mode != Mode.TERMINATOR);
            } catch (IllegalArgumentException ignored) {
                throw FormatException.getFormatInstance();
            }
            String resultString = result.toString();
            // An empty list becomes null, so callers see no byte segments rather than an empty
            // list.
            ArrayList<byte[]> byteSegmentsList = byteSegments.isEmpty() ? null : byteSegments;
            String ecLevelString;
            // Maps the format information's levels 1 to 4 onto the letters L, M, Q and H.
            switch (ecLevel) {
                case 1:
                    ecLevelString = "L";
                    break;
                case 2:
                    ecLevelString = "M";
                    break;
                case 3:
                    ecLevelString = "Q";
                    break;
                case 4:
                    ecLevelString = "H";
                    break;
                default:
                    throw null;
            }
            // Returns the corrected data bytes, the decoded text, the byte segments, the level
            // letter and the structured append values, which stay -1 when the symbol had none.
            return new DecoderResult(resultBytes, resultString, byteSegmentsList, ecLevelString, symbolSequence, parityData);
        }
    }

    /**
     * Returns the ButtonStyle built by the FitButton constructor; with a null target it throws
     * through the Kotlin uninitialized-property helper, naming button.
     */
    public ButtonStyle getStyle() {
        if (target == null) {
            Intrinsics.throwUninitializedPropertyAccessException("button");
            throw null;
        }
        return (ButtonStyle) target;
    }

    /**
     * Reports the two feature names this listener supports; onPostMessage handles both string and
     * byte-array payloads to match.
     */
    @Override
    public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    /**
     * Shows the loaded native ad in the ExitDialog held in target, but only when showNativeAd is
     * set; otherwise the ad is left unbound. Styles are applied before the ad is set, then the
     * template is shown while the shimmer is stopped and hidden and the placeholder is hidden.
     */
    public void bindNativeAd(NativeAd nativeAd) {

        ExitDialog dialog = (ExitDialog) target;
        if (dialog.showNativeAd) {
            Styles styles = new Styles();
            dialog.binding.nativeTemplate.setStyles(styles);
            dialog.binding.nativeTemplate.setNativeAd(nativeAd);
            dialog.binding.nativeTemplate.setVisibility(View.VISIBLE);
            dialog.binding.shimmerLayout.stopShimmer();
            dialog.binding.shimmerLayout.setVisibility(View.GONE);
            dialog.binding.placeholder.root.setVisibility(View.GONE);
        }


    }

    /**
     * Handles insets in three ways by kind. Kinds 5 and 11 return the insets unchanged, so
     * children still receive them; every other kind treats target as MainActivity and consumes
     * them.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets systemInsets;
        switch (kind) {
            case 5:
                // Replaces the bottom sheet's insets callback with one built on the new insets.
                // The old one is removed first, so repeated inset passes leave a single callback
                // registered instead of piling them up.
                final BottomSheetHost bottomSheetHost = ((BottomSheetHost) target);
                final InsetsListener insetsListener = bottomSheetHost.insetsCallback;
                if (insetsListener != null) {
                    bottomSheetHost.behavior.removeBottomSheetCallback(insetsListener);
                }
                bottomSheetHost.insetsCallback = new InsetsListener(bottomSheetHost.bottomSheet, insets);
                bottomSheetHost.insetsCallback.setWindow(bottomSheetHost.getWindow());
                BottomSheetBehavior bottomSheetBehavior = bottomSheetHost.behavior;
                InsetsListener newListener = bottomSheetHost.insetsCallback;
                bottomSheetBehavior.addBottomSheetCallback(newListener);
                return insets;
            case 11:
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                // Only reacts to changed insets. The last insets and the status bar flag are the
                // layout's private state, so they are left to it.
                if (!Objects.equals(coordinatorLayout.getLastWindowInsets(), insets)) {
                    // Drawing stays enabled only when there is a top inset or a background; with
                    // neither, setWillNotDraw(true) lets the layout skip its own drawing.
                    boolean hasTopInset = insets.getSystemWindowInsetTop() > 0;
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    WindowInsetsCompat impl = insets;
                    if (!impl.isConsumed()) {
                        for (int whichChild = 0; whichChild < coordinatorLayout.getChildCount(); ++whichChild) {
                            View view2 = coordinatorLayout.getChildAt(whichChild);
                            WeakHashMap animatorMap = ViewStateHolder.animatorMap;
                            if (view2.getFitsSystemWindows() && ((CoordinatorLayout.LayoutParams) view2.getLayoutParams()).getBehavior() != null && impl.isConsumed()) {
                                break;
                            }
                        }
                    }
                    // requestLayout runs only when the insets differ from the last ones the layout
                    // saw, so repeated identical dispatches cause no relayout.
                    coordinatorLayout.requestLayout();
                }
                return insets;
            default:
                MainActivity mainActivity = (MainActivity) target;

                // Applies the left, right and bottom system insets as margins on rootLayout while
                // keeping its top margin; with a bottom inset of 48 px and no side insets the
                // margins become 0, top, 0, 48.
                systemInsets = insets.getInsets(7);

                FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) mainActivity.rootLayout.getLayoutParams();
                layoutParams.setMargins(systemInsets.left, layoutParams.topMargin, systemInsets.right, systemInsets.bottom);

                mainActivity.rootLayout.setLayoutParams(layoutParams);
                mainActivity.rootLayout.requestLayout();
                // Makes the navigation bar transparent, and returning CONSUMED stops these insets
                // from reaching child views.
                mainActivity.getWindow().setNavigationBarColor(Color.TRANSPARENT);

                return WindowInsetsCompat.CONSUMED;
        }


    }

    /**
     * Writes the RealmModel held in target's item with insertOrUpdate through the realm's
     * mediator, passing a new empty cache map. It must run inside an open write transaction:
     * checkIfValid runs first, and a realm not in a transaction throws IllegalStateException.
     * executeTransaction calls it after beginning one.
     */
    public void writeRealmObject(Realm transaction) {

        RealmHolder holder = (RealmHolder) target;

        transaction.checkIfValid();
        if (!transaction.sharedRealm.isInTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }

        RealmModel realmObject = (RealmModel) holder.item;

        HashMap hashMap = new HashMap();
        transaction.configuration.mediator.insertOrUpdate(transaction, realmObject, hashMap);

    }

    /**
     * Runs writeRealmObject in its own transaction on the default Realm and reports the outcome to
     * transaction. Success commits and calls onComplete; an Error is reported and the transaction
     * cancelled, with a failing cancel reported too; a RuntimeException is reported wrapped in a
     * RealmException and the transaction cancelled. Any Exception escaping these steps, including
     * one from opening the realm, goes to onError.
     */
    public void executeTransaction(Transaction transaction) {


        try {

            Realm realm;

            realm = Realm.getDefaultInstance();

            // A null default instance is reported as an error and nothing has begun, so there is
            // no transaction to cancel or realm to close.
            if (realm == null) {
                transaction.onError(new NullPointerException("Realm Object is null"));
                return;
            }


            realm.checkIfValid();
            // Begins the write transaction that writeRealmObject requires; the commit or cancel
            // below ends it, and the realm is then closed in finally.
            realm.sharedRealm.beginTransaction();

            try {
                try {
                    writeRealmObject(realm);
                    realm.checkIfValid();
                    realm.sharedRealm.commitTransaction();
                    transaction.onComplete();
                } catch (Error e) {
                    transaction.onError(e);
                    try {
                        realm.checkIfValid();
                        realm.sharedRealm.cancelTransaction();
                    } catch (IllegalStateException e1) {
                        transaction.onError(e1);
                    }
                }
            } catch (RuntimeException err) {
                err.getMessage();
                transaction.onError(new RealmException("Error during transaction.", err));
                realm.checkIfValid();
                realm.sharedRealm.cancelTransaction();
            } finally {
                realm.close();
            }
        } catch (Exception e) {
            transaction.onError(e);
        }

    }

    /**
     * Wraps task in a Transaction and passes it to onSubscribe before any work, then runs it
     * through the ViewHolderAdapter held in target on the calling thread. Any Throwable that
     * escapes executeTransaction is logged and reported through the same Transaction.
     */
    public void executeAsync(TransactionObserver task) {

        Transaction transaction = new Transaction(task);

        task.onSubscribe(transaction);

        try {
            ((ViewHolderAdapter) target).executeTransaction(transaction);

        } catch (Throwable e) {
            Logger.log(e);
            transaction.onError(e);
        }
    }

    /**
     * Stores the loaded item in the ad cache's entries under the slot's id. Kind 28 casts the item
     * to Holder and every other kind to Holding; apart from that cast the two branches do the same
     * thing.
     */
    @Override
    public void onAdLoaded() {

        switch (this.kind) {
            case 28:
                Binding binding = (Binding) target;
                AdCache cache = (AdCache) binding.store;
                cache.entries.put(((AdSlot) binding.key).id, (Holder) binding.item);
                break;
            default:
                Binding otherBinding = (Binding) target;
                AdCache otherCache = (AdCache) otherBinding.store;
                otherCache.entries.put(((AdSlot) otherBinding.key).id, (Holding) otherBinding.item);

        }


    }

    /**
     * Reports a paid ad event three ways: total revenue, revenue tagged OpenAds, and an Adjust ad
     * revenue event with source admob_sdk. Micros are divided by 1,000,000 for Adjust, so
     * 1,500,000 micros becomes 1.5. An Exception is printed and swallowed rather than propagated
     * from the ad callback; one thrown by the analytics calls also skips the Adjust event.
     */
    @Override
    public void onPaidEvent(AdValue adValue) {

        Context mContext = ((AdContext) target).context;

        try {
            Analytics.trackRevenue(mContext, adValue.getValueMicros(), adValue.getCurrencyCode());
            Analytics.trackAdTypeRevenue(mContext, "OpenAds", adValue.getValueMicros(), adValue.getCurrencyCode());

            AdjustAdRevenue adRevenue = new AdjustAdRevenue("admob_sdk");
            adRevenue.setRevenue((double) (adValue.getValueMicros() / 1000000f), adValue.getCurrencyCode());
            Adjust.trackAdRevenue(adRevenue);
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    /**
     * Converts a WebView message from the boundary interfaces into local types and forwards it to
     * the MessageCallback in target. Each transferred port is wrapped in a Port around its own
     * proxy. When the payload feature is unsupported the message is read as plain string data;
     * otherwise type 0 is read as a string and type 1 as a byte array. Any other payload type
     * leaves payload null, and the message is dropped without calling target.
     */
    @Override
    public void onPostMessage(WebView view, InvocationHandler message, Uri sourceOrigin, boolean isMainFrameUri, InvocationHandler replyProxy) throws IllegalAccessException, InvocationTargetException, JSONException {

        WebMessageBoundaryInterface messageBoundaryInterface = (WebMessageBoundaryInterface) ProxyFactory.createProxy(WebMessageBoundaryInterface.class, message);
        InvocationHandler[] proxyPorts = messageBoundaryInterface.getPorts();
        Port[] ports = new Port[proxyPorts.length];

        for (int i = 0; i < proxyPorts.length; ++i) {
            InvocationHandler proxyPort = proxyPorts[i];
            Port port = new Port();
            port.boundaryInterface = (WebMessagePortBoundaryInterface) ProxyFactory.createProxy(WebMessagePortBoundaryInterface.class, proxyPort);
            ports[i] = port;
        }

        Payload payload = null;

        if (!FeatureFlags.MESSAGE_PAYLOAD.isSupported()) {
            String message1 = messageBoundaryInterface.getData();
            payload = new Payload(message1);
        } else {
            WebMessagePayloadBoundaryInterface messagePayloadBoundaryInterface = (WebMessagePayloadBoundaryInterface) ProxyFactory.createProxy(WebMessagePayloadBoundaryInterface.class, messageBoundaryInterface.getMessagePayload());
            switch (messagePayloadBoundaryInterface.getType()) {
                case 0:
                    String stringMessage = messagePayloadBoundaryInterface.getAsString();
                    payload = new Payload(stringMessage);
                    break;
                case 1:
                    byte[] arrayBufferMessage = messagePayloadBoundaryInterface.getAsArrayBuffer();
                    payload = new Payload(arrayBufferMessage);
            }
        }

        // The reply proxy is wrapped only for delivered messages; its peer comes from
        // getOrCreatePeer given a kind 3 PeerCreator.
        if (payload != null) {
            payload.ports = ports;
            JsReplyProxyBoundaryInterface replyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) ProxyFactory.createProxy(JsReplyProxyBoundaryInterface.class, replyProxy);
            Peer replyProxyAdapter = (Peer) replyProxyBoundaryInterface.getOrCreatePeer(new PeerCreator(replyProxyBoundaryInterface,3));
            ((MessageCallback) target).onPostMessage(view, payload, sourceOrigin, isMainFrameUri, replyProxyAdapter);
        }

    }

    /**
     * Kind 18 treats the result as the barcode list from scanning an image: an empty list shows a
     * toast, and any other list goes to the fragment. Every other kind passes the result to the
     * ResultHandler in target, and anything the handler throws is sent to its handleError, so
     * handler failures stay within the handler.
     */
    @Override
    public void onSuccess(Object o) {
        switch (kind) {
            case 18:
                List barcodes = (List) o;
                QrScanFragment fragment = (QrScanFragment) this.target;

                // Task completed successfully
                if(barcodes.isEmpty()) {
                    Toast.makeText(fragment.requireActivity(), "Invalid image. Please try again", Toast.LENGTH_SHORT).show();
                } else {
                    fragment.onBarcodesDetected(barcodes);
                }
                break;
            default:
                ResultHandler resultHandler = (ResultHandler) this.target;
                try {
                    resultHandler.handleResult(o);
                } catch (Throwable e) {
                    resultHandler.handleError(e);
                }
        }
    }

    /**
     * Builds a new ChannelPeer from the pair's channel and headers on each call; no peer is cached
     * here.
     */
    @Override
    public Object createPeer() {
        PeerPair peerPair = (PeerPair) target;
        return new ChannelPeer((PeerChannel) peerPair.channel, (Headers) peerPair.headers);
    }

    /**
     * Sends task failures to the same ResultHandler that onSuccess uses for kinds other than 18.
     */
    @Override
    public void onFailure(Throwable e) {
        ((ResultHandler) this.target).handleError(e);

    }

}
