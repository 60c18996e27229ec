/*
 * Builds a dynamic proxy that implements one interface and sends every call to the given handler.
 */
package unnamed;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

/**
 * Gives an object the WebView hands over as an InvocationHandler the shape of a boundary interface.
 */
public final class ProxyFactory {

    public static Object createProxy(Class boundaryInterface, InvocationHandler handler) {
        // Uses the interface's own class loader, so the proxy class can see that interface.
        return Proxy.newProxyInstance(boundaryInterface.getClassLoader(), new Class[]{boundaryInterface}, handler);
    }
}
