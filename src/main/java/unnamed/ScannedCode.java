/*
 * A mutable record filled by the scanner and read by ScanItemFactory, which picks a result type
 * from format and type and then reads the matching fields.
 */
package unnamed;

/**
 * One code the scanner found: its text, symbology and what the text holds, with the fields parsed
 * from it for that kind. Fields of other kinds stay null.
 */
public class ScannedCode {
    // The text as read, and the symbology as ZXing names it (QR_CODE, EAN_13, CODE_128, ...).
    public String rawValue;
    /**
     * For a non-QR code this must be a BarcodeFormat constant name, since ScanItemFactory passes
     * it to valueOf.
     */
    public String format;
    // What the text holds: WIFI, URL, EMAIL, SMS, PHONE, CONTACT, EVENT or TEXT.
    public String type;

    // Wi-Fi network; encryption as written in the code (WPA, WEP, nopass).
    public String ssid;
    public String password;
    public String encryption;
    /**
     * False unless set; ScanItemFactory does not read it.
     */
    public boolean hidden;

    // URL; also a contact's web page.
    public String url;

    // E-mail address (also a contact's), subject and body; the body is also an SMS message.
    public String email;
    public String subject;
    public String body;

    // Phone number of an SMS, a phone code or a contact.
    public String phone;

    // vCard contact; address as street:city:state:country.
    public String name;
    public String company;
    public String address;

    // Calendar event: summary, and start and end as yyyyMMdd'T'HHmmss (date only for a whole day).
    public String title;
    public String start;
    public String end;
}
