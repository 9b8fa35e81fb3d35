/*
 * Failures raised by the readers, iterators and state holders: an illegal state (with or without
 * a message), a missing next element, and an unsupported value named between two message parts.
 */
package unnamed;

import java.util.NoSuchElementException;

public final class PolicyBase {
    private PolicyBase() {
    }

    public static void fail() {
        throw new IllegalStateException();
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /** Fails with prefix + value + suffix. */
    public static void e(Object value, String prefix, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }
}
