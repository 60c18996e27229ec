/*
 * Small string helpers: a blank test, the suffix after the last dot, and trimming of given
 * characters from both ends.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils extends StringBase {
    /**
     * True for empty input. Counts both Character.isWhitespace and Character.isSpaceChar
     * characters, so a non-breaking space, which isWhitespace rejects, still counts as blank.
     */
    public static boolean isBlank(CharSequence charSequence) {
        Intrinsics.checkNotNullParameter(charSequence, "<this>");
        for (int i = 0; i < charSequence.length(); i++) {
            char charAt = charSequence.charAt(i);
            if (!Character.isWhitespace(charAt) && !Character.isSpaceChar(charAt)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Example: "a.b.c" gives "c", "a." gives "", and text without a dot is returned unchanged.
     */
    public static String substringAfterLastDot(String text) {
        int lastIndexOf = text.lastIndexOf('.', text.length() - 1);
        if (lastIndexOf != -1) {
            String substring = text.substring(lastIndexOf + 1, text.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return text;
    }

    /**
     * Strips leading, then trailing, characters found in chars. Example: "--ab-" with '-' gives
     * "ab"; all matching gives "".
     */
    public static String trimChars(String text, char... chars) {
        Intrinsics.checkNotNullParameter(text, "<this>");
        int length = text.length() - 1;
        int i = 0;
        boolean startFound = false;
        while (i <= length) {
            // Trace for "--ab-" with '-': i rises to 2 at 'a', then length falls from 4 to 3 and
            // stops at 'b', giving subSequence(2, 4).
            char charAt = text.charAt(!startFound ? i : length);
            int index = -1;
            for (int j = 0; j < chars.length; j++) {
                if (charAt == chars[j]) {
                    index = j;
                    break;
                }
            }
            boolean match = index >= 0;
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    i++;
                }
            } else {
                if (!match) {
                    break;
                }
                length--;
            }
        }
        return text.subSequence(i, length + 1).toString();
    }
}
