/*
 * A colour filter a painter draws through: the colour, blended as blendMode says
 * (android.graphics.PorterDuff.Mode).
 */
package unnamed;

import android.graphics.PorterDuff;

public final class TintFilter {
    public final int color;
    public final PorterDuff.Mode blendMode;

    public TintFilter(int color, PorterDuff.Mode blendMode) {
        this.color = color;
        this.blendMode = blendMode;
    }
}
