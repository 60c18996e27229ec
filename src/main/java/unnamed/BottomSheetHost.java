/*
 * A Dialog subclass that only holds public references to its sheet container, behaviour and insets
 * callback; all three start null, since the constructor sets none of them.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A dialog holding a bottom sheet, its behaviour and the callback that keeps the sheet's content
 * clear of the status bar (ViewHolderAdapter kind 5 renews it for new insets).
 */
public class BottomSheetHost extends Dialog {
    public FrameLayout bottomSheet;
    public BottomSheetBehavior behavior;
    public InsetsListener insetsCallback;

    public BottomSheetHost(Context context) {
        super(context);
    }
}
