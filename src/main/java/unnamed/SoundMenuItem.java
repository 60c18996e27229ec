/*
 * A toggle menu entry of type 1 whose checked state and light icon come from public fields, while
 * the dark icon is fixed to the sound drawable; title and description are also plain fields.
 */
package unnamed;

import com.evvolor.qrcodescanner.R;

public final class SoundMenuItem implements MenuItem {
    public boolean checked;
    public String description;
    public int iconRes;
    public String title;

    @Override // unnamed.MenuItem
    public final int getDarkIcon() {
        return R.drawable.ic_sound_dark;
    }

    @Override // unnamed.MenuItem
    public final int getIcon() {
        // Unlike the other menu entries, the light icon is settable while getDarkIcon stays fixed.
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
        return this.checked;
    }

    @Override // unnamed.MenuItem
    public final boolean isToggle() {
        return true;
    }

    @Override // unnamed.MenuItem
    public final String getDescription() {
        return this.description;
    }
}
