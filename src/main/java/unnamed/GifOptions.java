/*
 * Declares two keyed GIF decoding options: a flag that disables animation, defaulting to false,
 * and the decode format.
 */
package unnamed;

public abstract class GifOptions {
    public static final KeyedOption DISABLE_ANIMATION =
            KeyedOption.create(false, "com.bumptech.glide.load.resource.gif.GifOptions.DisableAnimation");
    public static final KeyedOption DECODE_FORMAT =
            KeyedOption.create(DecodeFormatType.DEFAULT_FORMAT, "com.bumptech.glide.load.resource.gif.GifOptions.DecodeFormat");
}
