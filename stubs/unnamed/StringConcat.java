/*
 * Stand-in for the Kotlin compiler's string-template helpers: each joins its parts, in order, as
 * String.valueOf would print them.
 */
package unnamed;

public final class StringConcat {
    private StringConcat() {
    }

    public static String concat(Object... parts) {
        StringBuilder builder = new StringBuilder();
        for (Object part : parts) {
            builder.append(part);
        }
        return builder.toString();
    }

    public static String joinCounts(Object... parts) {
        return concat(parts);
    }

    public static String wrapCount(Object... parts) {
        return concat(parts);
    }
}
