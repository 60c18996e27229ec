// Stand-in for the Google Mobile Ads internal logger: zzf logs an error.
package com.google.android.gms.internal.ads;

import android.util.Log;

public final class zzdx {
    public static void zzf(String tag, String message) {
        Log.e(tag, message);
    }
}
