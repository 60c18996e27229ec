// Stand-in for the Firebase transport library's consumer of a state handle.
package unnamed;

public interface HandleConsumer {
    void accept(StateHandle handle);
}
