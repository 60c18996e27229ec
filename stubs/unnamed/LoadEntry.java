// Stand-in for Glide's ModelLoader.LoadData: a source key and the fetcher of its data.
package unnamed;

public final class LoadEntry {
    public Key sourceKey;
    public Fetcher fetcher;

    public interface Fetcher {
        void loadData(Priority priority, LoadCallback callback);

        void cleanup();

        void cancel();

        Class getDataClass();

        DataSource getDataSource();
    }
}
