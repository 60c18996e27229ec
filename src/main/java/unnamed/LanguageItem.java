/*
 * Immutable data for one language row; flag is a drawable resource id passed directly to
 * setImageResource.
 */
package unnamed;

/**
 * A row of the language list: flag drawable, name, language code.
 */
public final class LanguageItem {
    public final int flag;
    public final String name;
    public final String code;

    public LanguageItem(int flag, String name, String code) {
        this.flag = flag;
        this.name = name;
        this.code = code;
    }
}
