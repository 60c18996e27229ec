/*
 * Static decoders for the QR segment modes: numeric, alphanumeric, byte, Kanji and Hanzi. Each
 * reads count characters from the shared BitSource and appends their text to result, so the source
 * is left at the start of the next segment. Every method checks that enough bits remain before
 * reading and throws FormatException rather than read short.
 */
package unnamed;

import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitSource;
import com.google.zxing.common.CharacterSetECI;
import com.google.zxing.common.StringUtils;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Map;

/**
 * Decodes the data segments of a QR symbol into text. Too few bits or an out-of-range value
 * throw FormatException.
 */
public final class DecodedBitStreamParser {
    // The 45 characters of alphanumeric mode, indexed by value.
    public static final char[] ALPHANUMERIC_CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ $%*+-./:".toCharArray();

    /**
     * Three digits per 10 bits; two left over take 7 bits and one takes 4.
     */
    public static void decodeNumericSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        while (count > 0) {
            int digits = Math.min(count, 3);
            // E.g. count 7 reads 10 bits for three digits, 10 for the next three and 4 for the
            // last, 24 bits in all.
            int width = digits == 3 ? 10 : digits == 2 ? 7 : 4;
            if (bits.available() < width) {
                throw FormatException.getFormatInstance();
            }
            int value = bits.readBits(width);
            // 10 bits can hold up to 1023, so 1000 and above are not a digit triple; likewise 100
            // and above in 7 bits, 10 and above in 4.
            if (value >= (digits == 3 ? 1000 : digits == 2 ? 100 : 10)) {
                throw FormatException.getFormatInstance();
            }
            String text = Integer.toString(value);
            // Pads with leading zeros: value 7 read for three digits appends "007".
            for (int i = text.length(); i < digits; i++) {
                result.append('0');
            }
            result.append(text);
            count -= digits;
        }
    }

    /**
     * Two characters per 11 bits (45 * first + second), a last single one in 6 bits. Under FNC1,
     * "%%" stands for '%' and a lone '%' for the group separator 0x1D.
     */
    public static void decodeAlphanumericSegment(BitSource bits, StringBuilder result, int count, boolean fc1InEffect) throws FormatException {
        // Marks where this segment begins so the FNC1 pass leaves earlier text alone.
        int start = result.length();
        while (count > 0) {
            if (count > 1) {
                if (bits.available() < 11) {
                    throw FormatException.getFormatInstance();
                }
                int pair = bits.readBits(11);
                // E.g. 779 gives 779 / 45 = 17 and 779 % 45 = 14; the largest 11-bit value, 2047,
                // gives 45 first, which toAlphanumericChar rejects.
                result.append(toAlphanumericChar(pair / 45));
                result.append(toAlphanumericChar(pair % 45));
                count -= 2;
            } else {
                if (bits.available() < 6) {
                    throw FormatException.getFormatInstance();
                }
                result.append(toAlphanumericChar(bits.readBits(6)));
                count--;
            }
        }
        if (fc1InEffect) {
            for (int i = start; i < result.length(); i++) {
                if (result.charAt(i) == '%') {
                    // A kept '%' is skipped after its twin is deleted, so "%%%" becomes '%'
                    // followed by 0x1D.
                    if (i < result.length() - 1 && result.charAt(i + 1) == '%') {
                        result.deleteCharAt(i + 1);
                    } else {
                        result.setCharAt(i, (char) 0x1D);
                    }
                }
            }
        }
    }

    public static char toAlphanumericChar(int value) throws FormatException {
        // Only the upper bound is checked, since readBits yields values of 0 or more.
        if (value >= ALPHANUMERIC_CHARS.length) {
            throw FormatException.getFormatInstance();
        }
        return ALPHANUMERIC_CHARS[value];
    }

    /**
     * count bytes in the ECI's character set; without an ECI the set is guessed from the bytes
     * and the hints. The raw bytes are kept in byteSegments.
     */
    public static void decodeByteSegment(BitSource bits, StringBuilder result, int count, CharacterSetECI eci, ArrayList byteSegments, Map<DecodeHintType, ?> hints) throws FormatException {
        // Eight bits per byte: count 5 needs 40 bits available.
        if (8 * count > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] bytes = new byte[count];
        for (int i = 0; i < count; i++) {
            bytes[i] = (byte) bits.readBits(8);
        }
        // Without an ECI the whole segment's charset is guessed in one go from all its bytes.
        Charset charset = eci == null ? StringUtils.guessCharset(bytes, hints) : eci.getCharset();
        result.append(new String(bytes, charset));
        byteSegments.add(bytes);
    }

    /**
     * Shift_JIS characters, 13 bits each.
     */
    public static void decodeKanjiSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        result.append(new String(readDoubleBytes(bits, count, 0xC0, 0x1F00, 0x8140, 0xC140), StringUtils.SHIFT_JIS_CHARSET));
    }

    /**
     * GB2312 characters, 13 bits each.
     */
    public static void decodeHanziSegment(BitSource bits, StringBuilder result, int count) throws FormatException {
        result.append(new String(readDoubleBytes(bits, count, 0x60, 0xA00, 0xA1A1, 0xA6A1), StringUtils.GB2312_CHARSET));
    }

    /**
     * Each 13-bit value v gives the two-byte code (v / base) << 8 | v % base, offset by low when
     * it is below split and by high otherwise.
     */
    public static byte[] readDoubleBytes(BitSource bits, int count, int base, int split, int low, int high) throws FormatException {
        // Thirteen bits per character: count 3 needs 39 bits.
        if (count * 13 > bits.available()) {
            throw FormatException.getFormatInstance();
        }
        byte[] bytes = new byte[2 * count];
        for (int i = 0; i < count; i++) {
            int value = bits.readBits(13);
            // E.g. Kanji value 0 gives code 0, below 0x1F00, so adding 0x8140 yields bytes 0x81
            // and 0x40.
            int code = ((value / base) << 8) | (value % base);
            code += code < split ? low : high;
            // High byte first, the order both double-byte character sets use.
            bytes[2 * i] = (byte) (code >> 8);
            bytes[2 * i + 1] = (byte) code;
        }
        return bytes;
    }
}
