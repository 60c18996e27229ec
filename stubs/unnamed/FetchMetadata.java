// Stand-in for Firebase Remote Config's ConfigMetadataClient: the fetch settings, kept in shared preferences.
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public class FetchMetadata {
    public final SharedPreferences prefs;

    public FetchMetadata(Context context) {
        this.prefs = context.getSharedPreferences("remote_config_settings", Context.MODE_PRIVATE);
    }
}
