/*
 * Forwards child removal from the tracker straight to the wrapped RecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * How a ChildHelper reaches the RecyclerView whose children it tracks.
 */
public class ChildHelperCallback {
    public final RecyclerView recyclerView;

    public ChildHelperCallback(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * index counts the RecyclerView's current children; later children shift down by one after
     * removal.
     */
    public void removeViewAt(int index) {
        recyclerView.removeViewAt(index);
    }
}
