/*
 * How the activity's window makes room for the on-screen keyboard, by the device profile's scale
 * (MainActivityContent's effect, SourceFetchCoroutine kind 5): a UI kept at a fixed scale is
 * panned to keep the focused field in view, any other is resized to the space left.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public final class WindowScale {
    private WindowScale() {
    }

    public static void apply(Window window, boolean fixedScale) {
        window.setSoftInputMode(fixedScale ? WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                : WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }
}
