// Stand-in for the Firebase transport library's function interface: turns one value into another.
package unnamed;

public interface ValueFunction {
    Object apply(Object value);
}
