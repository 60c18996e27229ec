/*
 * Callable factory that builds a Peer around the stored boundary interface whenever it is called.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

import java.util.concurrent.Callable;

/**
 * Creates the app-side peer of a reply proxy when the proxy has none yet.
 */
public final class PeerCreator implements Callable<Object> {
    public final JsReplyProxyBoundaryInterface boundaryInterface;
    public final int kind;

    public PeerCreator(JsReplyProxyBoundaryInterface boundaryInterface, int kind) {
        this.boundaryInterface = boundaryInterface;
        this.kind = kind;
    }

    @Override
    public Object call() {
        // Returns a new Peer on each call; kind has no effect on the result.
        return new Peer(boundaryInterface);
    }
}
