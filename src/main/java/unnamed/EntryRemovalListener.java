/*
 * Subclasses implement remove, which receives the node that is about to be unlinked.
 */
package unnamed;

/**
 * Told before a node leaves the list it walks, so it can step past it.
 */
public abstract class EntryRemovalListener {
    public abstract void remove(LinkedEntry node);
}
