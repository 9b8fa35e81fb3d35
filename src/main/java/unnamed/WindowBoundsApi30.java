/*
 * The window bounds of an activity on Android 11 and later: the current window metrics' bounds.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Rect;

public final class WindowBoundsApi30 implements DisplayProvider {
    public static final WindowBoundsApi30 INSTANCE = new WindowBoundsApi30();

    private WindowBoundsApi30() {
    }

    @Override
    public Rect getSafeDisplayBounds(Activity activity) {
        return new Rect(activity.getWindowManager().getCurrentWindowMetrics().getBounds());
    }
}
