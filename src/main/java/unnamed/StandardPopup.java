/*
 * Creates the popup from the context and style attribute, then anchors it to the given view so
 * that it opens there.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu popup used on narrow screens.
 */
public final class StandardPopup extends MenuPopup {
    public StandardPopup(int defStyleAttr, MenuBuilder menu, Context context, View anchor, boolean overflowOnly) {
        super(context, defStyleAttr);
        setAnchorView(anchor);
    }
}
