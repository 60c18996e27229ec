/*
 * Key type with one shared instance; every SingletonKey is equal to every other and they all share
 * one hash.
 */
package unnamed;

public final class SingletonKey extends KeyBase {
    public static final SingletonKey INSTANCE = new SingletonKey();

    public final boolean equals(Object obj) {
        return obj instanceof SingletonKey;
    }

    public final int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
