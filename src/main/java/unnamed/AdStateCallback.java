/*
 * Connects the process lifecycle to AdState and serves as its own DismissListener, so the app-open
 * ad it asks for needs no follow-up step after it closes.
 */
package unnamed;

import android.app.Application;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Process lifecycle observer: each time the app comes to the foreground, AdState may show the
 * app-open ad. Nothing is left to do once that ad is dismissed.
 */
public class AdStateCallback implements LifecycleEventObserver, DismissListener {
    public final AdState adState;
    public final Application application;

    public AdStateCallback(AdState adState, Application application) {
        this.adState = adState;
        this.application = application;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        // Only ON_START reacts; ON_RESUME, ON_STOP and the other events are ignored, so the ad is
        // tried once per return to the foreground.
        if (event == Lifecycle.Event.ON_START) {
            adState.showAdIfAvailable(this);
        }
    }

    @Override
    public void onDismiss() {
    }
}
