// Stand-in for Google Mobile Ads' AdInfo: a query paired with the ad string it was answered with.
package com.google.android.gms.ads.query;

/**
 * Public fields replace the SDK's getQueryInfo and getAdString.
 */
public class AdInfo {
    public final QueryInfo queryInfo;
    public final String adString;

    public AdInfo(QueryInfo queryInfo, String adString) {
        this.queryInfo = queryInfo;
        this.adString = adString;
    }
}
