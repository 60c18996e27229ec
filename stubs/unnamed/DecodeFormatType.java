// Stand-in for Glide's DecodeFormat.
package unnamed;

public enum DecodeFormatType {
    DEFAULT_FORMAT
}
