/*
 * Linked node holding a thread: the no-arg constructor stores the calling thread, and the int
 * constructor leaves it null.
 */
package unnamed;

public final class ThreadNode {
    public volatile Thread thread;
    public volatile ThreadNode next;

    public static final ThreadNode SENTINEL = new ThreadNode(0);

    public ThreadNode() {
        AtomicHelper.ATOMIC.setThread(this, Thread.currentThread());
    }

    public ThreadNode(int i) {
    }
}
