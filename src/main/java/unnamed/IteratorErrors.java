/*
 * The failures that iterators and handler registries throw: no next element, a concurrent change,
 * and an illegal state naming the value that caused it.
 */
package unnamed;

import java.util.ConcurrentModificationException;
import java.util.NoSuchElementException;

public final class IteratorErrors {
    private IteratorErrors() {
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    public static void noSuchElement() {
        throw new NoSuchElementException();
    }

    public static void i() {
        throw new NoSuchElementException();
    }

    public static void throwConcurrent() {
        throw new ConcurrentModificationException();
    }

    /** Fails with the message followed by the value. */
    public static void illegalState(Object value, String message) {
        throw new IllegalStateException(message + value);
    }
}
