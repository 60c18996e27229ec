// Stand-in for Lottie's ValueCallbackKeyframeAnimation: a value only its callback supplies.
package unnamed;

public final class CallbackAnimation extends BaseAnimation {
    public CallbackAnimation(ValueProvider callback, Object value) {
        this.valueCallback = callback;
        this.value = value;
    }
}
