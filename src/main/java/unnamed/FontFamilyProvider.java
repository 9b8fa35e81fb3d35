/*
 * String and hash-code helpers of the generated value classes: concat joins its parts as text
 * (a null part reads "null"), and mixHash folds a field's hash into a running hash the way a data
 * class's hashCode does: (running + hash of the value) * multiplier.
 */
package unnamed;

public final class FontFamilyProvider {
    private FontFamilyProvider() {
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
}
