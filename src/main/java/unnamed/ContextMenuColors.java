/*
 * Holds the five colors of a context menu as packed long values and gives them value semantics.
 * Two instances are equal when Color2.equalsImpl accepts every pair of colors, and the hash combines Color2.hashCodeOf of
 * each field in declaration order with multiplier 31. toString lists the colors through Color2.toStringOf.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || (other instanceof ContextMenuColors) == false) return false;
        ContextMenuColors that = (ContextMenuColors) other;
        // Comparison stops at the first color pair that Color2.equalsImpl rejects.
        if (Color2.equalsImpl(this.backgroundColor, that.backgroundColor) == false) return false;
        if (Color2.equalsImpl(this.textColor, that.textColor) == false) return false;
        if (Color2.equalsImpl(this.iconColor, that.iconColor) == false) return false;
        if (Color2.equalsImpl(this.disabledTextColor, that.disabledTextColor) == false) return false;
        if (Color2.equalsImpl(this.disabledIconColor, that.disabledIconColor) == false) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Field order matters: with per-color hashes 1 and 2 in the first two fields the partial
        // result is 1 * 31 + 2 = 33, and swapping them gives 2 * 31 + 1 = 63.
        return (((Color2.hashCodeOf(this.backgroundColor) * 31 + Color2.hashCodeOf(this.textColor)) * 31 + Color2.hashCodeOf(this.iconColor)) * 31 + Color2.hashCodeOf(this.disabledTextColor)) * 31 + Color2.hashCodeOf(this.disabledIconColor);
    }

    @Override
    public final String toString() {
        String backgroundColorStr = Color2.toStringOf(this.backgroundColor);
        String textColorStr = Color2.toStringOf(this.textColor);
        String iconColorStr = Color2.toStringOf(this.iconColor);
        String disabledTextColorStr = Color2.toStringOf(this.disabledTextColor);
        String disabledIconColorStr = Color2.toStringOf(this.disabledIconColor);
        return "ContextMenuColors(backgroundColor=" + backgroundColorStr + ", textColor=" + textColorStr + ", iconColor=" + iconColorStr + ", disabledTextColor=" + disabledTextColorStr + ", disabledIconColor=" + disabledIconColorStr + ")";
    }
}
