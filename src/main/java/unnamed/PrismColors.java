/*
 * Immutable palette of eight colour values held as packed longs, plus a contrast colour derived
 * from the panel. Equality and hashing compare the eight given colours through Color2 in a fixed
 * order. The derived contrastColor is left out of both, which stays consistent because it depends
 * only on panel. toString lists the same eight fields.
 */
package unnamed;

public final class PrismColors {
    public final long background;
    public final long panel;
    public final long foreground;
    public final long muted;
    public final long accent;
    public final long onAccent;
    public final long line;
    public final long glow;
    /** The error colour: no palette names one, so one red for all of them. */
    public final long error = ColorPacking.longToColorBits(0xFFE5484DL);
    /**
     * This is not a constructor argument. It is chosen from the panel's luminance, so two palettes
     * with the same panel always share it.
     */
    public final long contrastColor;
    /** The ground of a card (a QR code card's, SourceCardContent): the panel colour. */
    public final long cardColor;

    public PrismColors(long background, long panel, long foreground, long muted, long accent,
            long onAccent, long line, long glow) {
        this.background = background;
        this.panel = panel;
        this.foreground = foreground;
        this.muted = muted;
        this.accent = accent;
        this.onAccent = onAccent;
        this.line = line;
        this.glow = glow;
        this.cardColor = panel;
        // A luminance above 0.5 picks the first constant, and 0.5 or below picks the second. For
        // example, a panel luminance of 0.6 selects the first.
        this.contrastColor = ColorPacking.longToColorBits(ColorPacking.luminance(panel) > 0.5F ? 4288363568L : 4293107864L);
    }

    public final long getAccent() {
        return this.accent;
    }

    public final long getBackground() {
        return this.background;
    }

    public final long getForeground() {
        return this.foreground;
    }

    public final long getMuted() {
        return this.muted;
    }

    public final long getPanel() {
        return this.panel;
    }

    /** The text colour (the foreground), as the account card reads it. */
    public final long getText() {
        return this.foreground;
    }

    /** The secondary text colour (the muted one). */
    public final long getTextSecondary() {
        return this.muted;
    }

    /** The outline colour (the line). */
    public final long getOutline() {
        return this.line;
    }


    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrismColors)) {
            return false;
        }
        PrismColors colors = (PrismColors) obj;
        // Fields are compared one at a time, and the first mismatch returns false.
        if (!Color2.equalsImpl(this.background, colors.background)) return false;
        if (!Color2.equalsImpl(this.panel, colors.panel)) return false;
        if (!Color2.equalsImpl(this.foreground, colors.foreground)) return false;
        if (!Color2.equalsImpl(this.muted, colors.muted)) return false;
        if (!Color2.equalsImpl(this.accent, colors.accent)) return false;
        if (!Color2.equalsImpl(this.onAccent, colors.onAccent)) return false;
        if (!Color2.equalsImpl(this.line, colors.line)) return false;
        if (!Color2.equalsImpl(this.glow, colors.glow)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Each step adds a field's hash and multiplies by 31, and the last field is added without
        // the multiply. Because of this, swapping two field values generally changes the result.
        int hash = (Color2.hashCodeOf(this.background) * 31);
        hash = (hash + Color2.hashCodeOf(this.panel)) * 31;
        hash = (hash + Color2.hashCodeOf(this.foreground)) * 31;
        hash = (hash + Color2.hashCodeOf(this.muted)) * 31;
        hash = (hash + Color2.hashCodeOf(this.accent)) * 31;
        hash = (hash + Color2.hashCodeOf(this.onAccent)) * 31;
        hash = (hash + Color2.hashCodeOf(this.line)) * 31;
        return hash + Color2.hashCodeOf(this.glow);
    }

    @Override
    public final String toString() {
        String bg = Color2.toStringOf(this.background);
        String panel = Color2.toStringOf(this.panel);
        String fg = Color2.toStringOf(this.foreground);
        String muted = Color2.toStringOf(this.muted);
        String accent = Color2.toStringOf(this.accent);
        String onAccent = Color2.toStringOf(this.onAccent);
        String line = Color2.toStringOf(this.line);
        String glow = Color2.toStringOf(this.glow);
        // The builder is filled in pieces, labels and values in turn.
        StringBuilder sb = new StringBuilder("PrismColors(background=").append(bg).append(", panel=").append(panel).append(", foreground=");
        sb.append(fg).append(", muted=").append(muted).append(", accent=");
        sb.append(accent).append(", onAccent=").append(onAccent).append(", line=");
        sb.append(line);
        sb.append(", glow=");
        sb.append(glow);
        sb.append(")");
        return sb.toString();
    }

    /** The focusRequester modifier under the manual config card's name (ManualConfigContent). */
    public static Modifier withFocusRequester(Modifier modifier, Callback3 requester) {
        return Elements.focusRequester(modifier, requester);
    }
}
