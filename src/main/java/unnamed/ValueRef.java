/*
 * A mutable holder of one value that a suspend body and the code around it share (a captured
 * var): element is read where it was written.
 */
package unnamed;

import java.io.Serializable;

public final class ValueRef implements Serializable {
    public Object element;

    public ValueRef() {
    }

    /** The kind argument some callers pass is not used. */
    public ValueRef(int kind) {
    }

    @Override
    public String toString() {
        return String.valueOf(element);
    }
}
