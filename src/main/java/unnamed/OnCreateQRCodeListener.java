package unnamed;

/**
 * What ViewCreateQrCode is given to create a code with; the create screen passes a
 * CreateQrCodeCallback.
 */
public interface OnCreateQRCodeListener {
}
