/*
 * Something with a display scale: its density and font scale, and the density of a context's
 * display.
 */
package unnamed;

import android.content.Context;

public interface Scalable {
    Density getScaleFactor();

    float getDensity(Context context);
}
