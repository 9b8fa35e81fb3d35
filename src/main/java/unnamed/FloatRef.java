/*
 * A mutable float that lambdas and suspend bodies share (a captured var).
 */
package unnamed;

import java.io.Serializable;

public final class FloatRef implements Serializable {
    public float value;

    public FloatRef() {
    }

    /** The kind argument some callers pass is not used. */
    public FloatRef(int kind) {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
