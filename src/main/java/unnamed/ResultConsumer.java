/*
 * Receives the outcomes of result-screen tasks and updates the ResultCodeActivity. Kind 2 expects
 * a Bitmap; any other kind expects a file path String. On failure it prints the stack trace, then
 * hides the overlay for kind 2 or shows a toast otherwise.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;

import java.io.File;

/**
 * Kind 2 shows the built code image (or hides its panel when none could be built); kind 1 shares
 * the saved image file.
 */
public final class ResultConsumer implements ResultCallback {
    public final ResultCodeActivity activity;
    public final int kind;

    public ResultConsumer(ResultCodeActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object value) {
        if (kind == 2) {
            // The value is cast to Bitmap; any other type throws ClassCastException.
            activity.previewImage.setImageBitmap((Bitmap) value);
            return;
        }
        String path = (String) value;
        // An empty path counts as a failed save and gets the same message onFailure shows.
        if (path.isEmpty()) {
            activity.showToast("Can't save image");
            return;
        }
        // The file is exposed through the app's FileProvider under the authority package name plus
        // ".fileprovider". The manifest must declare that authority and the file's directory, or
        // getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", new File(path));
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/jpeg");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        // Grants the receiving app read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(intent, "Share QR code"));
    }

    @Override
    public void onFailure(Throwable error) {
        error.printStackTrace();
        if (kind == 2) {
            activity.setOverlayVisible(false);
        } else {
            activity.showToast("Can't save image");
        }
    }
}
