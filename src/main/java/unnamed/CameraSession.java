package unnamed;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Links a camera use case to a queue of pending requests and a list of listeners. The constructor,
 * close and processQueue each begin with RxChecks.checkMainThread, so this state is used from the
 * main thread. An image event is not handled in place but posted to the main-thread executor as a
 * TaskRunnable. processQueue returns early while closed, while the held output reports zero
 * capacity, or when no request is queued.
 */
public final class CameraSession implements ImageReaderListener {
    public final ArrayList listeners;
    public final ArrayDeque pendingRequests = new ArrayDeque<>();
    public OutputHolder cameraHolder;
    public boolean closed = false;

    @Override
    public final void onEvent(ImageRef imageReference) {
        // Moves the reaction to the main thread, where the queue and listeners are used.
        AppLogger.mainThreadExecutor().execute(new TaskRunnable(this, 8));
    }

    public final void close() {
        RxChecks.checkMainThread();
        CaptureException error = new CaptureException("Camera is closed.", null);
        Iterator it = pendingRequests.iterator();
        if (it.hasNext()) {
            throw BarcodeUtils.unexpectedType(it);
        }
        pendingRequests.clear();
        Iterator it1 = new ArrayList(listeners).iterator();
        if (it1.hasNext()) {
            BarcodeUtils.requireNull(it1.next());
            throw null;
        }
    }

    public final void processQueue() {
        RxChecks.checkMainThread();
        if (closed) {
            return;
        }
        OutputHolder cameraHolder = this.cameraHolder;
        // getClass() forces a NullPointerException here when no holder has been set, before the
        // cast below.
        cameraHolder.getClass();
        RxChecks.checkMainThread();
        CaptureOutput surfaceOutput = (CaptureOutput) cameraHolder.target;
        // With zero capacity the output can take nothing, so the queue is left untouched.
        if (surfaceOutput.getCapacity() == 0) {
            return;
        }
        ArrayDeque arrayDeque = pendingRequests;
        if (arrayDeque.poll() == null) {
            return;
        }
        throw new ClassCastException();
    }

    public CameraSession(CameraUseCase internalCameraUseCase) {
        RxChecks.checkMainThread();
        this.listeners = new ArrayList<>();
    }
}
