/*
 * Keeps the scan overlay's clear rectangle aligned with the scan frame view after every layout
 * pass.
 */
package unnamed;

import android.graphics.RectF;
import android.view.View;
import android.view.ViewTreeObserver;

import com.evvolor.qrcodescanner.view.ViewOverLay;

/**
 * Each time the layout settles, cuts the overlay's clear window where the scan frame lies, inside
 * its corner padding (pixels).
 */
public final class ScanRectLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final QrScanFragment fragment;
    public final float padding;

    public ScanRectLayoutListener(QrScanFragment fragment, float padding) {
        this.fragment = fragment;
        this.padding = padding;
    }

    @Override
    public final void onGlobalLayout() {
        View frame = fragment.scanRectLayout;
        ViewOverLay overlay = fragment.scanOverlay;
        int[] frameAt = new int[2];
        int[] overlayAt = new int[2];
        frame.getLocationInWindow(frameAt);
        overlay.getLocationInWindow(overlayAt);
        // Window coordinates of both views, so the frame may sit at any depth of the layout.
        float left = frameAt[0] - overlayAt[0] + padding;
        float top = frameAt[1] - overlayAt[1] + padding;
        // Example: frame at 100,300 in the window, overlay at 0,80, frame 600 by 600, padding 20.
        // That gives left 120, top 240, right 680, bottom 800. Padding comes off every side, so a
        // frame narrower than twice the padding gives right less than left.
        overlay.setRect(new RectF(left, top, left + frame.getWidth() - 2 * padding, top + frame.getHeight() - 2 * padding));
    }
}
