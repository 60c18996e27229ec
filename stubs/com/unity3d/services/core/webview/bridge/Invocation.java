// Stand-in for Unity Ads' web view bridge invocation: calls made from the web view, answered by one callback.
package com.unity3d.services.core.webview.bridge;

public class Invocation {
    public Runnable callback;
}
