/*
 * Array helpers: an array's elements joined into one string through a transform (no separator),
 * and an array seen as a fixed-size list.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class ArrayUtils {
    private ArrayUtils() {
    }

    public static String joinToString(byte[] bytes, ValueCallback transform) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(transform.invoke(b));
        }
        return sb.toString();
    }

    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

    public static <T> List<T> listOf(T item) {
        return java.util.Collections.singletonList(item);
    }
}
