/*
 * Converts a 1-based type code to an array index, so 5 gives 4; 0 throws NullPointerException.
 */
package unnamed;

/**
 * Type codes run from 1 (BarcodeUtils numbering); 0 means no type.
 */
public final class CodeTypeResolver {
    public static int resolve(int typeCode) {
        if (typeCode == 0) {
            throw null;
        }
        return typeCode - 1;
    }
}
