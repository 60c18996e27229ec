// Stand-in for androidx's CallbackToFutureAdapter.Completer: completes the future it belongs to.
package unnamed;

public interface CompleterContext {
}
