// Stand-in for CameraX's PreviewView: a plain frame the camera preview would show in.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {
    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the view itself in this stub; CameraX returns a Preview.SurfaceProvider.
     */
    public PreviewView getSurfaceProvider() {
        return this;
    }
}
