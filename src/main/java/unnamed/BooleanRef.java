/*
 * A mutable boolean that lambdas and suspend bodies share (a captured var).
 */
package unnamed;

import java.io.Serializable;

public final class BooleanRef implements Serializable {
    public boolean value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
