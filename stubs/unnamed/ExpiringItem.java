// Stand-in for a pooled entry that expires, at expirationTime on the System.nanoTime scale.
package unnamed;

public class ExpiringItem {
    public long expirationTime;
}
