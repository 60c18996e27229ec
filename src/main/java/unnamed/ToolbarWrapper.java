/*
 * A plain holder with no behaviour: callers set each field, and menuPrepared starts out false.
 */
package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar, its title, and the window callback that gets its navigation click once the menu is
 * prepared.
 */
public final class ToolbarWrapper {
    public Toolbar toolbar;
    public CharSequence title;
    public Window.Callback windowCallback;
    public boolean menuPrepared;
}
