// Stand-in for Unity Ads' scar error handler.
package unnamed;

public interface ErrorReporter {
    void handleError(LoadError error);
}
