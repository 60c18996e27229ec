/*
 * Base for item animators that, besides the abstract animation hooks, can pull a holder's view out
 * of a RecyclerView and recycle it. removeViewImmediately reaches the RecyclerView through
 * adapterHelper, finds and unhides the view through childHelper, and unscraps and recycles the
 * holder through recycler. Subclasses supply animateAdd, animateChange, isRunning and
 * runPendingAnimations.
 */
package unnamed;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ItemAnimatorBase {
    /**
     * Its target is cast to RecyclerView; while it is null, removeViewImmediately does nothing.
     */
    public ViewHolderAdapter adapterHelper;
    public ArrayList pendingAnimations;
    public long addDuration;
    public long removeDuration;
    public long changeDuration;
    public long moveDuration;
    // The RecyclerView keeps its own child list and recycler to itself; these are the ones this
    // animator works with.
    public ChildHelper childHelper;
    public RecycleListener recycler;

    public static void clearViewHolder(ViewHolder viewHolder) {
        RecyclerView recyclerView;
        int i = viewHolder.mFlags;
        // Invalid holders return at once.
        if (viewHolder.isInvalid()) {
            return;
        }
        if ((i & 4) == 0 && (recyclerView = viewHolder.mOwnerRecyclerView) != null) {
            recyclerView.getChildAdapterPosition(viewHolder.itemView);
        }
    }

    public abstract boolean animateChange(ViewHolder viewHolder, ViewHolder viewHolder2, ItemInfo itemInfo, ItemInfo itemInfo2);

    public abstract void animateAdd(ViewHolder viewHolder);

    public abstract boolean isRunning();

    public abstract void runPendingAnimations();

    public final void removeViewImmediately(ViewHolder viewHolder) {
        boolean z;
        ViewHolderAdapter viewHolderAdapter = this.adapterHelper;
        if (viewHolderAdapter != null) {
            viewHolder.setIsRecyclable(true);
            // Clears the link to the shadowed holder only when this holder is not itself shadowing
            // another; the shadowing link is always cleared.
            if (viewHolder.mShadowedHolder != null && viewHolder.mShadowingHolder == null) {
                viewHolder.mShadowedHolder = null;
            }
            viewHolder.mShadowingHolder = null;
            // Holders with bit 16 of mFlags set keep their view in place.
            if ((viewHolder.mFlags & 16) == 0) {
                RecyclerView recyclerView = (RecyclerView) viewHolderAdapter.target;
                // Layout requests are held back during removal and released by
                // suppressLayout(false) below.
                recyclerView.suppressLayout(true);
                View view = viewHolder.itemView;
                ChildHelper childHelper = this.childHelper;
                ChildHelperCallback callback = (ChildHelperCallback) childHelper.mCallback;
                RecyclerView recyclerView2 = callback.recyclerView;
                int indexOfChild = recyclerView2.indexOfChild(view);
                // A view that is not a child of the RecyclerView is only unhidden, yet still
                // counts as removed and is recycled.
                if (indexOfChild == -1) {
                    childHelper.unhideViewInternal(view);
                    z = true;
                } else {
                    BucketState bucketState = (BucketState) childHelper.mBucket;
                    // A child is removed only if the bucket marks it hidden; a visible child is
                    // left in place and z stays false.
                    if (bucketState.get(indexOfChild)) {
                        bucketState.remove(indexOfChild);
                        childHelper.unhideViewInternal(view);
                        callback.removeViewAt(indexOfChild);
                        z = true;
                    } else {
                        z = false;
                    }
                }
                if (z) {
                    RecycleListener recycleListener = this.recycler;
                    // Unscrapping comes first so the holder is no longer held as scrap when it is
                    // recycled.
                    recycleListener.unscrapView(viewHolder);
                    recycleListener.recycleViewHolderInternal(viewHolder);
                    if (Log.isLoggable("RecyclerView", Log.VERBOSE)) {
                        Objects.toString(view);
                        recyclerView.toString();
                    }
                }
                recyclerView.suppressLayout(false);
                // Only when the view was not removed and its holder is temporarily detached does
                // the layout manager remove the detached view.
                if (z || !viewHolder.isTmpDetached()) {
                    return;
                }
                recyclerView.getLayoutManager().removeDetachedView(view);
            }
        }
    }
}
