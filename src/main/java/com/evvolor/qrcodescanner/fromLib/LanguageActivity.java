/*
 * Shows a language picker: it inflates the layout, checks that every required view exists, fills a
 * list with nine fixed languages and marks the saved row. The current language code comes from the
 * shared preferences holder under "KEY_LANG", and the saved row index from the package-named
 * preferences under "KEY_POSITION"; each falls back to a default when absent. Button taps go to
 * LanguageClickListener, which receives this activity and an index, 0 for the first button and 1
 * for the optional second one. The second button appears only after OnboardingActivity has stored
 * "KEY_OPEN" as false.
 */
package com.evvolor.qrcodescanner.fromLib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.R;

import java.util.ArrayList;

import unnamed.ActivityBinding;
import unnamed.AdsSdkHelper;
import unnamed.ArrayWrapper;
import unnamed.LocalizedActivity;
import unnamed.BuildConfig;
import unnamed.LanguageAdapter;
import unnamed.LanguageClickListener;
import unnamed.LanguageItem;
import unnamed.PreferencesHolder;
import unnamed.ServiceLocator;
import unnamed.ServiceLocatorImpl;
import unnamed.ViewHolderAdapter;
import unnamed.ViewBindings;

public final class LanguageActivity extends LocalizedActivity {
    /**
     * Same flag drawable as the English entry, the first item in the list built in onCreate.
     */
    public static final int DEFAULT_FLAG = R.drawable.ic_english;

    /**
     * Built only once every view lookup in onCreate succeeds; later steps reach the list, buttons
     * and ad frame through it.
     */
    public ActivityBinding binding;
    /**
     * Nine entries in fixed order: English, Japanese, Arabic, French, German, Hindi, Korean,
     * Spanish, Portuguese; because the adapter is filled from this list, a row's position equals
     * its index here.
     */
    public ArrayList<LanguageItem> languages;
    public LanguageAdapter languageAdapter;
    /**
     * Language code read from "KEY_LANG", or "en" when the preferences holder or the stored value
     * is missing.
     */
    public String selectedLanguage;
    /**
     * Row index read from "KEY_POSITION", or -1 when nothing is stored; it is copied into the
     * static LanguageAdapter.selectedPosition.
     */
    public int savedPosition;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached; the root must be a ConstraintLayout or the
        // later cast fails.
        View root = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // missingId always holds the ID of the view about to be looked up, so a null result falls
        // through the nested ifs to the exception at the end with that ID. For example, if done
        // and fl_native exist but iv_back does not, missingId is R.id.iv_back and the message
        // names that resource.
        int missingId = R.id.done;
        AppCompatImageView doneButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.done);
        if (doneButton != null) {
            missingId = R.id.fl_native;
            FrameLayout nativeFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_native);
            if (nativeFrame != null) {
                missingId = R.id.iv_back;
                AppCompatImageView backButton = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_back);
                if (backButton != null) {
                    missingId = R.id.progress_circular;
                    ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_circular);
                    if (progressBar != null) {
                        missingId = R.id.rcv_language;
                        RecyclerView languageList = (RecyclerView) ViewBindings.findChildViewById(root, R.id.rcv_language);
                        if (languageList != null) {
                            missingId = R.id.rl_toolbar;
                            RelativeLayout toolbar = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.rl_toolbar);
                            if (toolbar != null) {
                                // Only after all six children are found is the binding built and
                                // the root set as content.
                                ConstraintLayout rootLayout = (ConstraintLayout) root;
                                binding = new ActivityBinding(rootLayout, doneButton, nativeFrame, backButton,
                                        progressBar, languageList, toolbar);
                                setContentView(rootLayout);

                                // Labels come from string resources and so follow the current
                                // locale, while the codes "en", "ja" and the rest stay fixed.
                                languages = new ArrayList<>(new ArrayWrapper(new LanguageItem[]{
                                        new LanguageItem(R.drawable.ic_english, getString(R.string.english), "en"),
                                        new LanguageItem(R.drawable.ic_japan, getString(R.string.japanese), "ja"),
                                        new LanguageItem(R.drawable.ic_arabic, getString(R.string.arabic), "ar"),
                                        new LanguageItem(R.drawable.ic_french, getString(R.string.french), "fr"),
                                        new LanguageItem(R.drawable.ic_german, getString(R.string.german), "de"),
                                        new LanguageItem(R.drawable.ic_hindi, getString(R.string.hindi), "hi"),
                                        new LanguageItem(R.drawable.ic_korean, getString(R.string.korean), "ko"),
                                        new LanguageItem(R.drawable.ic_spanish, getString(R.string.spanish), "es"),
                                        new LanguageItem(R.drawable.ic_portugal, getString(R.string.portuguese), "pt")
                                }, true));

                                // Example: with no stored value the code stays "en"; with "ar"
                                // stored it becomes "ar".
                                String language = "en";
                                SharedPreferences sharedPreferences = PreferencesHolder.Companion
                                        .getInstance(this).preferences;
                                if (sharedPreferences != null) {
                                    String storedLanguage = sharedPreferences.getString("KEY_LANG", "en");
                                    if (storedLanguage != null) {
                                        language = storedLanguage;
                                    }
                                }
                                selectedLanguage = language;
                                // The position comes from a different preference file, named after
                                // the package, not from the PreferencesHolder preferences that
                                // hold the language.
                                savedPosition = getSharedPreferences(getPackageName(),
                                        Context.MODE_PRIVATE).getInt("KEY_POSITION", -1);
                                // The adapter wraps a ViewHolderAdapter that gets this activity,
                                // and is shown in a vertical, non-reversed list.
                                ViewHolderAdapter viewHolderAdapter = new ViewHolderAdapter(this, 1);

                                languageAdapter = new LanguageAdapter(viewHolderAdapter);
                                RecyclerView recyclerView = (RecyclerView) binding.fourthView;
                                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(),
                                        LinearLayoutManager.VERTICAL, false));
                                recyclerView.setAdapter(languageAdapter);

                                LanguageAdapter adapter = languageAdapter;
                                if (adapter != null) {
                                    // The adapter's own items list is cleared and refilled rather
                                    // than replaced, so earlier rows are dropped and each of the
                                    // nine languages appears once.
                                    ArrayList items = adapter.items;
                                    items.clear();
                                    items.addAll(languages);
                                    adapter.notifyDataSetChanged();
                                }

                                RecyclerView.Adapter selectionAdapter = languageAdapter;
                                if (selectionAdapter != null) {
                                    // The selection is a static field, shared by every
                                    // LanguageAdapter instance; it is set after the items so the
                                    // refresh draws the marked row.
                                    LanguageAdapter.selectedPosition = savedPosition;
                                    selectionAdapter.notifyDataSetChanged();
                                }

                                binding.firstView.setOnClickListener(new LanguageClickListener(this, 0));


                                // "KEY_OPEN" defaults to true, so before OnboardingActivity has
                                // run the second button is hidden; once it has written false, the
                                // button is shown and wired to index 1.
                                if (getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                                        .getBoolean("KEY_OPEN", true)) {
                                    ((AppCompatImageView) binding.secondView).setVisibility(View.GONE);
                                } else {
                                    ((AppCompatImageView) binding.secondView).setVisibility(View.VISIBLE);
                                    ((AppCompatImageView) binding.secondView)
                                            .setOnClickListener(new LanguageClickListener(this, 1));
                                }

                                // The native ad is requested only when the build flag is "1" and
                                // the service locator reports the app is not in review. In every
                                // other case the frame is removed with GONE.
                                if (BuildConfig.ad_language_native.equals("1")) {
                                    // Same lazy creation as in the application class, in case the
                                    // locator does not exist yet.
                                    if (ServiceLocatorImpl.instance == null) {
                                        ServiceLocator.current = ServiceLocatorImpl.instance = new ServiceLocatorImpl(11);
                                    }
                                    if (!ServiceLocatorImpl.instance.isInReview()) {
                                        AdsSdkHelper.showNativeAd(this, "language", binding.nativeAdFrame);
                                        // Returning here keeps the frame from being set to GONE
                                        // below.
                                        return;
                                    }
                                }
                                binding.nativeAdFrame.setVisibility(View.GONE);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name of the missing ID, and the
        // exception stops onCreate before any content is set.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
