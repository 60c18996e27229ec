/*
 * MenuItem for the dark-mode switch: type, toggle flag and dark icon are fixed, while icon, title
 * and checked state come from public fields that start as 0, null and false until assigned.
 */
package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * Dark-mode toggle of type 1. Icon and state are set per instance, and only the dark icon is fixed.
 */
public final class DarkModeMenuItem implements MenuItem {
    public boolean enabled;
    public int iconRes;
    public String title;

    @Override // unnamed.MenuItem
    public final int getDarkIcon() {
        return R.drawable.ic_dark_mode_dark;
    }

    @Override // unnamed.MenuItem
    public final int getIcon() {
        return this.iconRes;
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
        // Reads enabled directly, so changing the field changes the state reported on the next
        // read.
        return this.enabled;
    }

    @Override // unnamed.MenuItem
    public final boolean isToggle() {
        return true;
    }

    @Override // unnamed.MenuItem
    public final String getDescription() {
        return null;
    }
}
