/*
 * A mutable boolean that lambdas and suspend bodies share (a captured var).
 */
package unnamed;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean value;

    public BooleanRef() {
    }

    /** The kind argument some callers pass is not used. */
    public BooleanRef(int kind) {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
