/*
 * Single-method factory for app-side peers, returned as Object.
 */
package unnamed;

/**
 * Creates the peer object that stands for a WebView channel on the app side.
 */
public interface PeerFactory {
    Object createPeer();
}
