/*
 * Draws a dimmed layer over the whole view, with a transparent window cut out at the scan
 * rectangle. setRect stores the window and invalidates the view. onDraw then paints the layer into
 * a fresh bitmap, clears the window from it with the CLEAR transfer mode, and draws the bitmap
 * onto the view's canvas. getBitmap returns the latest layer, or null before the first draw.
 */
package com.evvolor.qrcodescanner.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.evvolor.qrcodescanner.R;


public class ViewOverLay extends View {

    /**
     * Replaced on every draw with a bitmap of the view's current size.
     */
    public Bitmap overlayBitmap;
    public RectF clipRect;

    public ViewOverLay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Bitmap getBitmap() {
        return overlayBitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Bitmap.createBitmap throws IllegalArgumentException if the view has zero width or
        // height.
        overlayBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas overlayCanvas = new Canvas(overlayBitmap);

        RectF overlayRect = new RectF(0, 0, getWidth(), getHeight());
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.colorScan));
        overlayCanvas.drawRect(overlayRect, paint);

        // Clear the scan window out of the dimmed overlay
        paint.setColor(Color.TRANSPARENT);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        if (clipRect != null) {
            // Corner radii of 0 make a plain rectangle; with no rect set, nothing is cleared and
            // the whole view stays dimmed.
            overlayCanvas.drawRoundRect(clipRect, 0, 0, paint);
        }
        if (overlayBitmap != null) {
            canvas.drawBitmap(overlayBitmap, 0, 0, null);
        }
    }

    public void setRect(RectF rect) {
        clipRect = rect;
        invalidate();
    }

}
