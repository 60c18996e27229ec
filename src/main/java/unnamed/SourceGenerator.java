/*
 * Loads an item's source data through a list of load entries, writes what it gets to the disk
 * cache, and then serves it back through a DataCacheGenerator reading that cache. startNext is
 * called repeatedly: it first handles data stored in loadedData, then lets the cache generator
 * continue, and otherwise starts the next usable entry, keeping its place in sourceIndex. Fetcher
 * results and failures are forwarded to the engine callback with the current entry's data source.
 * If the data cannot be read back from the cache, it is handed straight to the callback instead.
 */
package unnamed;

import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public final class SourceGenerator implements DataFetcherCallback, SourceGeneratorBase {
    /**
     * Created after a successful cache write; reads the written data back.
     */
    public volatile DataCacheGenerator cacheGenerator;
    public volatile LoadEntry currentEntry;
    public volatile CacheKey currentKey;
    public final DecodeHelper decodeHelper;
    public final EngineCallback callback;
    /**
     * Next index into decodeHelper.getLoadData(); it persists across startNext calls, so each
     * entry is tried at most once.
     */
    public volatile int sourceIndex;
    /**
     * Data waiting to be cached; startNext takes and clears it.
     */
    public volatile Object loadedData;

    public SourceGenerator(DecodeHelper decodeHelper, EngineCallback callback) {
        this.decodeHelper = decodeHelper;
        this.callback = callback;
    }

    public final boolean loadFromData(Object data) throws IOException {
        int sdkInt = Build.VERSION.SDK_INT;
        SystemClock.elapsedRealtimeNanos();
        boolean handedOff = false;
        try {
            // The rewinder lets the same data be read twice: once for the cache write and again if
            // it must be handed to the callback.
            DataRewinder rewinder = this.decodeHelper.glideContext.getRegistry().getRewinder(data);
            Object rewoundData = rewinder.rewindAndGet();
            EncodeTask encodeTask = this.decodeHelper.getSourceEncoder(rewoundData);
            DataCacheWriter writer = new DataCacheWriter(encodeTask, rewoundData, this.decodeHelper.options, 10);
            DecodeHelper decodeHelper = this.decodeHelper;
            // The cache key combines the entry's source key with the helper's signature.
            CacheKey cacheKey = new CacheKey(this.currentEntry.sourceKey, decodeHelper.signature);
            DiskCache diskCache = decodeHelper.diskCacheProvider.getDiskCache();
            diskCache.put(cacheKey, writer);
            if (Log.isLoggable("SourceGenerator", Log.VERBOSE)) {
                cacheKey.toString();
                data.toString();
                encodeTask.toString();
                SystemClock.elapsedRealtimeNanos();
            }
            // If the write cannot be read back, the data goes to the callback directly, and false
            // tells startNext the load is already handed off.
            if (diskCache.get(cacheKey) == null) {
                if (Log.isLoggable("SourceGenerator", Log.DEBUG)) {
                    Objects.toString(this.currentKey);
                    data.toString();
                }
                // Set before the callback so an exception thrown from it does not clean up a
                // fetcher whose data was handed over.
                handedOff = true;
                this.callback.onDataFetcherReady(this.currentEntry.sourceKey, rewinder.rewindAndGet(), this.currentEntry.fetcher, this.currentEntry.fetcher.getDataSource(), this.currentEntry.sourceKey);
                return false;
            }
            this.currentKey = cacheKey;
            // On success a single-key cache generator reads the data back; the fetcher is cleaned
            // up below because the source is no longer needed.
            this.cacheGenerator = new DataCacheGenerator(Collections.singletonList(this.currentEntry.sourceKey), this.decodeHelper, this);
        } catch (Throwable th) {
            if (!handedOff) {
                this.currentEntry.fetcher.cleanup();
            }
            throw th;
        }
        this.currentEntry.fetcher.cleanup();
        return true;
    }

    @Override // unnamed.DataFetcherCallback, unnamed.SourceGeneratorBase
    public final void cancel() {
        LoadEntry loadEntry = this.currentEntry;
        if (loadEntry != null) {
            loadEntry.fetcher.cancel();
        }
    }

    @Override // unnamed.SourceGeneratorBase
    public final boolean startNext() {
        if (this.loadedData != null) {
            Object obj = this.loadedData;
            this.loadedData = null;
            try {
                // False means the data was already delivered, so the step counts as started. An
                // IOException falls through to the cache generator and the next entry.
                if (!loadFromData(obj)) {
                    return true;
                }
            } catch (IOException unused) {
            }
        }
        DataCacheGenerator dataCacheGenerator = this.cacheGenerator;
        if (dataCacheGenerator != null && dataCacheGenerator.startNext()) {
            return true;
        }
        // Reached when no cache generator started work; the current entry is cleared before the
        // search.
        this.cacheGenerator = null;
        this.currentEntry = null;
        boolean z = false;
        while (!z && this.sourceIndex < this.decodeHelper.getLoadData().size()) {
            List loadDataList = this.decodeHelper.getLoadData();
            int i = this.sourceIndex;
            this.sourceIndex = i + 1;
            this.currentEntry = (LoadEntry) loadDataList.get(i);
            // An entry is used only if its data source may be cached under the strategy or a load
            // path exists for its data class; otherwise the loop tries the next one.
            if (this.currentEntry != null && (this.decodeHelper.diskCacheStrategy.isDataCacheable(this.currentEntry.fetcher.getDataSource()) || this.decodeHelper.getLoadPath(this.currentEntry.fetcher.getDataClass()) != null)) {
                z = true;
                this.currentEntry.fetcher.loadData(this.decodeHelper.priority, new LoadCallback(this, this.currentEntry, 4, false));
            }
        }
        // True only if a load was started in this call.
        return z;
    }

    @Override // unnamed.DataFetcherCallback
    public final void onDataFetcherFailed(Key key, Exception exc, DataSource dataSource, int i) {
        // The current entry's fetcher data source is passed in place of the int argument.
        this.callback.onDataFetcherFailed(key, exc, dataSource, this.currentEntry.fetcher.getDataSource());
    }

    @Override // unnamed.DataFetcherCallback
    public final void onDataFetcherReady(Key key, Object obj, DataSource dataSource, int i, Key key2) {
        this.callback.onDataFetcherReady(key, obj, dataSource, this.currentEntry.fetcher.getDataSource(), key);
    }
}
