// Stand-in for Glide's DecodeHelper: what one load needs to fetch, cache and decode its data.
package unnamed;

import java.util.List;

public abstract class DecodeHelper {
    public GlideContext glideContext;
    public Object options;
    public Key signature;
    public DiskCacheProvider diskCacheProvider;
    public DiskCacheStrategy diskCacheStrategy;
    public Priority priority;

    public abstract EncodeTask getSourceEncoder(Object data);

    /** The LoadEntry of each loader that can load the model. */
    public abstract List getLoadData();

    /** How data of this class is decoded, or null when it cannot be. */
    public abstract Object getLoadPath(Class dataClass);

    public interface GlideContext {
        Registry getRegistry();
    }

    public interface Registry {
        DataRewinder getRewinder(Object data);
    }

    public interface DiskCacheProvider {
        DiskCache getDiskCache();
    }

    public interface DiskCacheStrategy {
        boolean isDataCacheable(DataSource source);
    }
}
