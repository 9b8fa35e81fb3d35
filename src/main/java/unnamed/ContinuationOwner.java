/*
 * A mutable holder of one value that lambdas and suspend bodies share (a captured var): one
 * reads what another wrote.
 */
package unnamed;

import java.io.Serializable;

public final class ContinuationOwner implements Serializable {
    public Object value;
    /** The quality a resolve settled on (MediaItemResolver). */
    public Object quality;

    public ContinuationOwner() {
    }

    /** The kind argument some callers pass is not used. */
    public ContinuationOwner(int kind) {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
