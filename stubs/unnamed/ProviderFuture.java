// Stand-in for CameraX's provider futures: a plain future set through its completer.
package unnamed;

public final class ProviderFuture extends ChainedFutureBase {
}
