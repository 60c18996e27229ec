/*
 * A single shared instance; invoke inflates without a parent and wraps the root view, returning
 * the binding as Object.
 */
package unnamed;

import android.view.LayoutInflater;

import com.evvolor.qrcodescanner.R;

/**
 * Inflates the splash layout into its ScreenBinding.
 */
public final class BindingInflater {
    public static final BindingInflater INSTANCE = new BindingInflater();

    public final Object invoke(LayoutInflater inflater) {
        return new ScreenBinding(inflater.inflate(R.layout.activity_splash, null, false));
    }
}
