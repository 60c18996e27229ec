/*
 * Serves as a value key. Two keys are equal when their first and second classes are equal and
 * their third classes are both null or equal. hashCode combines the same three values with the
 * multiply-by-31 scheme, so equal keys hash alike.
 */
package unnamed;

/**
 * A key made of three classes; the third may be null.
 */
public final class MultiClassKey {
    /**
     * The fields are public and mutable. Changing one after the key is stored in a hash-based map
     * changes its hash, and lookups for it then fail.
     */
    public Class first;
    public Class second;
    public Class third;

    public MultiClassKey(Class first, Class second, Class third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || MultiClassKey.class != o.getClass()) return false;

        MultiClassKey that = (MultiClassKey) o;

        // first and second must be non-null; a null in either makes equals and hashCode throw
        // NullPointerException.
        if (!first.equals(that.first)) return false;
        if (!second.equals(that.second)) return false;
        if (!EqualityUtils.bothNullOrEqual(third, that.third)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        result = 31 * result + (third != null ? third.hashCode() : 0);
        return result;
    }

    @Override
    public final String toString() {
        return "MultiClassKey{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }

    /**
     * Leaves all three fields null, so equals and hashCode throw until first and second are set.
     */
    public MultiClassKey() {}
}
