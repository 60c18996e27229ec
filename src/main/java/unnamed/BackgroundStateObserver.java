/*
 * Reacts to app-wide background and foreground changes reported by Play services'
 * BackgroundDetector. It walks every AppContainer in the shared map while holding
 * AppContainer.lock. For each container already started, it goes through the container's listener
 * entries, and on a return to the foreground it flushes the pending tasks of each entry's
 * container.
 */
package unnamed;

import com.google.android.gms.common.api.internal.BackgroundDetector;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

public final class BackgroundStateObserver implements BackgroundDetector.BackgroundStateChangeListener {
    /**
     * A shared slot for an observer instance; AtomicReference gives atomic reads and updates
     * across threads.
     */
    public static final AtomicReference<BackgroundStateObserver> current = new AtomicReference<>();

    @Override // com.google.android.gms.common.api.internal.BackgroundDetector.BackgroundStateChangeListener
    public final void onBackgroundStateChanged(boolean background) {
        synchronized (AppContainer.lock) {
            // Copying the values gives the loop a fixed set of containers, even if the map changes
            // meanwhile.
            for (AppContainer appContainer : new ArrayList<>(AppContainer.containers.values())) {
                if (appContainer.started.get()) {
                    // A CopyOnWriteArrayList iterator walks a snapshot, so entries added or
                    // removed during the loop neither show up nor throw.
                    Iterator<ListenerEntry> it = ((CopyOnWriteArrayList<ListenerEntry>) appContainer.listeners).iterator();
                    while (it.hasNext()) {
                        AppContainer appContainer2 = it.next().container;
                        // Going to the background does no work here; only background == false
                        // reaches flushPending.
                        if (background) {
                            appContainer2.getClass();
                        } else {
                            ((UnlockAwareTaskRunner) appContainer2.unlockRunner.get()).flushPending();
                        }
                    }
                }
            }
        }
    }
}
