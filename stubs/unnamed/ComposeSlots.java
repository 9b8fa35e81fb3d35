/*
 * Part of the UI toolkit stand-in (see Composer): slot helpers; EMPTY is the empty-slot marker.
 */
package unnamed;

public class ComposeSlots {
    public static final EmptyMarker EMPTY = EmptyMarker.marker;
    public static final EmptyMarker a = EMPTY;

    public final int kind;

    public ComposeSlots() {
        this(0);
    }

    public ComposeSlots(int kind) {
        this.kind = kind;
    }

    /** A text button (the panels' button under the slot helpers' name): AuraUi's button. */
    public static void button(String label, Action onClick, Modifier modifier, boolean primary, boolean enabled, Object icon,
            Object style, Object colors, Object shape, float width, boolean compact, boolean tonal, Composer composer,
            int changed, int changed1, int defaults) {
        AuraUi.button(label, onClick, modifier);
    }

    // ---- gradient brushes (kept, not drawn) ---------------------------------------------------------

    public static GradientBrush linearGradient(java.util.List colors) {
        return new GradientBrush(colors, null, 0L, 0L);
    }

    public static GradientBrush verticalGradient(java.util.List colors, float startY, float endY, int mask) {
        return new GradientBrush(colors, null, (long) Float.floatToRawIntBits(startY) & 0xFFFFFFFFL,
                (long) Float.floatToRawIntBits(endY) & 0xFFFFFFFFL);
    }

    public static GradientBrush radialGradient(java.util.List colors, float center, float radius, int mask) {
        return new GradientBrush(colors, null, 0L, 0L);
    }

    public static GradientBrush gradient(java.util.List colors, float start, float end, int mask) {
        return new GradientBrush(colors, null, 0L, 0L);
    }

    /** Colour stops from (fraction, colour) pairs. */
    public static ColorStops fromPairs(InputMethodState[] pairs) {
        return new ColorStops(pairs);
    }

    /** The colour stops (fraction, colour pairs) of a gradient, as given. */
    public static Object linearStops(Object[] stops, long offset, int mask) {
        return java.util.Arrays.asList(stops);
    }

    /** The UTF-8 bytes of text (the HTTP header helpers' token sets). */
    public static okio.ByteString encodeUtf8(String text) {
        return okio.ByteString.encodeUtf8(text);
    }
}
