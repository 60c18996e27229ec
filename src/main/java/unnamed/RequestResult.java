/*
 * Carries either a typeface with code 0, or no typeface with a failure code.
 */
package unnamed;

import android.graphics.Typeface;

/**
 * A loaded typeface, or the code of why none was loaded.
 */
public final class RequestResult {
    public final Typeface typeface;
    public final int code;

    /**
     * Leaves typeface null, so callers must test the typeface or the code.
     */
    public RequestResult(int code) {
        this.typeface = null;
        this.code = code;
    }

    public RequestResult(Typeface typeface) {
        this.typeface = typeface;
        this.code = 0;
    }
}
