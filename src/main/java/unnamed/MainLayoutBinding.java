/*
 * Manual binding that looks up the ad container once in the given root; the caller supplies an
 * already inflated activity_main view.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import com.evvolor.qrcodescanner.R;

/**
 * The views of activity_main, bound on the screen's own layout.
 */
public final class MainLayoutBinding {
    public final View root;
    public final LinearLayout adContainer;

    public MainLayoutBinding(View root) {
        this.root = root;
        this.adContainer = root.findViewById(R.id.adView_container);
    }
}
