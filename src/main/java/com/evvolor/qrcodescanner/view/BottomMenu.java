/*
 * Builds a four-tab bottom navigation bar (scan, create, history, setting) from an inflated layout
 * and shows which tab is selected. The constructor looks up every item, icon, label and underline
 * view and gives each item its own click listener built with this menu and an index. Each click
 * method first asks the listener, cast to MainActivity, to navigate. It then clears all four tabs
 * with resetTabs and styles only the chosen one with setupView. selectScanSilently does the same
 * restyling without the navigation call. setOnBottomViewListener must be called before any click
 * method runs.
 */
package com.evvolor.qrcodescanner.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;

import java.util.Objects;

import unnamed.BottomTab;
import unnamed.BottomTabListener;
import unnamed.TabClickListener;

public class BottomMenu extends LinearLayout {
    public final LinearLayout menuContainer;
    public final LinearLayout scanItem;
    public final LinearLayout createItem;
    public final LinearLayout historyItem;
    public final LinearLayout settingItem;
    public final ImageView scanIcon;
    public final ImageView createIcon;
    public final ImageView historyIcon;
    public final ImageView settingIcon;
    public final TextView scanLabel;
    public final TextView createLabel;
    public final TextView historyLabel;
    public final TextView settingLabel;
    public final ImageView scanSelectedLine;
    public final ImageView createSelectedLine;
    public final ImageView historySelectedLine;
    public final ImageView settingSelectedLine;
    /**
     * Receives tab changes. Each click method casts it to MainActivity, so whatever is stored here
     * must be that activity.
     */
    public BottomTabListener listener;

    public BottomMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflates the menu's children into this LinearLayout. Every lookup below depends on these
        // ids existing in that layout, and requireNonNull makes a missing one fail while the view
        // is being constructed rather than on the first click.
        inflate(context, R.layout.layout_bottom_menu, this);
        this.scanItem = this.findViewById(R.id.linearItemScan);
        Objects.requireNonNull(this.scanItem);
        this.createItem = this.findViewById(R.id.linearItemCreate);
        Objects.requireNonNull(this.createItem);
        this.historyItem = this.findViewById(R.id.linearItemHistory);
        Objects.requireNonNull(this.historyItem);
        this.settingItem = this.findViewById(R.id.linearItemSetting);
        Objects.requireNonNull(this.settingItem);
        this.scanIcon = this.findViewById(R.id.imgScan);
        Objects.requireNonNull(this.scanIcon);
        this.createIcon = this.findViewById(R.id.imgCreate);
        Objects.requireNonNull(this.createIcon);
        this.historyIcon = this.findViewById(R.id.imgHistory);
        Objects.requireNonNull(this.historyIcon);
        this.settingIcon = this.findViewById(R.id.imgSetting);
        Objects.requireNonNull(this.settingIcon);
        this.scanLabel = this.findViewById(R.id.tvScan);
        Objects.requireNonNull(this.scanLabel);
        this.createLabel = this.findViewById(R.id.tvCreate);
        Objects.requireNonNull(this.createLabel);
        this.historyLabel = this.findViewById(R.id.tvHistory);
        Objects.requireNonNull(this.historyLabel);
        this.settingLabel = this.findViewById(R.id.tvSetting);
        Objects.requireNonNull(this.settingLabel);
        this.menuContainer = this.findViewById(R.id.rootBottomView);
        Objects.requireNonNull(this.menuContainer);
        this.scanSelectedLine = findViewById(R.id.lineSelectedScan);
        Objects.requireNonNull(this.scanSelectedLine);
        this.createSelectedLine = findViewById(R.id.lineSelectedCreate);
        Objects.requireNonNull(this.createSelectedLine);
        this.historySelectedLine = findViewById(R.id.lineSelectedHistory);
        Objects.requireNonNull(this.historySelectedLine);
        this.settingSelectedLine = findViewById(R.id.lineSelectedSetting);
        Objects.requireNonNull(this.settingSelectedLine);

        // Indexes follow the tab order on screen: 0 for scan, 1 for create, 2 for history and 3
        // for setting.
        scanItem.setOnClickListener(new TabClickListener(this, 0));
        createItem.setOnClickListener(new TabClickListener(this, 1));
        historyItem.setOnClickListener(new TabClickListener(this, 2));
        settingItem.setOnClickListener(new TabClickListener(this, 3));
    }

    /**
     * Applies only the selected look to one tab: highlighted icon, primary-colour label and
     * visible underline. It never clears the other tabs, so callers run resetTabs first, or two
     * tabs would appear selected at once.
     */
    private void setupView(BottomTab tab) {
        switch (tab) {
            case SCAN:
                scanIcon.setImageResource(R.drawable.ic_scan_selected);
                scanLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                scanSelectedLine.setVisibility(View.VISIBLE);
                break;
            case CREATE:
                createIcon.setImageResource(R.drawable.ic_create_selected);
                createLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                createSelectedLine.setVisibility(View.VISIBLE);
                break;
            case HISTORY:
                historyIcon.setImageResource(R.drawable.ic_history_selected);
                historyLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                historySelectedLine.setVisibility(View.VISIBLE);
                break;
            case SETTING:
                settingIcon.setImageResource(R.drawable.ic_setting_selected);
                settingLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                settingSelectedLine.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Must be called before any click reaches this menu, because every on...Clicked method uses
     * the stored listener directly.
     */
    public void setOnBottomViewListener(BottomTabListener listener) {
        this.listener = listener;
    }

    /**
     * Navigation is requested before the tabs are restyled. If navigateTo throws, the bar keeps
     * showing the previous selection.
     */
    public final void onScanClicked() {
        ((MainActivity) listener).navigateTo(BottomTab.SCAN);
        resetTabs();
        setupView(BottomTab.SCAN);
    }

    // Selects the scan tab without notifying the listener.
    public final void selectScanSilently() {
        // Does not touch the listener, so this works even before setOnBottomViewListener has been
        // called.
        resetTabs();
        setupView(BottomTab.SCAN);
    }

    /**
     * Follows the same sequence as onScanClicked for the create tab: navigate, clear all tabs,
     * then highlight create.
     */
    public final void onCreateClicked() {
        ((MainActivity) listener).navigateTo(BottomTab.CREATE);
        resetTabs();
        setupView(BottomTab.CREATE);
    }

    /**
     * Follows the same sequence as onScanClicked for the history tab.
     */
    public final void onHistoryClicked() {
        ((MainActivity) listener).navigateTo(BottomTab.HISTORY);
        resetTabs();
        setupView(BottomTab.HISTORY);
    }

    /**
     * Follows the same sequence as onScanClicked for the setting tab.
     */
    public final void onSettingClicked() {
        ((MainActivity) listener).navigateTo(BottomTab.SETTING);
        resetTabs();
        setupView(BottomTab.SETTING);
    }

    /**
     * Returns all four tabs to the unselected look: normal icons, subtext-coloured labels and
     * underlines. Setting the underlines to GONE hides them and also stops them taking layout
     * space.
     */
    public final void resetTabs() {
        scanIcon.setImageResource(R.drawable.ic_scan_normal);
        createIcon.setImageResource(R.drawable.ic_create_normal);
        historyIcon.setImageResource(R.drawable.ic_history_normal);
        settingIcon.setImageResource(R.drawable.ic_setting_normal);
        scanLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBodySubText));
        createLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBodySubText));
        historyLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBodySubText));
        settingLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorBodySubText));
        scanSelectedLine.setVisibility(View.GONE);
        createSelectedLine.setVisibility(View.GONE);
        historySelectedLine.setVisibility(View.GONE);
        settingSelectedLine.setVisibility(View.GONE);
    }

}
