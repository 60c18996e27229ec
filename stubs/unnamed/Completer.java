// Stand-in for CameraX's callback-to-future resolver: attaches the completer of a new future.
package unnamed;

public interface Completer {
    Object attachCompleter(CompleterContext completer) throws Exception;
}
