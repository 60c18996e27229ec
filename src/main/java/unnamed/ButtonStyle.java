/*
 * Plain mutable holder for a button's parsed look: icon, shape and stroke radii, font, colours,
 * ripple, shadow and layout size. Every field is public and starts at Java's default (0, false or
 * null) until something assigns it, so a reader cannot tell an unset field from a parsed zero.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * A FitButton's look as read from its XML attributes (ViewHolderAdapter kind 4). textColor is set
 * afterwards by the code that recolours the label.
 */
public final class ButtonStyle {
    public Drawable iconDrawable;
    public int iconTint;
    public float iconWidth, iconHeight, iconPadding, iconPaddingTop, iconPaddingLeft, iconPaddingBottom;
    public Shape shape;
    public int iconPosition;
    public int strokeColor;
    /**
     * One radius per corner, so each corner of the stroke can round differently.
     */
    public float strokeTopLeftRadius, strokeTopRightRadius, strokeBottomLeftRadius, strokeBottomRightRadius;
    public float strokeRippleRadius, strokeWidth;
    public int scaleFactor;
    public String fontFamily;
    public float fontSize, fontLineHeight, fontLetterSpacing, fontParagraphSpacing, fontLineSpacing;
    public int iconResId;
    public Typeface typeface;
    public int fontFace, fontColor, fontStyle;
    public boolean fontUnderlined;
    public int layoutWidth, layoutHeight;
    public int buttonColor, disabledColor, borderColor;
    public float rippleRadiusPercent;
    public boolean allowLabelSplitting;
    public int backgroundTint;
    public Position position;
    public boolean enableHapticFeedback;
    public int shadowColor;
    public float shadowRadius, elevationValue;
    public int textColor;
}
