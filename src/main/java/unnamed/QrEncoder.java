/*
 * Encodes text into a barcode bit matrix with ZXing's MultiFormatWriter. It also serves as a task
 * completion listener that does nothing.
 */
package unnamed;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.Map;

/**
 * Encodes content in the format asked (ZXing). Also the end listener of a scan task, which has
 * nothing left to release.
 */
public final class QrEncoder implements OnCompleteListener {
    /**
     * Set by the constructor; neither method reads it.
     */
    public final int kind;

    public QrEncoder(int kind) {
        this.kind = kind;
    }

    public BitMatrix encode(String content, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) throws WriterException {
        // Creates a new writer on each call, which picks the encoder for the format.
        // WriterException propagates when the content cannot be encoded.
        return new MultiFormatWriter().encode(content, format, width, height, hints);
    }

    @Override
    public void onComplete(Task task) {
    }
}
