// Stand-in for the measurement SDK's operation names (an enum; only name() is called).
package com.google.android.gms.internal.measurement;

public enum zzbl {
}
