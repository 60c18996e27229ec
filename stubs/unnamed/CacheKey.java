// Stand-in for Glide's DataCacheKey: the disk cache key of source data, its key plus signature.
package unnamed;

public final class CacheKey implements Key {
    public final Key sourceKey;
    public final Key signature;

    public CacheKey(Key sourceKey, Key signature) {
        this.sourceKey = sourceKey;
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CacheKey && sourceKey.equals(((CacheKey) o).sourceKey)
                && signature.equals(((CacheKey) o).signature);
    }

    @Override
    public int hashCode() {
        return 31 * sourceKey.hashCode() + signature.hashCode();
    }
}
