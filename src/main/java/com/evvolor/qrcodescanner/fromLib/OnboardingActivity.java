/*
 * Runs a four-page intro in a ViewPager with a dots indicator, and Back steps back one page at a
 * time. setupLayout does the whole setup, including the super.onCreate call, and onCreate hides
 * one binding view after it returns. Page changes go to PageChangeListener and taps on the next
 * button go to OnboardingClickListener, each given this activity. Creating the screen also stores
 * "KEY_OPEN" as false in the package-named preferences, which LanguageActivity reads to decide
 * whether to show its second button. When the stored language is Arabic, the dots indicator's
 * horizontal constraints are rewritten at runtime.
 */
package com.evvolor.qrcodescanner.fromLib;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.evvolor.qrcodescanner.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.ActivityBinding;
import unnamed.AdsSdkHelper;
import unnamed.LocalizedActivity;
import unnamed.BuildConfig;
import unnamed.ConstraintSetBuilder;
import unnamed.OnboardingClickListener;
import unnamed.OnboardingPagerAdapter;
import unnamed.PageChangeListener;
import unnamed.PreferencesHolder;
import unnamed.ViewBindings;

public final class OnboardingActivity extends LocalizedActivity {

    /**
     * Page layouts in display order; the pager adapter gets this list, so page index n, from 0 to
     * 3, shows the nth layout.
     */
    public final List layouts = Arrays.asList(new Integer[]{R.layout.fragment_onboarding1,
            R.layout.fragment_onboarding2, R.layout.fragment_onboarding3, R.layout.fragment_onboarding4});
    /**
     * Null until setupLayout builds it; getBinding returns it without a check.
     */
    public ActivityBinding binding;

    @Override
    public final void onBackPressed() {
        // Back moves one page back, for example from page 2 to page 1, and only on page 0 does it
        // fall through to the default Back handling.
        if (((ViewPager) getBinding().fifthView).getCurrentItem() > 0) {
            ViewPager viewPager = (ViewPager) getBinding().fifthView;
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setupLayout must run first: it calls super.onCreate and creates the binding that the
        // next line dereferences.
        setupLayout(savedInstanceState);
        getBinding().firstView.setVisibility(View.GONE);
    }

    public final ActivityBinding getBinding() {
        return binding;
    }

    public final void setupLayout(Bundle savedInstanceState) {
        // super.onCreate is called here rather than in onCreate, so calling setupLayout from
        // anywhere else would repeat it.
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_onboarding, null, false);
        // missingId tracks the view being looked up, as in LanguageActivity, so the final
        // exception names the first missing view; iv_title is only checked for presence and is not
        // kept in the binding.
        int missingId = R.id.dots_indicator;
        DotsIndicator dotsIndicator = (DotsIndicator) ViewBindings.findChildViewById(root, R.id.dots_indicator);
        if (dotsIndicator != null) {
            missingId = R.id.fl_native;
            FrameLayout nativeFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.fl_native);
            if (nativeFrame != null) {
                missingId = R.id.iv_title;
                if ((AppCompatImageView) ViewBindings.findChildViewById(root, R.id.iv_title) != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                    missingId = R.id.shadow;
                    AppCompatImageView shadow = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.shadow);
                    if (shadow != null) {
                        missingId = R.id.tv_next;
                        AppCompatTextView nextButton = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.tv_next);
                        if (nextButton != null) {
                            missingId = R.id.txt_title;
                            AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(root,
                                    R.id.txt_title);
                            if (titleText != null) {
                                missingId = R.id.vp_intro;
                                ViewPager introPager = (ViewPager) ViewBindings.findChildViewById(root, R.id.vp_intro);
                                if (introPager != null) {
                                    binding = new ActivityBinding(rootLayout, dotsIndicator, nativeFrame, shadow,
                                            nextButton, titleText, introPager);
                                    setContentView(getBinding().root);

                                    // The pager gets its adapter before the dots indicator is
                                    // bound to it. A newly added page listener is not told about
                                    // the page already showing, so after adding the listener the
                                    // code passes page 0 to a fresh PageChangeListener by hand.
                                    FragmentManager supportFragmentManager = getSupportFragmentManager();
                                    OnboardingPagerAdapter adapter = new OnboardingPagerAdapter(supportFragmentManager,
                                            layouts);
                                    ((ViewPager) getBinding().fifthView).setAdapter(adapter);
                                    ((DotsIndicator) getBinding().secondView)
                                            .setViewPager((ViewPager) getBinding().fifthView);

                                    // Set up the ViewPager page change listener
                                    ((ViewPager) getBinding().fifthView)
                                            .addOnPageChangeListener(new PageChangeListener(this, 0));

                                    // Call onPageSelected to set up the first page
                                    new PageChangeListener(this, 0).onPageSelected(0);

                                    ((AppCompatTextView) getBinding().thirdView)
                                            .setOnClickListener(new OnboardingClickListener(this, 0));
                                    // When the flag is not "1" the frame is made INVISIBLE, so it
                                    // keeps its space, unlike the GONE used in LanguageActivity;
                                    // no review check is made here.
                                    if (BuildConfig.ad_intro_native.equals("1")) {
                                        AdsSdkHelper.showNativeAd(this, "onboarding", getBinding().nativeAdFrame);
                                    } else {
                                        getBinding().nativeAdFrame.setVisibility(View.INVISIBLE);
                                    }

                                    // Written each time this screen is created, not only when the
                                    // intro is finished; apply saves in the background.
                                    getSharedPreferences(getPackageName(), Context.MODE_PRIVATE)
                                            .edit().putBoolean("KEY_OPEN", false).apply();

                                    // Same lookup and "en" fallback as in LanguageActivity.
                                    String lang = "en";
                                    SharedPreferences sharedPreferences = PreferencesHolder.Companion
                                            .getInstance(this).preferences;
                                    if (sharedPreferences != null) {
                                        String storedLanguage = sharedPreferences.getString("KEY_LANG", "en");
                                        if (storedLanguage != null) {
                                            lang = storedLanguage;
                                        }
                                    }

                                    // Only the exact code "ar" triggers the change; every other
                                    // language keeps the layout as inflated.
                                    if (lang.equals("ar")) {
                                        // For Arabic, re-anchor the dots indicator to the parent's start
                                        ConstraintSetBuilder constraintSetBuilder = new ConstraintSetBuilder();
                                        // cloneFrom copies the current constraints of every child
                                        // of the root into the builder.
                                        constraintSetBuilder.cloneFrom(getBinding().root);

                                        int indicatorId = ((DotsIndicator) getBinding().secondView).getId();
                                        HashMap constraints = constraintSetBuilder.constraints;
                                        // End anchors are cleared, with -1 meaning unset, only if
                                        // the indicator already has an entry; if a view stays
                                        // anchored at both start and end, ConstraintLayout centres
                                        // it between them.
                                        if (constraints.containsKey(indicatorId)) {
                                            ConstraintSet.Constraint holder = (ConstraintSet.Constraint) constraints.get(indicatorId);
                                            if (holder != null) {
                                                ConstraintSet.Layout layout = holder.layout;
                                                layout.endToEnd = -1;
                                                layout.endToStart = -1;
                                                layout.endMargin = 0;
                                                layout.goneEndMargin = Integer.MIN_VALUE;
                                            }
                                        }

                                        int startIndicatorId = ((DotsIndicator) getBinding().secondView).getId();
                                        HashMap startConstraints = constraintSetBuilder.constraints;
                                        // The start entry is created when missing, so the start
                                        // anchor is always applied.
                                        if (!startConstraints.containsKey(startIndicatorId)) {
                                            startConstraints.put(startIndicatorId, new ConstraintSet.Constraint());
                                        }
                                        ConstraintSet.Constraint startHolder = (ConstraintSet.Constraint) startConstraints.get(startIndicatorId);
                                        if (startHolder != null) {
                                            ConstraintSet.Layout layout = startHolder.layout;
                                            // 0 is ConstraintSet.PARENT_ID, and clearing
                                            // startToEnd leaves the parent's start as the only
                                            // start anchor.
                                            layout.startToStart = 0;
                                            layout.startToEnd = -1;
                                        }

                                        ConstraintLayout rootView = getBinding().root;
                                        // applyTo writes the edited constraints onto the children,
                                        // setConstraintSet(null) drops any set the layout holds,
                                        // and requestLayout runs a new layout pass.
                                        constraintSetBuilder.applyTo(rootView);
                                        rootView.setConstraintSet(null);
                                        rootView.requestLayout();

                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Same failure as in LanguageActivity: the exception names the first required view that
        // was not found.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }
}
