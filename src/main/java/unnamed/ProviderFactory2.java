/*
 * Single-method factory that produces WindowBounds from a Context and a DensityProvider.
 */
package unnamed;

import android.content.Context;

public interface ProviderFactory2 {

   WindowBounds create(Context context, DensityProvider density);
}
