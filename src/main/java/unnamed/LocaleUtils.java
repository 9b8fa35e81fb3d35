/*
 * Text joins the screens and fetchers build labels and cache keys with.
 */
package unnamed;

public final class LocaleUtils {
    private LocaleUtils() {
    }

    public static String concatThree(String first, String second, String third) {
        return first + second + third;
    }

    public static String join(String first, String separator, String second) {
        return first + separator + second;
    }
}
