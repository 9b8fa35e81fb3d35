/*
 * String building for the phone remote's response headers.
 */
package unnamed;

public final class EventUtils {
    private EventUtils() {
    }

    public static String concat(String first, String second, String third) {
        return first + second + third;
    }

    public static void appendAll(StringBuilder builder, String... parts) {
        for (String part : parts) {
            builder.append(part);
        }
    }
}
