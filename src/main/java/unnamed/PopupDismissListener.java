/*
 * Connects PopupWindow's dismiss callback to MenuPopupHelper, so closing the window by any means
 * runs the helper's dismiss.
 */
package unnamed;

import android.widget.PopupWindow;

/**
 * When the popup closes, lets its MenuPopupHelper drop it and tell its own listener.
 */
public final class PopupDismissListener implements PopupWindow.OnDismissListener {
    public final MenuPopupHelper helper;

    public PopupDismissListener(MenuPopupHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onDismiss() {
        helper.dismiss();
    }
}
