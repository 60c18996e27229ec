// Stand-in for CameraX's DeferrableSurface: a surface shared by sessions, counting its users.
package unnamed;

public class DeferrableSurface {
    public int useCount;

    /**
     * Never throws in this stub, unlike CameraX, which throws once the surface is closed.
     */
    public synchronized void incrementUseCount() throws CaptureException {
        useCount++;
    }

    public synchronized void decrementUseCount() {
        useCount--;
    }
}
