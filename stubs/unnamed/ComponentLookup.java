// Stand-in for the Firebase components library's container: the registered component of a type.
package unnamed;

public interface ComponentLookup {
    Object get(Class type);
}
