/*
 * A settings entry whose title and value the caller fills in; SettingAdapter gives it the value
 * row because isToggle is false and getType returns 2.
 */
package unnamed;

import com.evvolor.qrcodescanner.R;

/**
 * Entry of type 2: the chosen search engine is shown as its value.
 */
public final class SearchEngineMenuItem implements MenuItem {
    public String title;
    public String value;

    @Override // unnamed.MenuItem
    public final int getDarkIcon() {
        return R.drawable.ic_search_engine_dark;
    }

    @Override // unnamed.MenuItem
    public final int getIcon() {
        return R.drawable.ic_search_engine;
    }

    @Override // unnamed.MenuItem
    public final String getTitle() {
        return this.title;
    }

    @Override // unnamed.MenuItem
    public final int getType() {
        // This 2 is the number SettingAdapter.getItemViewType compares against once it has ruled
        // out toggles.
        return 2;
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
        // In the value row the adapter hides the description view and puts this text into the
        // value view instead.
        return this.value;
    }
}
