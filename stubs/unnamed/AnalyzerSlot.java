// Stand-in for CameraX's image analysis analyzer holder: the frame listener and the executor it runs on.
package unnamed;

import java.util.concurrent.Executor;

public final class AnalyzerSlot {
    public final Object lock = new Object();
    public ImageListener listener;
    public Executor executor;
}
