// Stand-in for ML Kit's BarcodeScanner: detection is ZXing's, over every format it reads.
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public final class CodeScanner {
    public final ScannerOptions options;

    public CodeScanner(ScannerOptions options) {
        this.options = options;
    }

    /**
     * The codes found in the image: the one ZXing decodes, or none.
     */
    public Task<List<ScannedCode>> process(BitmapImage image) {
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        List<ScannedCode> codes = new ArrayList<>();
        try {
            codes.add(new ScannedCode(new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(image.source)), hints)));
        } catch (ReaderException e) {
            // no code in the image
        }
        return Tasks.forResult(codes);
    }
}
