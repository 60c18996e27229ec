/*
 * Gson parse error that also carries an integer code, so callers catching JsonParseException still
 * catch it and can branch on the code.
 */
package unnamed;

import com.google.gson.JsonParseException;

/**
 * A value that could not be read or written as JSON; code tells the kind of failure.
 */
public final class ParseException extends JsonParseException {
    public final int code;

    public ParseException(String message, int code) {
        super(message);
        this.code = code;
    }

    public ParseException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}
