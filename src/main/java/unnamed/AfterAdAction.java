/*
 * A DismissListener that carries its target and an optional payload, and on dismissal branches on
 * kind to act on that target.
 */
package unnamed;

import android.content.Intent;

import com.evvolor.qrcodescanner.ui.activities.result.ResultCodeActivity;

/**
 * Runs once a full-screen ad is dismissed (or was not shown).
 * kind 18: the splash opens the next screen.
 * kind 24: the scan fragment opens the result screen with the scanned code (item).
 */
public final class AfterAdAction implements DismissListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public AfterAdAction(Object target, int kind) {
        this(target, null, kind, false);
    }

    /**
     * The boolean argument is not stored.
     */
    public AfterAdAction(Object target, Object item, int kind, boolean unused) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        switch (kind) {
            case 18:
                ((BaseSplashActivity) target).openNextScreen();
                return;
            // Every kind other than 18 takes this branch, so target must be a QrScanFragment and
            // item a ScanItem, or a cast throws ClassCastException; a null item passes the cast.
            default:
                QrScanFragment fragment = (QrScanFragment) target;
                Intent intent = new Intent(fragment.requireActivity(), ResultCodeActivity.class);
                intent.putExtra("KEY_CODE_MODEL", (ScanItem) item);
                fragment.startActivity(intent);
        }
    }
}
