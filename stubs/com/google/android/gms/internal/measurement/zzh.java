// Stand-in for the measurement SDK's argument checks: zzh needs at least count arguments.
package com.google.android.gms.internal.measurement;

import java.util.List;

public final class zzh {
    public static void zzh(String name, int count, List arguments) {
        if (arguments.size() < count) {
            throw new IllegalArgumentException(name + " operation requires " + count + " parameters, found " + arguments.size());
        }
    }
}
