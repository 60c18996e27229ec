/*
 * One click listener class serves several row types, and kind picks the branch in onClick. For
 * kind 0, an option chosen in a picker dialog is saved as the search engine or the language, and
 * the settings list is reloaded. Kind 1 forwards a MenuItem to the settings screen, and kind 2
 * opens CreateDetailActivity for a create item. Any other kind, set to 3 by the toolbar
 * constructor, hands a prebuilt ToolbarMenuItem to the window callback. The runtime types of
 * source and payload must match kind, or the casts in onClick throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.evvolor.qrcodescanner.R;
import com.evvolor.qrcodescanner.ui.activities.create.CreateDetailActivity;
import com.evvolor.qrcodescanner.ui.activities.main.MainActivity;
import com.evvolor.qrcodescanner.view.BottomMenu;

public final class ClickHandler implements View.OnClickListener {

    /**
     * Selects the onClick branch: 0 for the option picker, 1 for setting rows, 2 for create rows,
     * anything else for the toolbar.
     */
    public final int kind;
    /**
     * Per-click data: the chosen String, a MenuItem, CreateParams, or a ToolbarMenuItem, depending
     * on kind.
     */
    public final Object payload;
    /**
     * Either the row holder or the ToolbarWrapper that the branch reads its collaborators from.
     */
    public final Object source;

    /**
     * The caller must pair kind with a holder type and obj type that the matching branch can cast.
     */
    public ClickHandler(RecyclerView.ViewHolder holder, Object obj, int kind) {
        this.kind = kind;
        this.source = holder;
        this.payload = obj;
    }

    /**
     * Fixes kind at 3 and builds the menu item once, so every click delivers the same
     * ToolbarMenuItem instance.
     */
    public ClickHandler(ToolbarWrapper toolbarWrapper) {
        this.kind = 3;
        this.source = toolbarWrapper;
        Context context = toolbarWrapper.toolbar.getContext();
        CharSequence charSequence = toolbarWrapper.title;
        ToolbarMenuItem menuItem = new ToolbarMenuItem();
        // Both shortcut modifier sets default to Ctrl, and tint list and mode start unset.
        menuItem.numericModifiers = KeyEvent.META_CTRL_ON;
        menuItem.alphabeticModifiers = KeyEvent.META_CTRL_ON;
        menuItem.iconTintList = null;
        menuItem.iconTintMode = null;
        menuItem.hasIconTint = false;
        menuItem.hasIconTintMode = false;
        menuItem.flags = 16;
        menuItem.context = context;
        menuItem.title = charSequence;
        this.payload = menuItem;
    }

    @Override
    public void onClick(View view) {
        Object obj = this.payload;
        Object obj2 = this.source;
        switch (this.kind) {
            case 0:
                // The dialog carries both the fragment to update and the mode that says which
                // setting the picked string belongs to.
                OptionPickerDialog bottomSheetDialogHelper = ((OptionHolder) obj2).dialog;
                SettingFragment settingFragment = bottomSheetDialogHelper.listener;
                int method = bottomSheetDialogHelper.mode;
                String str = (String) obj;
                // Mode 1 means the string is a search engine, and any other mode stores it as the
                // language.
                if (method == 1) {
                    AppSettings settings = settingFragment.settings;
                    settings.searchEngine.value = str;
                    // The getClass() call only forces a NullPointerException when resultSource is
                    // null, because save is static.
                    settingFragment.resultSource.getClass();
                    ResultSource.save(settings);
                    SettingAdapter settingAdapter = settingFragment.adapter;
                    settingFragment.resultSource.getClass();
                    // The adapter rows are rebuilt from freshly loaded settings and redrawn in
                    // full, so the list shows the saved value.
                    settingAdapter.items = SettingsProvider.instance.loadSettings().toItemList(settingFragment.getActivity());
                    settingAdapter.notifyDataSetChanged();
                } else {
                    AppSettings settings = settingFragment.settings;
                    settings.language.value = str;
                    settingFragment.resultSource.getClass();
                    ResultSource.save(settings);

                    SettingAdapter settingAdapter = settingFragment.adapter;
                    settingFragment.resultSource.getClass();
                    settingAdapter.items = SettingsProvider.instance.loadSettings().toItemList(settingFragment.getActivity());
                    settingAdapter.notifyDataSetChanged();

                    // Relabel the bottom menu in the newly chosen language
                    BottomMenu bottomMenu = ((MainActivity) settingFragment.getActivity()).bottomMenu;
                    bottomMenu.scanLabel.setText(bottomMenu.getContext().getString(R.string.menu_scan));
                    bottomMenu.createLabel.setText(bottomMenu.getContext().getString(R.string.menu_create));
                    bottomMenu.historyLabel.setText(bottomMenu.getContext().getString(R.string.menu_history));
                    bottomMenu.settingLabel.setText(bottomMenu.getContext().getString(R.string.menu_setting));
                }
                // Runs for both modes: the title is set again from its resource, and the dialog is
                // dismissed last.
                settingFragment.textView.setText(R.string.setting_title);
                bottomSheetDialogHelper.dismiss();
                break;
            case 1:
                SettingFragment listener = ((SettingHolder) obj2).callback;
                // The fragment decides what the tapped setting row does.
                listener.onSettingClicked((MenuItem) obj);
                break;
            case 2:
                // For kind 2 the row callback must be the create list (CreateFragment).
                CreateFragment createFragment = (CreateFragment) ((ItemRowHolder) obj2).callback;
                createFragment.getClass();
                CreateParams createModel = (CreateParams) obj;
                // CreateParams must be Serializable or Parcelable for this putExtra call to accept
                // it under KEY_ITEM_CREATE.
                Intent intent = new Intent(createFragment.getActivity(), CreateDetailActivity.class);
                intent.putExtra("KEY_ITEM_CREATE", createModel);
                createFragment.startActivity(intent);
                break;
            default:
                ToolbarWrapper toolbarWrapper = (ToolbarWrapper) obj2;
                Window.Callback windowCallback = toolbarWrapper.windowCallback;
                // The item is delivered only when a window callback exists and the menu is
                // prepared; otherwise the click does nothing.
                if (windowCallback != null && toolbarWrapper.menuPrepared) {
                    // Feature id 0 is Window.FEATURE_OPTIONS_PANEL, so the click arrives as an
                    // options-menu selection.
                    windowCallback.onMenuItemSelected(0, (ToolbarMenuItem) obj);
                    break;
                }
        }
    }
}
