// Stand-in for ML Kit's BarcodeScanner: detection and the parsing of what a code holds are ZXing's.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.result.AddressBookParsedResult;
import com.google.zxing.client.result.CalendarParsedResult;
import com.google.zxing.client.result.EmailAddressParsedResult;
import com.google.zxing.client.result.ParsedResult;
import com.google.zxing.client.result.ResultParser;
import com.google.zxing.client.result.SMSParsedResult;
import com.google.zxing.client.result.TelParsedResult;
import com.google.zxing.client.result.URIParsedResult;
import com.google.zxing.client.result.WifiParsedResult;
import com.google.zxing.common.HybridBinarizer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CodeScanner {
    public final ScannerOptions options;

    public CodeScanner(ScannerOptions options) {
        this.options = options;
    }

    /**
     * The codes found in the image: the one ZXing decodes, or none.
     */
    public Task<List<ScannedCode>> process(BitmapImage image) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<ScannedCode> codes = new ArrayList<>();
        try {
            // Decodes at once and keeps at most one code, so the task is already complete, while
            // ML Kit's scanner runs asynchronously and can return several barcodes from one image.
            codes.add(toCode(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(image.source)), hints)));
        } catch (ReaderException e) {
            // no code in the image
        }
        return Tasks.forResult(codes);
    }

    public static ScannedCode toCode(Result result) {
        ScannedCode code = new ScannedCode();
        code.rawValue = result.getText();
        code.format = result.getBarcodeFormat().name();
        ParsedResult parsed = ResultParser.parseResult(result);
        switch (parsed.getType()) {
            case WIFI: {
                WifiParsedResult wifi = (WifiParsedResult) parsed;
                code.type = "WIFI";
                code.ssid = wifi.getSsid();
                code.password = wifi.getPassword();
                code.encryption = wifi.getNetworkEncryption();
                code.hidden = wifi.isHidden();
                break;
            }
            case URI:
                code.type = "URL";
                code.url = ((URIParsedResult) parsed).getURI();
                break;
            case EMAIL_ADDRESS: {
                EmailAddressParsedResult email = (EmailAddressParsedResult) parsed;
                code.type = "EMAIL";
                code.email = first(email.getTos());
                code.subject = email.getSubject();
                code.body = email.getBody();
                break;
            }
            case SMS: {
                SMSParsedResult sms = (SMSParsedResult) parsed;
                code.type = "SMS";
                code.phone = first(sms.getNumbers());
                code.body = sms.getBody();
                break;
            }
            case TEL:
                code.type = "PHONE";
                code.phone = ((TelParsedResult) parsed).getNumber();
                break;
            case ADDRESSBOOK: {
                AddressBookParsedResult card = (AddressBookParsedResult) parsed;
                code.type = "CONTACT";
                code.name = first(card.getNames());
                code.phone = first(card.getPhoneNumbers());
                code.email = first(card.getEmails());
                code.company = card.getOrg();
                code.url = first(card.getURLs());
                // ZXing gives the address parts one a line; empty parts are dropped.
                String address = first(card.getAddresses());
                code.address = address != null ? address.trim().replaceAll("\\s*\\n+\\s*", ":") : null;
                break;
            }
            case CALENDAR: {
                CalendarParsedResult event = (CalendarParsedResult) parsed;
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd'T'HHmmss");
                code.type = "EVENT";
                code.title = event.getSummary();
                code.start = format.format(new Date(event.getStartTimestamp()));
                code.end = event.getEndTimestamp() < 0 ? code.start : format.format(new Date(event.getEndTimestamp()));
                break;
            }
            default:
                code.type = "TEXT";
        }
        return code;
    }

    private static String first(String[] values) {
        return values != null && values.length > 0 ? values[0] : null;
    }
}
