/*
 * Feeds frames to one scanner client, created together with the analyzer, and forwards each
 * successful result list to QrScanFragment; failures go to a ScanFailureListener.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

/**
 * Reads each camera frame with the barcode scanner, on the analysis executor's thread. The codes
 * found reach the fragment on the main thread, where the scanner's task reports.
 */
public final class FrameAnalyzer implements OnSuccessListener {
    public final QrScanFragment fragment;
    public final CodeScanner scanner = RxChecks.getClient(new ScannerOptions(0));

    public FrameAnalyzer(QrScanFragment fragment) {
        this.fragment = fragment;
    }

    public final void analyze(BitmapImage frame) {
        // Returns without waiting; the result comes later through onSuccess.
        scanner.process(frame).addOnSuccessListener(this).addOnFailureListener(new ScanFailureListener(24));
    }

    @Override
    public final void onSuccess(Object barcodes) {
        // The task result is taken to be a List and passed on unchanged.
        fragment.onBarcodesDetected((List) barcodes);
    }
}
