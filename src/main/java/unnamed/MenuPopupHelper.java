/*
 * Lazily builds and shows a popup for a menu anchored to a view. getPopup picks a cascading popup
 * when the display's smaller side is at least a pixel threshold read from resources, and a
 * standard popup otherwise. It copies the helper's current settings into that popup and caches it.
 * show positions the cached popup, optionally at an offset with a touch-sized epicenter. dismiss
 * drops the cache, so the next show builds a fresh popup with whatever settings hold at that
 * point.
 */
package unnamed;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;

import com.evvolor.qrcodescanner.R;

public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowStyle;
    public final int defStyleAttr;
    public View anchorView;

    public MenuPopup popup;
    public PopupDismissListener dismissListener;
    public MenuPresenter.Callback adapter;
    /**
     * A relative gravity; show resolves it against the anchor's layout direction only when offsets
     * are used.
     */
    public int gravity = Gravity.START;
    public boolean forceShowIcon;
    public final PopupDismissListener internalDismissListener = new PopupDismissListener(this);

    public MenuPopupHelper(int menuStyleResId, MenuBuilder menu, Context context, View anchor, boolean overflowStyle) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchor;
        this.overflowStyle = overflowStyle;
        this.defStyleAttr = menuStyleResId;
    }

    public final MenuPopup getPopup() {
        // Settings such as gravity or forceShowIcon that change after the popup exists are not
        // copied into it until dismiss clears the cache.
        if (popup == null) {
            Point displaySize = new Point();

            Context context = this.context;
            WindowManager windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display defaultDisplay = windowService.getDefaultDisplay();
            // The real size includes system decorations. A 1080 by 2340 display gives a smaller
            // side of 1080, which is compared with the threshold in pixels.
            defaultDisplay.getRealSize(displaySize);
            int displayMinDimen = Math.min(displaySize.x, displaySize.y);
            int sw = context.getResources().getDimensionPixelSize(R.dimen.abc_cascading_menus_min_smallest_width);

            MenuPopup optionMenuPopup;
            if (displayMinDimen >= sw) {
                optionMenuPopup = new CascadingPopup(context, anchorView, defStyleAttr, overflowStyle);
            } else {
                optionMenuPopup = new StandardPopup(defStyleAttr, menu, context, anchorView, overflowStyle);
            }

            optionMenuPopup.addMenu(menu);
            optionMenuPopup.setOnDismissListener(internalDismissListener);
            optionMenuPopup.setAnchorView(anchorView);
            optionMenuPopup.setCallback(adapter);
            optionMenuPopup.setForceShowIcon(forceShowIcon);
            optionMenuPopup.setGravity(gravity);

            popup = optionMenuPopup;
        }

        return popup;
    }

    public final boolean isShowing() {
        Presenter presenter = popup;

        // False before the first getPopup call and after dismiss, since both leave no cached
        // popup.
        return presenter != null && presenter.isShowing();
    }

    public void dismiss() {
        popup = null;

        PopupDismissListener dismissListener = this.dismissListener;
        if (dismissListener != null) {
            dismissListener.onDismiss();
        }
    }

    public final void show(int x, int y, boolean useOffsets, boolean forceShowIcon) {

        MenuPopup popup = getPopup();
        popup.setShowTitle(forceShowIcon);

        if (useOffsets) {
            int absGrav = Gravity.getAbsoluteGravity(gravity, anchorView.getLayoutDirection());
            // Resolves a relative gravity to LEFT or RIGHT for the anchor's layout direction; only
            // a right-aligned result moves x.
            boolean isRtlGravity = (absGrav & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT;

            if (isRtlGravity) {
                x -= anchorView.getWidth(); // extend to the left instead of right
            }

            popup.setHorizontalOffset(x);
            popup.setVerticalOffset(y);

            final float scale = context.getResources().getDisplayMetrics().density;
            // The epicenter is a square 48 density-independent pixels wide, centred on the
            // possibly shifted offset point. At density 2.0, halfSize is 48 * 2 / 2 = 48, so x 100
            // and y 200 give the rectangle 52, 152, 148, 248.
            final int halfSize = (int) (48 * scale / 2);
            popup.epicenterBounds = new Rect(x - halfSize, y - halfSize, x + halfSize, y + halfSize);
        }

        popup.show();
    }
}
