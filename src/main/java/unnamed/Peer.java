/*
 * Wraps a reply-proxy boundary interface so that app code holds its own object for replies.
 */
package unnamed;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

/**
 * The app-side peer of the reply proxy a web message came with.
 */
public final class Peer {
    public final JsReplyProxyBoundaryInterface boundaryInterface;

    public Peer(JsReplyProxyBoundaryInterface boundaryInterface) {
        this.boundaryInterface = boundaryInterface;
    }
}
