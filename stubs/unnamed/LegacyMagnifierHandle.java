/*
 * Stand-in for the magnifier handle of API 28, which can only be placed at its source point.
 */
package unnamed;

import android.widget.Magnifier;

public final class LegacyMagnifierHandle extends MagnifierHandle {
    public LegacyMagnifierHandle(Magnifier magnifier) {
        super(magnifier);
    }
}
