/*
 * Handles a failed scan task by printing its stack trace, and reads one saved flag from the shared
 * preferences.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Logs a failed scan. isGalleryDenied reads whether the gallery permission was refused before.
 */
public final class FailureListener implements OnFailureListener {
    @Override
    public void onFailure(@NonNull Exception e) {
        e.printStackTrace();
    }

    public static boolean isGalleryDenied() {
        // A missing key reads as false, meaning not denied.
        return SettingsProvider.mPrefs.getBoolean("KEY_DENIED_GALLERY", false);
    }
}
