package unnamed;

import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSuggestion;

import java.util.List;

/**
 * Wi-Fi network suggestions (API 29 and above).
 */
public final class WifiSuggestionHelper {
    public static WifiNetworkSuggestion.Builder newBuilder() {
        return new WifiNetworkSuggestion.Builder();
    }

    /** Asks the user before connecting to the suggested network. */
    public static WifiNetworkSuggestion.Builder configure(WifiNetworkSuggestion.Builder builder) {
        return builder.setIsAppInteractionRequired(true);
    }

    public static int addNetworkSuggestions(WifiManager wifiManager, List<WifiNetworkSuggestion> suggestions) {
        return wifiManager.addNetworkSuggestions(suggestions);
    }
}
