// Stand-in for ML Kit's logger lookup: zzb gives the logger of a component by name.
package com.google.android.gms.internal.mlkit_vision_common;

public final class zzms {
    public final String component;

    private zzms(String component) {
        this.component = component;
    }

    public static zzms zzb(String component) {
        return new zzms(component);
    }
}
