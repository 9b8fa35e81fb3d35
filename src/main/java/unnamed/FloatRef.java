/*
 * A mutable float that lambdas and suspend bodies share (a captured var).
 */
package unnamed;

import java.io.Serializable;

public final class FloatRef implements Serializable {
    public float value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
