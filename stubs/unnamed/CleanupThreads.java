// Stand-in for the daemon thread factory of a connection pool's idle cleanup.
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class CleanupThreads {
    public static final ThreadFactory FACTORY = runnable -> {
        Thread thread = new Thread(runnable, "ExpiringItemCleaner");
        thread.setDaemon(true);
        return thread;
    };
}
