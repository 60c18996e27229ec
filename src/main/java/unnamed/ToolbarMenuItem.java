/*
 * An ActionMenuItem fixed to the android.R.id.home id and built with no context, group, order or
 * title; the caller fills the extra public fields. getTitle returns this class's own title field,
 * not the one passed to the superclass.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;

import androidx.appcompat.view.menu.ActionMenuItem;

/**
 * The home (navigation) item a toolbar click reports, with its fields set one by one.
 */
public final class ToolbarMenuItem extends ActionMenuItem {
    public int numericModifiers;
    public int alphabeticModifiers;
    public ColorStateList iconTintList;
    public PorterDuff.Mode iconTintMode;
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public int flags;
    public Context context;
    public CharSequence title;

    public ToolbarMenuItem() {
        super(null, 0, android.R.id.home, 0, 0, null);
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }
}
