/*
 * Settings row for the app language: the light and dark icons are fixed, and the caller fills in
 * the mutable title and value fields.
 */
package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * Entry of type 2: the code of the app language is shown as its value.
 */
public final class LanguageMenuItem implements MenuItem {
    public String title;
    /**
     * Returned by getDescription; because the type is 2, it is drawn as the trailing value rather
     * than under the title.
     */
    public String value;

    @Override // unnamed.MenuItem
    public final int getDarkIcon() {
        return R.drawable.ic_language_dark;
    }

    @Override // unnamed.MenuItem
    public final int getIcon() {
        return R.drawable.ic_language;
    }

    @Override // unnamed.MenuItem
    public final String getTitle() {
        return this.title;
    }

    @Override // unnamed.MenuItem
    public final int getType() {
        return 2;
    }

    /**
     * Always false; the row is not a toggle, so this state is never shown as a switch.
     */
    @Override // unnamed.MenuItem
    public final boolean isChecked() {
        return false;
    }

    @Override // unnamed.MenuItem
    public final boolean isToggle() {
        return false;
    }

    @Override // unnamed.MenuItem
    public final String getDescription() {
        return this.value;
    }
}
