// Stand-in for Lottie's BaseKeyframeAnimation: an animated value and the contents told of changes.
package unnamed;

import java.util.ArrayList;

public class BaseAnimation {
    public final ArrayList listeners = new ArrayList();
    /** 0 to 1. */
    public float progress;
    public Object value;
    /** When set, supplies the value instead. */
    public ValueProvider valueCallback;

    public Object getValue() {
        // Returns the stored value or the callback's value, while Lottie's animation interpolates
        // its keyframes at the current progress.
        return valueCallback != null ? valueCallback.getValue() : value;
    }

    public void addUpdateListener(DrawableContent listener) {
        listeners.add(listener);
    }

    public void addListener(DrawableContent listener) {
        addUpdateListener(listener);
    }

    public void setValueCallback(ValueProvider callback) {
        valueCallback = callback;
        for (Object listener : listeners) {
            ((DrawableContent) listener).onValueChanged();
        }
    }

    public void setCallback(ValueProvider callback) {
        setValueCallback(callback);
    }
}
