/*
 * A static wrapper that registers the insets listener through ViewCompat, which covers older
 * Android versions as well.
 */
package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;

/**
 * Hands the window insets a view receives to a listener.
 */
public final class ViewInsetsHelper {

    public static void setInsetsListener(View view, OnApplyWindowInsetsListener listener) {
        ViewCompat.setOnApplyWindowInsetsListener(view, listener);
    }
}
