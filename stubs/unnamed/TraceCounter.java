// Stand-in for Glide's LogTime: the API level that picks its clock.
package unnamed;

import android.os.Build;

public final class TraceCounter {
    public static final int sdkInt = Build.VERSION.SDK_INT;
}
