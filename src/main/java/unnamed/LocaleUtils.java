/*
 * Text joins the screens and fetchers build labels and cache keys with.
 */
package unnamed;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    /** Adds n to an int state (a counter). */
    public static void addToCounter(AnimatableValue counter, int n) {
        counter.setValue(counter.getValue() + n);
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
