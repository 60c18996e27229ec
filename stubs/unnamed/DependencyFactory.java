// Stand-in for the Firebase components library's component factory: builds a component from the others.
package unnamed;

public interface DependencyFactory {
    Object buildTransport(ComponentLookup lookup);
}
