/*
 * A bottom sheet callback that recomputes the sheet's top padding on every state change and every
 * slide frame, using the status bar inset and the padding captured at construction.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * While a bottom sheet reaches under the status bar, pads its top by the part of the top inset it
 * covers; elsewhere the sheet keeps its own top padding.
 */
public final class InsetsListener extends BottomSheetBehavior.BottomSheetCallback {
    /**
     * Read once at construction; later changes to the inset are not seen.
     */
    public final int insetTop;
    public final int initialPaddingTop;
    public Window window;

    public InsetsListener(View bottomSheet, WindowInsetsCompat insets) {
        this.insetTop = insets.getSystemWindowInsetTop();
        this.initialPaddingTop = bottomSheet.getPaddingTop();
    }

    public void setWindow(Window window) {
        this.window = window;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        setPaddingForPosition(bottomSheet);
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
        setPaddingForPosition(bottomSheet);
    }

    public void setPaddingForPosition(View bottomSheet) {
        // With insetTop 24 and the sheet's top at 10, the padding becomes 14; at top 0 it becomes
        // 24; at top 24 or further down the screen, the original padding returns.
        int top = bottomSheet.getTop() < insetTop ? insetTop - bottomSheet.getTop() : initialPaddingTop;
        bottomSheet.setPadding(bottomSheet.getPaddingLeft(), top, bottomSheet.getPaddingRight(), bottomSheet.getPaddingBottom());
    }
}
