// Stand-in for the AtomicHelper of Guava's AbstractFuture: sets the fields of waiter nodes.
package unnamed;

public final class AtomicHelper {
    public static final AtomicHelper ATOMIC = new AtomicHelper();

    public void setThread(ThreadNode node, Thread thread) {
        node.thread = thread;
    }
}
