/*
 * ListPopupWindow subclass that lists a MenuBuilder's visible items as plain text rows through an
 * ArrayAdapter, so each row shows the item's string form. A click runs the item through the menu
 * with flags 0 and then dismisses the popup. The setters only store the callback, icon and title
 * options; show applies the stored epicenter bounds just before it opens.
 */
package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.widget.ArrayAdapter;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.widget.ListPopupWindow;

/**
 * A drop-down list of a menu's visible items at its anchor; tapping one runs it and closes the
 * list. The epicenter bounds set before show are where its animation starts.
 */
public abstract class MenuPopup extends ListPopupWindow implements Presenter {
    public Rect epicenterBounds;
    public MenuPresenter.Callback callback;
    public boolean forceShowIcon;
    public boolean showTitle;

    public MenuPopup(Context context, int defStyleAttr) {
        super(context, null, defStyleAttr);
    }

    public void addMenu(MenuBuilder menu) {
        // The items are taken from getVisibleItems at call time; if visibility changes later,
        // addMenu must be called again.
        setAdapter(new ArrayAdapter(menu.getContext(), android.R.layout.simple_list_item_1, menu.getVisibleItems()));
        setOnItemClickListener((parent, view, position, id) -> {
            // The clicked item is read back from the adapter by position.
            menu.performItemAction((MenuItem) parent.getItemAtPosition(position), 0);
            dismiss();
        });
    }

    public void setCallback(MenuPresenter.Callback callback) {
        this.callback = callback;
    }

    public void setForceShowIcon(boolean forceShowIcon) {
        this.forceShowIcon = forceShowIcon;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    /**
     * Sets the drop-down gravity relative to the anchor.
     */
    public void setGravity(int gravity) {
        setDropDownGravity(gravity);
    }

    @Override
    public void show() {
        // Applied on every show, so bounds changed after an earlier show take effect.
        setEpicenterBounds(epicenterBounds);
        super.show();
    }
}
