/*
 * Groups one stored object per settings row. toItemList first writes the current strings into each
 * row's title, description or label, then returns the rows in a new list; the row objects
 * themselves are shared, so a change made through the list reaches these fields.
 */
package unnamed;

import android.content.Context;

import com.evvolor.qrcodescanner.R;

import java.util.ArrayList;

/**
 * The stored settings, saved as JSON under KEY_SETTING. Toggles keep their state here; titles and
 * descriptions are read again from the strings on each listing, so they follow the app language.
 */
public final class AppSettings {
    public DarkModeMenuItem darkMode;
    public SoundMenuItem beep;
    public VibrateMenuItem vibrate;
    public ClipboardOption copyToClipboard;
    public RateUsMenuItem rateUs;
    public FeedbackMenuItem feedback;
    public PrivacyMenuItem privacy;
    public SearchEngineMenuItem searchEngine;
    public LanguageMenuItem language;

    /** The rows of the settings list, in screen order. */
    public ArrayList<MenuItem> toItemList(Context context) {
        // Every row field must be non-null here, since each one is written before it is listed.
        darkMode.title = context.getString(R.string.setting_dark_mode);
        beep.title = context.getString(R.string.setting_beep);
        beep.description = context.getString(R.string.setting_description_beep);
        vibrate.title = context.getString(R.string.setting_vibrate);
        // The clipboard row keeps its text in label rather than title.
        copyToClipboard.label = context.getString(R.string.setting_copy_to_clip);
        rateUs.title = context.getString(R.string.setting_rate);
        rateUs.description = context.getString(R.string.seting_rate_des);
        feedback.title = context.getString(R.string.setting_feed_back);
        feedback.description = context.getString(R.string.setting_feed_back_des);
        privacy.title = context.getString(R.string.setting_privacy);
        searchEngine.title = context.getString(R.string.setting_search);
        language.title = context.getString(R.string.setting_lang);
        // A fresh list on each call, filled in the fixed order from darkMode to language that the
        // screen shows; reordering these adds reorders the rows.
        ArrayList<MenuItem> items = new ArrayList<>();
        items.add(darkMode);
        items.add(beep);
        items.add(vibrate);
        items.add(copyToClipboard);
        items.add(rateUs);
        items.add(feedback);
        items.add(privacy);
        items.add(searchEngine);
        items.add(language);
        return items;
    }
}
