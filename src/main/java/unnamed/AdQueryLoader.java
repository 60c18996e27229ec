/*
 * Base for loaders that turn a QueryInfo into an ad request and leave the actual load to a
 * subclass's performLoad. The caller's listener is handed to loadCallback before the load starts,
 * so results reach it; without a QueryInfo an error is reported instead.
 */
package unnamed;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.query.AdInfo;
import com.google.android.gms.ads.query.QueryInfo;

public abstract class AdQueryLoader implements AdSignalProvider {
    public final Context context;
    public final AdConfig config;
    public final ErrorReporter errorReporter;
    public final QueryInfo queryInfo;
    public Object adData;
    /**
     * Must be non-null before loadAd runs with a QueryInfo; it receives the callback for each
     * load.
     */
    public AdListenerHolder loadCallback;

    public AdQueryLoader(ErrorReporter errorReporter, AdConfig adConfig, Context context, QueryInfo queryInfo) {
        this.context = context;
        this.config = adConfig;
        this.queryInfo = queryInfo;
        this.errorReporter = errorReporter;
    }

    public final void loadAd(ScarLoadListener callback) {
        AdConfig adConfig = this.config;
        QueryInfo queryInfo = this.queryInfo;
        // A null QueryInfo skips the request entirely and reports a LoadError built from the
        // config.
        if (queryInfo != null) {
            AdInfo adInfo = new AdInfo(queryInfo, adConfig.getAdString());
            AdRequest adRequest = new AdRequest.Builder().setAdInfo(adInfo).build();
            this.loadCallback.setCallback(callback);
            performLoad(adRequest);
            return;
        }
        LoadError loadError = LoadError.fromConfig(adConfig);
        this.errorReporter.handleError(loadError);
    }

    public abstract void performLoad(AdRequest adRequest);
}
