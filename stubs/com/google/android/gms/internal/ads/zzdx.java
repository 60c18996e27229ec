// Stand-in for Google Mobile Ads' internal zzdx: its error log.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdx {
    public static void zzf(String tag, String message) {
        Log.e(tag, message);
    }
}
