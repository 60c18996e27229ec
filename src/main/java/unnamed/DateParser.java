/*
 * Wraps ScanItemFactory.parseDateTime so callers always get a Date back.
 */
package unnamed;

import java.util.Date;

public final class DateParser {
    /**
     * An event date (ScanItemFactory.parseDateTime); a date that cannot be read gives the
     * current time.
     */
    public static Date parse(String text) {
        try {
            return ScanItemFactory.parseDateTime(text);
        } catch (Exception e) {
            return new Date();
        }
    }
}
