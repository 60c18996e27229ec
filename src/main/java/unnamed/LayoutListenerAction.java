/*
 * Listener that runs on the first layout pass after it is registered and then stops listening.
 */
package unnamed;

import android.view.ViewTreeObserver;

/**
 * Global layout callback; kind selects the target. Kind 3 (HistoryFragment): once the tabs are
 * laid out, the tab indicator is drawn under each tab's title only, and the callback removes
 * itself.
 */
public class LayoutListenerAction implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Held as Object; onGlobalLayout casts it to HistoryFragment whatever the kind.
     */
    public final Object target;
    public final int kind;

    public LayoutListenerAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        HistoryFragment fragment = (HistoryFragment) target;
        // Removed first, so the listener runs once and later layout passes no longer call it.
        fragment.tabLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        fragment.tabLayout.setTabIndicatorFullWidth(false);
    }
}
