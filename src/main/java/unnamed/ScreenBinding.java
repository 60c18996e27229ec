/*
 * Wraps an inflated root view so callers reach it through getRoot or the field.
 */
package unnamed;

import android.view.View;

/**
 * The splash layout, which binds only its root.
 */
public final class ScreenBinding {
    public final View root;

    public ScreenBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }
}
