// Stand-in for CameraX's callback-to-future adapter: a new future whose completer the resolver gets.
package unnamed;

public final class FutureAdapter {
    public static ProviderFuture getFuture(IndexedResolver resolver) {
        ProviderFuture future = new ProviderFuture();
        resolver.attachCompleter(future.resultHandler);
        return future;
    }
}
