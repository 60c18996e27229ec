// Stand-in for the SafeFuture of androidx's CallbackToFutureAdapter: holds its completer weakly.
package unnamed;

import java.lang.ref.WeakReference;

public class CompleterBackedFuture {
    public WeakReference weakCompleter;
}
