/*
 * Stand-in for the UI toolkit's text style: colour (packed Color2, 0 for unspecified), font size,
 * font weight, letter spacing, font family, text alignment and line height. mask marks the
 * arguments left out (the toolkit's defaults bits); the stand-in keeps what it is given.
 */
package unnamed;

import java.util.Objects;

public final class TextStyle {
    public final long color;
    public final float fontSize;
    public final Object fontWeight;
    public final long letterSpacing;
    public final Object fontFamily;
    public final int textAlign;
    public final long lineHeight;

    public TextStyle(long color, float fontSize, Object fontWeight, long letterSpacing, Object fontFamily, int textAlign, long lineHeight, int mask) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.letterSpacing = letterSpacing;
        this.fontFamily = fontFamily;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
    }

    /**
     * The form that takes the font size as a packed text unit (TextUnits.sp): its value is the float
     * in the low 32 bits; 0 (unspecified) keeps 0.
     */
    public TextStyle(long color, long fontSize, Object fontWeight, long letterSpacing, Object fontFamily, int textAlign, long lineHeight, int mask) {
        this(color, Float.intBitsToFloat((int) fontSize), fontWeight, letterSpacing, fontFamily, textAlign, lineHeight, mask);
    }

    /** style with the defaults for direction filled in; the stand-in's styles need none filled. */
    public static TextStyle resolveDefaults(TextStyle style, LayoutDirection direction) {
        return style;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof TextStyle)) {
            return false;
        }
        TextStyle that = (TextStyle) other;
        return color == that.color && fontSize == that.fontSize && Objects.equals(fontWeight, that.fontWeight) && letterSpacing == that.letterSpacing
            && Objects.equals(fontFamily, that.fontFamily) && textAlign == that.textAlign && lineHeight == that.lineHeight;
    }

    @Override
    public int hashCode() {
        return Objects.hash(color, fontSize, fontWeight, letterSpacing, fontFamily, textAlign, lineHeight);
    }
}
