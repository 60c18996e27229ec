/*
 * A base class with two hooks, for attaching to a RecyclerView and drawing over its items; both do
 * nothing unless overridden.
 */
package unnamed;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

public abstract class DecorationBase {
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    public void onDrawItems(Canvas canvas, RecyclerView recyclerView) {
    }
}
