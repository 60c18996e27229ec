// Stand-in for CameraX's provider initialisation resolver; kind 17 is the only kind.
package unnamed;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class IndexedResolver {
    public final Object target;
    public final Object arg;

    public IndexedResolver(Object target, Object arg, int kind, boolean unused) {
        this.target = target;
        this.arg = arg;
    }

    /**
     * Kind 17: the stand-in camera system is ready at once, so the provider (target) gets it and
     * the future completes with it.
     */
    public final void attachCompleter(CallbackToFutureAdapter.Completer completer) {
        ((CameraProvider) target).cameraSystem = (CameraSystem) arg;
        completer.set(arg);
    }
}
