// Stand-in for CameraX's camera system: one back camera whose frames come from the picture file the system property "camera.picture" names (none without it).
package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;

public final class CameraSystem {
    public static final int LENS_BACK = 1;
    public final Context context;

    public CameraSystem(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Sends one frame, the named picture, to an active analysis use case, on its analyzer's
     * executor.
     */
    public final void deliverFrame(AnalysisUseCase analysis) {
        String picture = System.getProperty("camera.picture");
        if (picture == null || !analysis.active) {
            return;
        }
        Executor executor;
        ImageListener listener;
        synchronized (analysis.analyzerSlot.lock) {
            executor = analysis.analyzerSlot.executor;
            listener = analysis.analyzerSlot.listener;
        }
        executor.execute(() -> {
            try {
                listener.analyze(BitmapImage.fromUri(context, Uri.fromFile(new File(picture))));
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
