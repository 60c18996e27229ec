package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class StringUtils extends StringBase {
    /**
     * True for an empty sequence and for one made only of whitespace or space characters.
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

    public static String substringAfterLastDot(String str) {
        // "a.b.c" gives "c", "a." gives "", and text with no dot is returned unchanged.
        int lastIndexOf = str.lastIndexOf('.', str.length() - 1);
        if (lastIndexOf != -1) {
            String substring = str.substring(lastIndexOf + 1, str.length());
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            return substring;
        }
        return str;
    }

    /**
     * Strips leading, then trailing, characters found in cArr. Example: "--ab-" with '-' gives
     * "ab"; all matching gives "".
     */
    public static String trimChars(String str, char... cArr) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        int length = str.length() - 1;
        int i = 0;
        boolean z = false;
        while (i <= length) {
            char charAt = str.charAt(!z ? i : length);
            int index = -1;
            for (int j = 0; j < cArr.length; j++) {
                if (charAt == cArr[j]) {
                    index = j;
                    break;
                }
            }
            boolean z2 = index >= 0;
            if (!z) {
                if (!z2) {
                    z = true;
                } else {
                    i++;
                }
            } else {
                if (!z2) {
                    break;
                }
                length--;
            }
        }
        return str.subSequence(i, length + 1).toString();
    }
}
