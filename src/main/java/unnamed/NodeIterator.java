package unnamed;

import java.util.Iterator;

/**
 * Walks a chain of LinkedEntry nodes from next up to and including last. It follows node.next when
 * direction is 0 and node.previous otherwise. As an EntryRemovalListener it is told of each
 * removed node and moves its next and last pointers off that node, so iteration can continue while
 * entries are removed.
 */
public final class NodeIterator extends EntryRemovalListener implements Iterator {

    public final int direction;
    public LinkedEntry next;
    public LinkedEntry last;

    public NodeIterator(LinkedEntry next, LinkedEntry last, int direction) {
        this.direction = direction;
        this.last = last;
        this.next = next;
    }

    @Override
    public final void remove(LinkedEntry node) {
        if (last == node && node == next) next = last = null;

        // If the removed node was the last, we need to update it
        if (last == node) {
            // last steps opposite to the walking direction used by nextOf, so the end point moves
            // back toward next rather than past it.
            switch (direction) {
                case 0: {
                    last = last.previous;
                } break;
                default: {
                    last = last.next;
                }
            }
        }

        // If the removed node was the next, we need to update it
        if (next == node) {
            if (next == last || last == null) {
                next = null;
            } else {
                // Steps past the removed node in the walking direction, unless it was the end
                // point, in which case iteration ends.
                next = nextOf(next);
            }
        }
    }

    @Override
    public final boolean hasNext() {
        return next != null;
    }

    @Override
    public final Object next() {
        final LinkedEntry n = next;
        // Returns the current node and stops after handing out last. With next A and last C,
        // iteration yields A, B, C, and then hasNext is false.
        if (next == last || last == null) {
            next = null;
        } else {
            next = nextOf(next);
        }
        return n;
    }

    public final LinkedEntry nextOf(LinkedEntry node) {
        switch (direction) {
            case 0: {
                return node.next;
            }
            default: {
                return node.previous;
            }
        }
    }
}
