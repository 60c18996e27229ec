// Stand-in for Glide's FetcherReadyCallback as a generator takes it.
package unnamed;

public interface DataFetcherCallback {
    void onDataFetcherReady(Key sourceKey, Object data, DataSource source, int kind, Key attemptedKey);

    void onDataFetcherFailed(Key key, Exception e, DataSource source, int kind);
}
