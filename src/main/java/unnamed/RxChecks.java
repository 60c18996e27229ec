/*
 * Small static helpers: a null check through RxJava's ObjectHelper, a main-thread assertion, a
 * one-element list and a scanner factory.
 */
package unnamed;

import android.os.Looper;

import io.reactivex.internal.functions.ObjectHelper;

import java.util.Collections;
import java.util.List;

public final class RxChecks {
    public static <T> T checkNotNull(T object, String message) {
        return ObjectHelper.requireNonNull(object, message);
    }

    /**
     * The barcode scanner with these options.
     */
    public static CodeScanner getClient(ScannerOptions options) {
        return new CodeScanner(options);
    }

    public static void checkMainThread() {
        // Compares loopers, so a thread that has no looper fails the check too.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not in application's main thread");
        }
    }

    public static List listOf(Object element) {
        // The list is immutable; add or set throws UnsupportedOperationException.
        return Collections.singletonList(element);
    }
}
