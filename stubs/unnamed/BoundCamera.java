// Stand-in for CameraX's lifecycle camera: the use cases bound for one owner.
package unnamed;

public final class BoundCamera {
    public final Object lock = new Object();
    public final UseCaseAdapter useCaseAdapter = new UseCaseAdapter();
    public final QrScanFragment owner;

    public BoundCamera(QrScanFragment owner) {
        this.owner = owner;
    }
}
