// Stand-in for CameraX's lifecycle camera repository: the bound cameras by owner.
package unnamed;

import java.util.HashMap;

public final class CameraRepository {
    public final Object lock = new Object();
    public final HashMap cameras = new HashMap();

    /**
     * Drops the cameras registered for owner.
     */
    public final void unregister(QrScanFragment owner) {
        synchronized (lock) {
            cameras.keySet().removeIf(key -> ((CameraKey) key).owner == owner);
        }
    }
}
