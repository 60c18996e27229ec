package unnamed;

/**
 * Version 2.1.0, packed as major, minor and patch bytes.
 */
public final class Version implements Comparable<Version>
{
    public final int versionCode;

    public static final Version DEFAULT = new Version();

    public Version()
    {
        // Major sits in bits 16 to 23, minor in bits 8 to 15 and patch in bits 0 to 7. Here 2<<16
        // | 1<<8 = 131328.
        this.versionCode = 2 << 16 | 1 << 8;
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
