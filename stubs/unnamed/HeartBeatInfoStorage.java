// Stand-in for Firebase's lazy heartbeat storage: the context and the name its records are kept under.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class HeartBeatInfoStorage {
    public final int kind;
    public final Context context;
    public final String name;

    public HeartBeatInfoStorage(int kind, Context context, String name) {
        this.kind = kind;
        this.context = context;
        this.name = name;
    }

    public SharedPreferences storage() {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
