package unnamed;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Turns a decoded code into its result type, and reads and shows event dates.
 */
public final class InputImageFactory {
    /** Event dates as the create screen and vEvent content write them. */
    public static Date parseDateTime(String text) throws ParseException {
        return new SimpleDateFormat("yyyyMMdd'T'HHmmss").parse(text);
    }

    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("HH:mm, dd-MM-yyyy").format(date);
    }

    /**
     * A QR code becomes the type of its content, parsed by ZXing; any other barcode is text with
     * the barcode's own type code.
     */
    public static ScanItem toScanItem(ScannedCode code) {
        Result result = code.result;
        String raw = result.getText();
        int typeCode = FormatConverter.toTypeCode(result.getBarcodeFormat());
        if (result.getBarcodeFormat() != BarcodeFormat.QR_CODE) {
            return new TextResult(raw, typeCode != 0 ? typeCode : "", raw);
        }
        ParsedResult parsed = ResultParser.parseResult(result);
        switch (parsed.getType()) {
            case WIFI: {
                WifiParsedResult wifi = (WifiParsedResult) parsed;
                return new WifiResult(text(wifi.getSsid()), text(wifi.getPassword()), text(wifi.getNetworkEncryption()), "", raw);
            }
            case URI:
                return new UrlResult(text(((URIParsedResult) parsed).getURI()), "", raw);
            case ADDRESSBOOK: {
                AddressBookParsedResult card = (AddressBookParsedResult) parsed;
                // The address parts (street, city, state, country) are joined with ':'.
                String address = first(card.getAddresses()).trim().replaceAll("\\s*\\n+\\s*", ":");
                return new ContactResult(first(card.getNames()), first(card.getPhoneNumbers()), first(card.getEmails()),
                        text(card.getOrg()), address, first(card.getURLs()), "", raw);
            }
            case SMS: {
                SMSParsedResult sms = (SMSParsedResult) parsed;
                return new SmsResult(first(sms.getNumbers()), text(sms.getBody()), "", raw);
            }
            case EMAIL_ADDRESS: {
                EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
                return new EmailResult(first(email.getTos()), text(email.getSubject()), text(email.getBody()), "", raw);
            }
            case CALENDAR: {
                CalendarParsedResult event = (CalendarParsedResult) parsed;
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
                String start = format.format(new Date(event.getStartTimestamp()));
                String end = event.getEndTimestamp() < 0 ? start : format.format(new Date(event.getEndTimestamp()));
                return new EventResult(text(event.getSummary()), start, end, "", raw);
            }
            default:
                return new TextResult(raw, "", raw);
        }
    }

    private static String text(String value) {
        return value != null ? value : "";
    }

    private static String first(String[] values) {
        return values != null && values.length > 0 ? text(values[0]) : "";
    }
}
