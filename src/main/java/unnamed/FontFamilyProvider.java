/*
 * String and hash-code helpers of the generated value classes: concat joins its parts as text
 * (a null part reads "null"), and mixHash folds a field's hash into a running hash the way a data
 * class's hashCode does: (running + hash of the value) * multiplier.
 */
package unnamed;

public final class FontFamilyProvider {
    private FontFamilyProvider() {
    }

    /** A spacer of the given width in its own group (the wide panel's gap before its cover). */
    public static void spacer(Composer composer, int key, Modifier modifier, float width, Composer same) {
        composer.startReplaceableGroup(key);
        Spacers.spacer(composer, BoxLayout.width(modifier, width));
        composer.endGroup(false);
    }

    /** Opens a replace group under key and puts a spacer of the given width in it; the caller closes the group (the hero card's source badge). */
    public static void groupWithSpacer(Composer composer, int key, Modifier modifier, float width, Composer same) {
        composer.startReplaceGroup(key);
        Spacers.spacer(composer, BoxLayout.width(modifier, width));
    }

    /** The share of a row's free width that a child takes (the rename card's input and spacer). */
    public static Modifier fillMaxSize(float fraction) {
        return new WeightModifier(fraction, true);
    }

    public static String concat(Object... parts) {
        StringBuilder text = new StringBuilder();
        for (Object part : parts) {
            text.append(part);
        }
        return text.toString();
    }

    public static int mixHash(int running, Object value, int multiplier) {
        return (running + (value != null ? value.hashCode() : 0)) * multiplier;
    }

    /**
     * Whether a renderer's support flags say it handles a format: the low three bits are 4 when it
     * does, and 3 when the format exceeds its capabilities, which counts only when allowed.
     */
    public static boolean isFormatSupported(int supportFlags, boolean allowExceedsCapabilities) {
        int support = supportFlags & 7;
        return support == 4 || (allowExceedsCapabilities && support == 3);
    }

    /** A row child's weight (ComposeScreenLambda's title): it takes the row's free width. */
    public static Modifier weighted(float weight) {
        return new WeightModifier(weight, true);
    }
}
