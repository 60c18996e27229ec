// Stand-in for RecyclerView's ChildHelper: its callback, its bucket and the children it hides.
package unnamed;

import android.view.View;

import java.util.ArrayList;

public final class ChildHelper {
    public Object mCallback;
    public Object mBucket;
    public final ArrayList hiddenViews = new ArrayList();

    public void unhideViewInternal(View view) {
        // Only drops the view, while RecyclerView also tells its callback.
        hiddenViews.remove(view);
    }
}
