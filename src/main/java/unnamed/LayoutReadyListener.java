/*
 * Global layout listener that recolours the spinner's selected row on every layout pass. It does
 * not remove itself, so a row built after a new selection is also recoloured.
 */
package unnamed;

import android.graphics.Color;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.evvolor.qrcodescanner.view.ViewCreateQrCode;

/**
 * Kind 5, dark theme of the create form: the Wi-Fi hidden spinner builds its selected row during
 * layout, so that row is turned white after each layout pass.
 */
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ViewCreateQrCode view;
    public final int kind;

    public LayoutReadyListener(ViewCreateQrCode view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        // The view the spinner currently shows for its selection; the cast below assumes it is a
        // TextView.
        View selected = view.spinnerHidden.getSelectedView();
        // There is no row while the spinner has no entries (every type but Wi-Fi).
        if (selected != null) {
            ((TextView) selected).setTextColor(Color.WHITE);
        }
    }
}
