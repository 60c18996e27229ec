/*
 * Wraps value providers so the first value produced is cached and shared.
 */
package unnamed;

public final class Providers {
    /**
     * The first value of provider is kept and handed out on every later call.
     */
    public static ValueProvider singleton(ValueProvider provider) {
        Object[] cache = new Object[1];
        return () -> {
            // Locking on the array makes concurrent first calls run the provider only once.
            synchronized (cache) {
                // Null means not yet made, so a provider that returns null is asked again on the
                // next call.
                if (cache[0] == null) {
                    cache[0] = provider.getValue();
                }
                return cache[0];
            }
        };
    }
}
