/*
 * Hands out a new single-thread executor on every getValue call; INSTANCE is the one shared
 * factory.
 */
package unnamed;

import java.util.concurrent.Executors;

/**
 * Yields a new single-thread executor.
 */
public final class DefaultExecutorFactory implements ValueProvider {
    public static final DefaultExecutorFactory INSTANCE = new DefaultExecutorFactory();

    @Override
    public Object getValue() {
        return Executors.newSingleThreadExecutor();
    }
}
