package unnamed;

import androidx.core.view.OnApplyWindowInsetsListener;

/**
 * Receives the window insets a view is given (ViewCompat.setOnApplyWindowInsetsListener).
 */
public interface Listener extends OnApplyWindowInsetsListener {
}
