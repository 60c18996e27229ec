/*
 * A settings entry whose switch reflects enabled; SettingAdapter gives it the switch row because
 * isToggle is true, and a switch change writes into AppSettings.vibrate.
 */
package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * Vibrate toggle of type 1 with fixed icons and no description.
 */
public final class VibrateMenuItem implements MenuItem {
    public boolean enabled;
    public String title;

    @Override // unnamed.MenuItem
    public final int getDarkIcon() {
        return R.drawable.ic_vibrate_dark;
    }

    @Override // unnamed.MenuItem
    public final int getIcon() {
        return R.drawable.ic_vibrate;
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
        // The adapter reads this only when binding, so a change to enabled shows once the row is
        // bound again.
        return this.enabled;
    }

    @Override // unnamed.MenuItem
    public final boolean isToggle() {
        return true;
    }

    @Override // unnamed.MenuItem
    public final String getDescription() {
        // Null makes SettingAdapter hide the description line under the title.
        return null;
    }
}
