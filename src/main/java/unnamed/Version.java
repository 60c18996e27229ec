package unnamed;

/**
 * Version 2.1.0, packed as major, minor and patch bytes.
 */
public final class Version implements Comparable<Version>
{
    public final int versionCode;

    public static final Version DEFAULT = new Version();

    // The same name stands for a QR symbol version in the decoder: its number (1 to 40), the
    // alignment pattern centres, the codeword count and the EC blocks per level L, M, Q and H.
    public int versionNumber;
    public int[] alignmentPatternCenters;
    public int totalCodewords;
    public ECBlocks[] ecBlocks;

    public Version()
    {
        // Major sits in bits 16 to 23, minor in bits 8 to 15 and patch in bits 0 to 7. Here 2<<16
        // | 1<<8 = 131328.
        this.versionCode = 2 << 16 | 1 << 8;
    }

    /**
     * A QR symbol version, taken from ZXing's table. Its versionCode is the version number.
     */
    public Version(com.google.zxing.qrcode.decoder.Version symbol)
    {
        this.versionCode = symbol.getVersionNumber();
        this.versionNumber = symbol.getVersionNumber();
        this.alignmentPatternCenters = symbol.getAlignmentPatternCenters();
        this.totalCodewords = symbol.getTotalCodewords();
        com.google.zxing.qrcode.decoder.ErrorCorrectionLevel[] levels = com.google.zxing.qrcode.decoder.ErrorCorrectionLevel.values();
        this.ecBlocks = new ECBlocks[levels.length];
        for (int i = 0; i < levels.length; i++)
        {
            this.ecBlocks[i] = new ECBlocks(symbol.getECBlocksForLevel(levels[i]));
        }
    }

    @Override
    public String toString()
    {
        // Hard-coded, so it must be kept in step with the packed fields above.
        return "2.1.0";
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        else
        {
            Version version = other instanceof Version ? (Version) other : null;
            if (version == null)
            {
                return false;
            }
            else
            {
                return this.versionCode == version.versionCode;
            }
        }
    }

    @Override
    public int hashCode()
    {
        return versionCode;
    }

    @Override
    public int compareTo(Version other)
    {
        // Packed codes order by major, then minor, then patch. Values under 2^24 keep the
        // subtraction from overflowing.
        return this.versionCode - other.versionCode;
    }
}
