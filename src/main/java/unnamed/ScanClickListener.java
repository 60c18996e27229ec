/*
 * Click handler for the scan screen, with one instance per button and kind picking the action. It
 * toggles the flash, opens the gallery or asks for gallery permission, and sends the user from the
 * permission overlays to the app's system settings page. The gallery path uses the
 * KEY_DENIED_GALLERY preference, read through FailureListener.isGalleryDenied, to tell a first
 * refusal from a permanent one.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * The scan screen's buttons: 0 flash, 1 gallery, 2 camera overlay Allow, 3 gallery overlay Allow,
 * 4 gallery overlay close.
 */
public final class ScanClickListener implements View.OnClickListener {
    public final QrScanFragment fragment;
    public final int kind;

    public ScanClickListener(QrScanFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Kinds outside 0 to 4 do nothing.
        switch (kind) {
            case 0:
                // The field is flipped first, so setFlashState receives the new state.
                fragment.flashOn = !fragment.flashOn;
                fragment.setFlashState(fragment.flashOn);
                break;
            case 1:
                // Same rule as the camera in onResume: with every permission held (always from
                // TIRAMISU, whose array is empty) the picker opens; else the system is asked while
                // it still may, and the overlay is shown once it won't.
                boolean granted = true;
                // Every permission is checked; any one missing clears granted.
                for (String permission : fragment.galleryPermissions) {
                    if (ContextCompat.checkSelfPermission(fragment.requireContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                        granted = false;
                    }
                }
                if (granted) {
                    fragment.openGallery();
                    break;
                }
                // Reached only with a non-empty array, so index 0 exists.
                boolean rationale = fragment.shouldShowRequestPermissionRationale(fragment.galleryPermissions[0]);
                if (!FailureListener.isGalleryDenied()) {
                    // Written only while the stored flag is false, so once true it stays true.
                    SettingsProvider.mPrefs.edit().putBoolean("KEY_DENIED_GALLERY", rationale).apply();
                }
                // Trace: on the first try, rationale and the stored flag are both false, so the
                // system is asked. After one refusal, rationale is true and true is stored, so it
                // is asked again. After a permanent refusal, rationale is false but the flag is
                // still true, so the overlay shows.
                if (rationale == FailureListener.isGalleryDenied()) {
                    fragment.requestPermissions(fragment.galleryPermissions, QrScanFragment.REQUEST_GALLERY);
                } else {
                    fragment.galleryPermissionOverlay.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
            case 3:
                // Allow opens the app's system settings; on return onResume checks again (the
                // gallery once permissionCheckPending is set).
                if (kind == 2) {
                    fragment.cameraPermissionOverlay.setVisibility(View.GONE);
                } else {
                    fragment.galleryPermissionOverlay.setVisibility(View.GONE);
                    fragment.permissionCheckPending = true;
                }
                // The package URI opens this app's own details page in system settings.
                fragment.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        Uri.fromParts("package", fragment.requireContext().getPackageName(), null)));
                break;
            case 4:
                // Only hides the overlay; no permission is requested.
                fragment.galleryPermissionOverlay.setVisibility(View.GONE);
                break;
        }
    }
}
