// Stand-in for ML Kit's InputImage: the picture's luminance, as ZXing reads it.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import com.google.zxing.LuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.InputStream;

import javax.imageio.ImageIO;

public final class BitmapImage {
    public final LuminanceSource source;

    public BitmapImage(LuminanceSource source) {
        this.source = source;
    }

    public BitmapImage(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Takes no rotation, unlike ML Kit's InputImage.fromBitmap, which needs one in degrees.
        this.source = new RGBLuminanceSource(width, height, pixels);
    }

    /**
     * Reads the picture the uri names (PNG, JPEG, GIF or BMP).
     */
    public static BitmapImage fromUri(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BufferedImage image = in != null ? ImageIO.read(in) : null;
            if (image == null) {
                throw new IOException("Can't read an image from " + uri);
            }
            return new BitmapImage(new BufferedImageLuminanceSource(image));
        }
    }
}
