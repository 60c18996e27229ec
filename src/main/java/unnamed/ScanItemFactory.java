/*
 * Maps a ScannedCode to one of the result types, and converts event timestamps between their
 * stored pattern and display text. Non-QR formats go through FormatUtils to find their type code.
 * QR codes switch on the content type string and replace null fields with empty strings before
 * building a result.
 */
package unnamed;

import com.google.zxing.BarcodeFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns a decoded code into its result type, and reads and shows event dates.
 */
public final class ScanItemFactory {
    /** Event dates as the create screen and vEvent content write them. */
    public static Date parseDateTime(String text) throws ParseException {
        // Creates a new formatter per call, since SimpleDateFormat instances are not thread-safe.
        // It uses the default locale and time zone. Text that does not match throws
        // ParseException, including a date-only value without the T part.
        return new SimpleDateFormat("yyyyMMdd'T'HHmmss").parse(text);
    }

    public static String formatDateTime(Date date) {
        // Time comes first, then day-month-year.
        return new SimpleDateFormat("HH:mm, dd-MM-yyyy").format(date);
    }

    /**
     * A QR code becomes the result type of what it holds; any other barcode is text with the
     * barcode's own type code.
     */
    public static ScanItem toScanItem(ScannedCode code) {
        String raw = code.rawValue;
        // A non-QR format name that is null or not a BarcodeFormat constant makes valueOf throw.
        if (!"QR_CODE".equals(code.format)) {
            int typeCode = typeCodeOf(BarcodeFormat.valueOf(code.format));
            // When no type code matches, an empty string takes its place; the int is boxed to
            // Object so both fit one argument.
            return new TextResult(raw, typeCode != 0 ? (Object) typeCode : "", raw);
        }
        // A null type throws NullPointerException. Types with no case here, such as PHONE or TEXT,
        // become plain text.
        switch (code.type) {
            case "WIFI":
                // The hidden flag is not carried into the result.
                return new WifiResult(text(code.ssid), text(code.password), text(code.encryption), "", raw);
            case "URL":
                return new UrlResult(text(code.url), "", raw);
            case "CONTACT":
                return new ContactResult(text(code.name), text(code.phone), text(code.email), text(code.company),
                        text(code.address), text(code.url), "", raw);
            case "SMS":
                return new SmsResult(text(code.phone), text(code.body), "", raw);
            case "EMAIL":
                return new EmailResult(text(code.email), text(code.subject), text(code.body), "", raw);
            case "EVENT":
                return new EventResult(text(code.title), text(code.start), text(code.end), "", raw);
            default:
                return new TextResult(raw, "", raw);
        }
    }

    /**
     * The type code (8 to 18) drawn in this barcode format; 0 for formats without one.
     */
    private static int typeCodeOf(BarcodeFormat format) {
        // Returns the first type code, scanning upward from 8, whose format equals the given one.
        for (int typeCode = 8; typeCode <= 18; typeCode++) {
            if (FormatUtils.fromFormat(typeCode) == format) {
                return typeCode;
            }
        }
        return 0;
    }

    private static String text(String value) {
        // Keeps result objects free of nulls when a code lacks a field.
        return value != null ? value : "";
    }
}
