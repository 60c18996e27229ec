/*
 * Keeps the row's view, its owning RecyclerView, shadow links to another holder, and a flag word
 * read and written bit by bit.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One list row as ItemAnimatorBase sees it. Flag bits: 4 invalid, 16 not recyclable, 256
 * temporarily detached.
 */
public class ViewHolder {
    public final View itemView;
    public int mFlags;
    public RecyclerView mOwnerRecyclerView;
    public ViewHolder mShadowedHolder;
    public ViewHolder mShadowingHolder;

    public ViewHolder(View itemView) {
        this.itemView = itemView;
    }

    public final boolean isInvalid() {
        return (mFlags & 4) != 0;
    }

    public final boolean isTmpDetached() {
        return (mFlags & 256) != 0;
    }

    public final void setIsRecyclable(boolean recyclable) {
        // For example, flags 4 with recyclable false become 20; with recyclable true, bit 16 is
        // cleared and 4 is kept.
        mFlags = recyclable ? mFlags & ~16 : mFlags | 16;
    }
}
