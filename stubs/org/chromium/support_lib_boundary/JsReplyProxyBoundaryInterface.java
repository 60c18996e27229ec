// Stand-in for the Chromium WebView support library boundary interface of a JavaScript reply proxy.
package org.chromium.support_lib_boundary;

import java.util.concurrent.Callable;

/**
 * Lacks the library's postMessage methods.
 */
public interface JsReplyProxyBoundaryInterface {
    Object getOrCreatePeer(Callable<Object> creationFunction);
}
