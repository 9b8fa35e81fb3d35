/*
 * A value made on first use. The initializer runs once, under the instance's lock, and its result
 * is kept for every later reader; the initializer is then dropped. Kotlin callers read it as a
 * Lazy (`.value`), Java callers through getValue.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

public final class UpdateScope implements Lazy<Object>, Serializable {
    private static final Object UNSET = new Object();

    private Action initializer;
    private volatile Object value = UNSET;

    public UpdateScope(Action initializer) {
        this.initializer = initializer;
    }

    @Override
    public Object getValue() {
        Object current = value;
        if (current != UNSET) {
            return current;
        }
        synchronized (this) {
            current = value;
            if (current == UNSET) {
                current = initializer.invoke();
                value = current;
                initializer = null;
            }
            return current;
        }
    }

    @Override
    public boolean isInitialized() {
        return value != UNSET;
    }

    @Override
    public String toString() {
        return isInitialized() ? String.valueOf(value) : "Lazy value not initialized yet.";
    }
}
