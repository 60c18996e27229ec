// Stand-in for Realm's RealmObjectProxy. The store here keeps plain objects, so none is a proxy.
package unnamed;

public interface ManagedProxy {
    void prepare();
}
