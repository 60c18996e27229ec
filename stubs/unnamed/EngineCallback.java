// Stand-in for Glide's FetcherReadyCallback as the engine takes it.
package unnamed;

public interface EngineCallback {
    void onDataFetcherReady(Key sourceKey, Object data, Object fetcher, DataSource source, Key attemptedKey);

    void onDataFetcherFailed(Key key, Exception e, Object fetcher, DataSource source);
}
