// Stand-in for CameraX's lifecycle camera key: the owner a camera is bound for.
package unnamed;

public final class CameraKey {
    public final QrScanFragment owner;

    public CameraKey(QrScanFragment owner) {
        this.owner = owner;
    }
}
