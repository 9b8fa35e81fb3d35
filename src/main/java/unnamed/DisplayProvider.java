/*
 * Gives the screen rectangle, in pixels, that an activity may draw in (MediaHelper's kinds pick the
 * way it is measured). TAG names the log lines of those measurements.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public interface DisplayProvider {
    String TAG = "DisplayProvider";

    Rect getSafeDisplayBounds(Activity activity);
}
