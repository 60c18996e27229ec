/*
 * MenuPopup subclass whose only addition is fixing the anchor when constructed.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The menu popup used on wide screens.
 */
public final class CascadingPopup extends MenuPopup {
    public CascadingPopup(Context context, View anchor, int defStyleAttr, boolean overflowOnly) {
        super(context, defStyleAttr);
        // Anchored at construction, before any caller can show it.
        setAnchorView(anchor);
    }
}
