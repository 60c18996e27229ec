// Stand-in for the Firebase transport library's error callback.
package unnamed;

public interface ErrorCallback {
    void onError(Exception exception);
}
