/*
 * An abstract class holding static helpers only.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

/**
 * Child view lookups for the view bindings, done as generated bindings do them.
 */
public abstract class ViewBindings {

    /**
     * Searches the subtrees of root's children (not root itself); null when absent.
     */
    public static View findChildViewById(View root, int id) {
        // A plain View has no children, so nothing can be found under it.
        if (!(root instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // findViewById on a child also checks that child itself, so a direct child with the id
            // is found; the first match in child order wins.
            View view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /**
     * Called before the rating dialog shows; nothing has to be prepared for it.
     */
    public static void prepareDialog() {
    }
}
