// Stand-in for Glide's DataCacheWriter, and for the hidden children of RecyclerView's ChildHelper.
package unnamed;

import android.view.View;

import java.io.File;
import java.util.ArrayList;

public final class ChildHelper {
    public EncodeTask encoder;
    public Object data;
    public Object options;
    public Object mCallback;
    public Object mBucket;
    public final ArrayList hiddenViews = new ArrayList();

    public ChildHelper(EncodeTask encoder, Object data, Object options, int kind) {
        this.encoder = encoder;
        this.data = data;
        this.options = options;
    }

    /** Writes the data to the cache file. */
    public boolean write(File file) {
        return encoder.encode(data, file, options);
    }

    public void unhideViewInternal(View view) {
        hiddenViews.remove(view);
    }
}
