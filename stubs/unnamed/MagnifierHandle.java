/*
 * Stand-in for the toolkit's handle on a platform magnifier: show it at a source point (packed
 * x, y floats) with a zoom, update its content, dismiss it, and its size (packed ints).
 */
package unnamed;

import android.widget.Magnifier;

public abstract class MagnifierHandle {
    public final Magnifier magnifier;

    protected MagnifierHandle(Magnifier magnifier) {
        this.magnifier = magnifier;
    }

    public void show(long sourceCenter, long magnifierCenter, float zoom) {
        magnifier.show(Float.intBitsToFloat((int) (sourceCenter >> 32)), Float.intBitsToFloat((int) sourceCenter));
    }

    public long getSize() {
        return ((long) magnifier.getWidth() << 32) | (magnifier.getHeight() & 0xffffffffL);
    }

    public void update() {
        magnifier.update();
    }

    public void dismiss() {
        magnifier.dismiss();
    }
}
