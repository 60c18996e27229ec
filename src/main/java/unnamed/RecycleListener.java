/*
 * Two callbacks a view-holder pool uses to take rows back for reuse.
 */
package unnamed;

/**
 * Takes rows off the scrap list and back into the pool.
 */
public interface RecycleListener {
    void unscrapView(ViewHolder viewHolder);

    void recycleViewHolderInternal(ViewHolder viewHolder);
}
