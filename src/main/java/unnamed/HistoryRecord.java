/*
 * A Realm model with public fields and no methods; id, title and favorite are stored alongside the
 * fields the class comment describes.
 */
package unnamed;

/**
 * One saved code in history. source is "SCAN" or "CREATE"; format is the type name
 * (BarcodeUtils.getTypeName); date is "HH:mm, dd-MM-yyyy".
 */
public class HistoryRecord implements RealmModel {
    public String id;
    public String title;
    public String format;
    public String date;
    public String source;
    public boolean favorite;
    public String content;
}
