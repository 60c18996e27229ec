// Stand-in for ML Kit's BarcodeScannerOptions: the formats asked for (0 = all).
package unnamed;

public final class ScannerOptions {
    public final int formats;

    public ScannerOptions(int formats) {
        this.formats = formats;
    }
}
