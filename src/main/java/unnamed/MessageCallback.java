/*
 * Listener for messages from web pages to the app: payload holds the data and any ports, and
 * isMainFrame tells whether the sender is the top frame.
 */
package unnamed;

import android.net.Uri;
import android.webkit.WebView;

/**
 * Receives the messages a page posts to the app, with the peer to reply through.
 */
public interface MessageCallback {
    void onPostMessage(WebView view, Payload payload, Uri sourceOrigin, boolean isMainFrame, Peer replyProxy);
}
