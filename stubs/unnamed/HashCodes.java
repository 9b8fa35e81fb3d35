/*
 * Stand-in for the Kotlin compiler's hash-code helpers in generated hashCode bodies: each adds a
 * value's hash to the running result and multiplies by the factor (31).
 */
package unnamed;

import java.util.Objects;

public final class HashCodes {
    private HashCodes() {
    }

    public static int combine(int result, Object value, int factor) {
        return (result + Objects.hashCode(value)) * factor;
    }

    public static int addString(int result, String value, int factor) {
        return (result + Objects.hashCode(value)) * factor;
    }

    public static int addList(int result, int factor, java.util.List value) {
        return (result + Objects.hashCode(value)) * factor;
    }
}
