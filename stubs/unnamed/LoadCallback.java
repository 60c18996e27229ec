// Stand-in for the data callback Glide's SourceGenerator hands a fetcher.
package unnamed;

public final class LoadCallback {
    public final SourceGenerator generator;
    public final LoadEntry entry;

    public LoadCallback(SourceGenerator generator, LoadEntry entry, int kind, boolean flag) {
        this.generator = generator;
        this.entry = entry;
    }

    /** Keeps the data for the generator's next startNext, if entry is still the one it loads. */
    public void onDataReady(Object data) {
        // Data is only kept for the next startNext; Glide reports uncacheable data straight to its
        // callback.
        if (generator.currentEntry == entry) {
            generator.loadedData = data;
        }
    }
}
