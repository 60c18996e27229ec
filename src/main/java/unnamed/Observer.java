/*
 * Callback with only a failure method, so it is told about errors and nothing else.
 */
package unnamed;

/**
 * Told that a task failed, with its error.
 */
public interface Observer {
    void onFailure(Throwable e);
}
