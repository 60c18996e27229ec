// Stand-in for the AtomicHelper of Guava's AbstractFuture: sets the fields of waiter nodes.
package unnamed;

public final class FutureBase {
    public static final FutureBase ATOMIC = new FutureBase();

    public void setThread(ThreadNode node, Thread thread) {
        node.thread = thread;
    }
}
