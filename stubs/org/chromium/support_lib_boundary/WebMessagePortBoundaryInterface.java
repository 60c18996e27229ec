// Stand-in for the Chromium WebView support library boundary interface of a web message port.
package org.chromium.support_lib_boundary;

/**
 * Empty, without the library's postMessage, close and setWebMessageCallback.
 */
public interface WebMessagePortBoundaryInterface {
}
