/*
 * Stand-in for the magnifier handle of API 29+, which also places the magnifier itself and sets
 * its zoom.
 */
package unnamed;

import android.widget.Magnifier;

public final class ModernMagnifierHandle extends MagnifierHandle {
    public ModernMagnifierHandle(Magnifier magnifier) {
        super(magnifier);
    }

    @Override
    public void show(long sourceCenter, long magnifierCenter, float zoom) {
        if (!Float.isNaN(zoom)) {
            magnifier.setZoom(zoom);
        }
        float mx = Float.intBitsToFloat((int) (magnifierCenter >> 32));
        float my = Float.intBitsToFloat((int) magnifierCenter);
        float sx = Float.intBitsToFloat((int) (sourceCenter >> 32));
        float sy = Float.intBitsToFloat((int) sourceCenter);
        if (Float.isNaN(mx) || Float.isNaN(my)) {
            magnifier.show(sx, sy);
        } else {
            magnifier.show(sx, sy, mx, my);
        }
    }
}
