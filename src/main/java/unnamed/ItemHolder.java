/*
 * Common superclass for list row holders; it keeps RecyclerView's holder contract and adds no
 * state of its own.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list row whose clicks go through ClickHandler.
 */
public abstract class ItemHolder extends RecyclerView.ViewHolder {
    public ItemHolder(View itemView) {
        super(itemView);
    }
}
