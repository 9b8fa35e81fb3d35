/*
 * Stand-in for the UI toolkit's error helpers: throw the exception a failed requirement calls for.
 */
package unnamed;

public final class ErrorHelpers {
    private ErrorHelpers() {
    }

    public static void throwIllegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }
}
