/*
 * Single-method interface: implementers get a ResultCallback to report their result through.
 */
package unnamed;

/**
 * Takes the callback that a result (such as the saved image's path) is delivered to.
 */
public interface Consumer {
    void onResult(ResultCallback callback);
}
