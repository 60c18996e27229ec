/*
 * Supplies two steps of opening a camera capture session. apply, as an AsyncFunction, asks
 * CameraSessions to open a session on the stored CameraDevice with the stored config and surfaces.
 * attachCompleter, as a CallbackToFutureAdapter resolver, claims the surfaces for the
 * CaptureSession, stores the completer that will finish the future, and starts session creation
 * through the callback.
 */
package unnamed;

import android.hardware.camera2.CameraDevice;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.util.Preconditions;

import java.util.List;

/**
 * Two roles chosen by constructor. apply needs the ImageListener and CameraDevice form, and
 * attachCompleter needs the CaptureSession and ConsentCallback form. Otherwise a cast fails.
 */
public final class SessionOpenAction implements AsyncFunction, CallbackToFutureAdapter.Resolver {
    public final Object owner;
    public final List surfaces;
    /**
     * CameraDevice in the apply form, ConsentCallback in the attachCompleter form.
     */
    public final Object target;
    public final SessionConfig sessionConfig;

    public SessionOpenAction(ImageListener imageListener, CameraDevice cameraDevice, SessionConfig sessionConfig, List list) {
        this.owner = imageListener;
        this.target = cameraDevice;
        this.sessionConfig = sessionConfig;
        this.surfaces = list;
    }

    public SessionOpenAction(CaptureSession captureSession, List list, ConsentCallback consentCallback, SessionConfig sessionConfig) {
        this.owner = captureSession;
        this.surfaces = list;
        this.target = consentCallback;
        this.sessionConfig = sessionConfig;
    }

    @Override // unnamed.AsyncFunction
    public final ListenableFuture apply(Object obj) {
        List list = (List) obj;
        ImageListener imageListener = (ImageListener) this.owner;
        // The CameraSessions instance is taken from the listener's target field.
        return CameraSessions.openCaptureSession((CameraSessions) imageListener.target, (CameraDevice) this.target, this.sessionConfig, this.surfaces);
    }

    @Override // androidx.concurrent.futures.CallbackToFutureAdapter.Resolver
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completerContext) throws CaptureException, CaptureFailure {
        CaptureSession captureSession = (CaptureSession) this.owner;
        List list = this.surfaces;
        ConsentCallback consentCallback = (ConsentCallback) this.target;
        SessionConfig sessionConfig = this.sessionConfig;
        String result;
        synchronized (captureSession.lock) {
            synchronized (captureSession.lock) {
                // Surfaces from an earlier open are released before the new ones are counted.
                captureSession.releaseDeferrableSurfaces();
                if (!list.isEmpty()) {
                    int i = 0;
                    // Example: with surfaces [a, b, c], if b throws, only a is decremented below
                    // before the exception propagates.
                    try {
                        do {
                            ((DeferrableSurface) list.get(i)).incrementUseCount();
                            i++;
                        } while (i < list.size());
                    } catch (CaptureException e) {
                        // roll back the surfaces that were already acquired
                        for (int i2 = i - 1; i2 >= 0; i2--) {
                            ((DeferrableSurface) list.get(i2)).decrementUseCount();
                        }
                        throw e;
                    }
                }
                // Stored only once every use count has gone up.
                captureSession.heldSurfaces = list;
            }
            // The completer may be set only once per session; a second call throws
            // IllegalStateException.
            Preconditions.checkState(captureSession.openCompleter == null, "The openCaptureSessionCompleter can only set once!");
            captureSession.openCompleter = completerContext;
            ((CaptureSessionCallback) consentCallback.impl).createCaptureSession(sessionConfig);
            // The returned string becomes the future's description for debugging.
            result = "openCaptureSession[session=" + captureSession + "]";
        }
        return result;
    }
}
