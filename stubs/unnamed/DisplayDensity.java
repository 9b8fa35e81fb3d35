/*
 * Part of the UI toolkit stand-in (see Composer): the density of a display, read from its metrics
 * (pixels per dp and the user's font scale).
 */
package unnamed;

import android.content.res.Resources;

public final class DisplayDensity implements Density {
    public final float density;
    public final float fontScale;

    public DisplayDensity(float density, float fontScale) {
        this.density = density;
        this.fontScale = fontScale;
    }

    /** The density of the device's display. */
    public static DisplayDensity ofSystem() {
        Resources r = Resources.getSystem();
        return new DisplayDensity(r.getDisplayMetrics().density, r.getConfiguration().fontScale);
    }

    @Override
    public float getDensity() {
        return density;
    }

    @Override
    public float getFontScale() {
        return fontScale;
    }
}
