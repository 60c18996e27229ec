/*
 * A menu entry whose two icons are fixed drawable resources and whose title is set from outside.
 * It has no description and can never be toggled or checked.
 */
package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * Non-toggle entry of type 1 with fixed icons and only a title.
 */
public final class PrivacyMenuItem implements MenuItem {
    /**
     * getTitle returns this as it is, so it stays null until assigned.
     */
    public String title;

    @Override // unnamed.MenuItem
    public final int getDarkIcon() {
        return R.drawable.ic_privacy_dark;
    }

    @Override // unnamed.MenuItem
    public final int getIcon() {
        return R.drawable.ic_privacy;
    }

    @Override // unnamed.MenuItem
    public final String getTitle() {
        return this.title;
    }

    @Override // unnamed.MenuItem
    public final int getType() {
        return 1;
    }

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
        // Returns null rather than an empty string, so callers must handle a missing description.
        return null;
    }
}
