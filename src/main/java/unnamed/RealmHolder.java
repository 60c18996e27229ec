/*
 * Wraps a single item object and keeps it unchanged for a later write.
 */
package unnamed;

/**
 * The object a store write inserts or updates (ViewHolderAdapter.writeRealmObject).
 */
public class RealmHolder {
    public final Object item;

    public RealmHolder(Object item) {
        this.item = item;
    }
}
