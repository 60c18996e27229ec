/*
 * A single callback with no arguments, for the moment the caller may continue.
 */
package unnamed;

/**
 * Told when a full-screen ad has gone away, or when none was shown, so the caller can go on.
 */
public interface DismissListener {
    void onDismiss();
}
