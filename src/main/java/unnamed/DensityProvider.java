/*
 * Gives the display density (pixels per dp) of a context.
 */
package unnamed;

import android.content.Context;

public interface DensityProvider {
    float getDensity(Context context);
}
