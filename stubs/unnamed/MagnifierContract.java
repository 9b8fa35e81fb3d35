/*
 * Stand-in for the toolkit's platform magnifier factory contract: whether it makes the modern
 * (API 29+) magnifier, and a magnifier over a view.
 */
package unnamed;

import android.view.View;

public interface MagnifierContract {
    boolean isModern();

    MagnifierHandle createMagnifier(View view, Density density);
}
