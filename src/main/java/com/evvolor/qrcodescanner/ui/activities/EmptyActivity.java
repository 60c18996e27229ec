/*
 * Shows a pager holding one page with an empty title, a dots indicator and a next button. onCreate
 * binds the views, fills the adapter, attaches it to the pager with a page-change callback, links
 * the indicator to the pager and hands the button to ClickAction, passing this activity to each
 * helper.
 */
package com.evvolor.qrcodescanner.ui.activities;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager2.widget.ViewPager2;

import com.evvolor.qrcodescanner.R;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

import unnamed.LocalizedActivity;
import unnamed.ClickAction;
import unnamed.DotsAttacher;
import unnamed.PageAdapter;
import unnamed.PageChangeCallback;
import unnamed.PageItem;

public class EmptyActivity extends LocalizedActivity {
    public DotsIndicator indicator;
    public int currentPosition;
    public AppCompatTextView infoText;
    public AppCompatButton button;
    public AppCompatTextView titleText;
    public ViewPager2 viewPager2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_empty);
        button = findViewById(R.id.btNext);
        indicator = findViewById(R.id.dots_indicator);
        viewPager2 = findViewById(R.id.vp_image);
        titleText = findViewById(R.id.tv_title);
        infoText = findViewById(R.id.tv_info);
        PageAdapter pageAdapter = new PageAdapter(this);
        // The pages and titles lists are filled side by side, one entry each, so index 0 in both
        // describes the same page.
        pageAdapter.pages.add(new PageItem(0));
        pageAdapter.titles.add("");
        viewPager2.setAdapter(pageAdapter);
        viewPager2.registerOnPageChangeCallback(new PageChangeCallback(this, 1));
        viewPager2.setOffscreenPageLimit(2);
        viewPager2.setCurrentItem(0);
        // Attached after setAdapter, so the indicator is linked to a pager that already has its
        // page.
        new DotsAttacher(0).attach(indicator, viewPager2);
        button.setOnClickListener(new ClickAction(this, 4));
    }
}
