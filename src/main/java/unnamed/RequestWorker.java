/*
 * Fetches fonts from a font provider synchronously and wraps the outcome in a RequestResult.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.provider.FontRequest;
import androidx.core.provider.FontsContractCompat;

import java.util.List;

public final class RequestWorker {
    /**
     * Asks the font provider for the first request's fonts and builds a typeface from them. A
     * provider error gives its status code, a provider that is not installed -1.
     */
    public static RequestResult fetch(String id, Context context, List requests, int style) {
        try {
            // Only the first request is used, and id and style are ignored. An empty list throws
            // IndexOutOfBoundsException. The null cancellation signal means the fetch cannot be
            // cancelled.
            FontsContractCompat.FontFamilyResult family = FontsContractCompat.fetchFonts(context, null, (FontRequest) requests.get(0));
            if (family.getStatusCode() != FontsContractCompat.FontFamilyResult.STATUS_OK) {
                return new RequestResult(family.getStatusCode());
            }
            return new RequestResult(FontsContractCompat.buildTypeface(context, null, family.getFonts()));
        } catch (PackageManager.NameNotFoundException e) {
            // Uses -1 to tell a missing provider package apart from the provider's own status
            // codes.
            return new RequestResult(-1);
        }
    }
}
