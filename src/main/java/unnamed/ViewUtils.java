/*
 * Holds a default view implementation and a reflectively built platform one, plus a helper that
 * applies one visibility to a list of views.
 */
package unnamed;

import android.view.View;

import java.util.ArrayList;

public abstract class ViewUtils {
    public static final DefaultViewImpl baseImpl = new DefaultViewImpl();
    /**
     * Callers must check for null before use.
     */
    public static final ViewImpl platformImpl;

    static {
        // Created reflectively; stays null when it can't be instantiated.
        ViewImpl viewImpl;
        try {
            viewImpl = (ViewImpl) PlatformViewImpl.class.getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
        } catch (Exception unused) {
            viewImpl = null;
        }
        platformImpl = viewImpl;
    }

    public static void setViewsVisibility(ArrayList arrayList, int i) {
        // Goes from last to first; every element must be a View, or the cast throws
        // ClassCastException.
        for (int size = arrayList.size() - 1; size >= 0; size--) {
            ((View) arrayList.get(size)).setVisibility(i);
        }
    }
}
