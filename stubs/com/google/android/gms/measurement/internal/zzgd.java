// Stand-in for the measurement SDK's service: zzaA() its log, zzj() the log's info channel, zza(String) writes to it.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public final class zzgd {
    public final zzgd zzaA() {
        return this;
    }

    public final zzgd zzj() {
        return this;
    }

    public final void zza(String message) {
        Log.i("FA", message);
    }
}
