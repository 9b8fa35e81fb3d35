/*
 * A window's bounds and its display density, as ProviderFactory2 (PlatformSingletons) computes
 * them for a context.
 */
package unnamed;

import android.graphics.Rect;

public final class WindowBounds {
    public final RectBounds bounds;
    public final float density;

    public WindowBounds(RectBounds bounds, float density) {
        this.bounds = bounds;
        this.density = density;
    }

    public WindowBounds(Rect bounds, float density) {
        this(new RectBounds(bounds), density);
    }
}
