/*
 * Holds the five colors of a context menu as packed long values and gives them value semantics.
 * Two instances are equal when dz.d accepts every pair of colors, and the hash combines dz.j of
 * each field in declaration order with multiplier 31. toString lists the colors through dz.k.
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
        // Comparison stops at the first color pair that dz.d rejects.
        if (dz.d(this.backgroundColor, that.backgroundColor) == false) return false;
        if (dz.d(this.textColor, that.textColor) == false) return false;
        if (dz.d(this.iconColor, that.iconColor) == false) return false;
        if (dz.d(this.disabledTextColor, that.disabledTextColor) == false) return false;
        if (dz.d(this.disabledIconColor, that.disabledIconColor) == false) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Field order matters: with per-color hashes 1 and 2 in the first two fields the partial
        // result is 1 * 31 + 2 = 33, and swapping them gives 2 * 31 + 1 = 63.
        return (((dz.j(this.backgroundColor) * 31 + dz.j(this.textColor)) * 31 + dz.j(this.iconColor)) * 31 + dz.j(this.disabledTextColor)) * 31 + dz.j(this.disabledIconColor);
    }

    @Override
    public final String toString() {
        String backgroundColorStr = dz.k(this.backgroundColor);
        String textColorStr = dz.k(this.textColor);
        String iconColorStr = dz.k(this.iconColor);
        String disabledTextColorStr = dz.k(this.disabledTextColor);
        String disabledIconColorStr = dz.k(this.disabledIconColor);
        return "ContextMenuColors(backgroundColor=" + backgroundColorStr + ", textColor=" + textColorStr + ", iconColor=" + iconColorStr + ", disabledTextColor=" + disabledTextColorStr + ", disabledIconColor=" + disabledIconColorStr + ")";
    }
}
