// Stand-in for Lottie's KeyPathElement: a content found by key path and given value callbacks.
package unnamed;

import java.util.ArrayList;

public interface KeyPathElement {
    void resolveKeyPath(KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath);

    <T> void addValueCallback(T property, ValueProvider callback);
}
