/*
 * Base class for handlers that receive a task's result or its error.
 */
package unnamed;

/**
 * Completes with a task's result or its error; tag names it for debugging.
 */
public abstract class ResultHandler {
    public Object tag;

    public abstract void handleResult(Object result);

    public abstract void handleError(Throwable error);
}
