/*
 * A resolvable future that describes its pending state by reading the completer through a weak
 * reference. pendingToString reports the completer's tag, or says the completer was garbage
 * collected once the reference has been cleared.
 */
package unnamed;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class WeakCompleterFuture extends AbstractResolvableFuture {
    public final CompleterBackedFuture completerRef;

    public WeakCompleterFuture(CompleterBackedFuture completerRef) {
        this.completerRef = completerRef;
    }

    @Override
    public final String pendingToString() {
        ResultHandler completer = (ResultHandler) completerRef.weakCompleter.get();
        if (completer == null) {
            return "Completer object has been garbage collected, future will fail soon";
        }
        return "tag=[" + completer.tag + "]";
    }
}
