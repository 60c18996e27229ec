/*
 * Result kinds for reopening a saved code; fromTypeCode reaches only seven of them, never the
 * social-site constants.
 */
package unnamed;

/**
 * The kind of result a saved code reopens as (MainActivity.openHistoryResult).
 */
public enum CodeMetaType {
    WIFI, EVENT, SMS, EMAIL, CONTACT, URL, TEXT, FACEBOOK, FREELANCER, HEADHUNTER, INSTAGRAM,
    INTERNSHALA, GITHUB, LINKEDIN, OLX, SKYPE, WHATSAPP, TELEGRAM, PINTEREST;

    /**
     * The meta type of a BarcodeUtils type code. Barcode formats and plain codes open as text.
     */
    public static CodeMetaType fromTypeCode(int typeCode) {
        // Type code 4, barcode codes and unknown codes all fall to TEXT: 1 gives WIFI, 14 gives
        // TEXT.
        switch (typeCode) {
            case 1:
                return WIFI;
            case 2:
                return SMS;
            case 3:
                return EMAIL;
            case 5:
                return URL;
            case 6:
                return CONTACT;
            case 7:
                return EVENT;
            default:
                return TEXT;
        }
    }
}
