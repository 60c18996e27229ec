/*
 * A callback that receives either a value or a throwable from a result task.
 */
package unnamed;

/**
 * Receives the one outcome of a result-screen task: a value or a failure.
 */
public interface ResultCallback {
    void onSuccess(Object value);

    void onFailure(Throwable error);
}
