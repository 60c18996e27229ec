// Stand-in for Unity Ads' web view bridge shared instances: sends an invocation's answer back.
package com.unity3d.services.core.webview.bridge;

public class SharedInstances {
    /**
     * There is no web view here; the answer goes to the invocation's own callback, if it has one.
     */
    public static void invokeCallback(Invocation invocation) {
        if (invocation.callback != null) {
            invocation.callback.run();
        }
    }
}
