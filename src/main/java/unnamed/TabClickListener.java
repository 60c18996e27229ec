/*
 * One listener class serves all four bottom tabs: each tab gets its own instance, and the
 * instance's index picks which BottomMenu handler runs.
 */
package unnamed;

import android.view.View;

import com.evvolor.qrcodescanner.view.BottomMenu;

/**
 * index 0 to 3 is the tab clicked: scan, create, history, setting.
 */
public final class TabClickListener implements View.OnClickListener {
    public final BottomMenu menu;
    public final int index;

    public TabClickListener(BottomMenu menu, int index) {
        this.menu = menu;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                menu.onScanClicked();
                return;
            case 1:
                menu.onCreateClicked();
                return;
            case 2:
                menu.onHistoryClicked();
                return;
            // Every index other than 0, 1 and 2, negative ones included, opens settings.
            default:
                menu.onSettingClicked();
        }
    }
}
