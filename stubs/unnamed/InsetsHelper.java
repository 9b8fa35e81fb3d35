/*
 * Stand-in for the platform helper that brings the system bars back through a
 * WindowInsetsController: it shows the types that immersive mode hid (519: status bars, navigation
 * bars, caption bar and system gestures' bars).
 */
package unnamed;

import android.view.WindowInsetsController;

public final class InsetsHelper {
    private InsetsHelper() {
    }

    public static void apply(WindowInsetsController controller) {
        controller.show(519);
    }

    public static void m(WindowInsetsController controller) {
        apply(controller);
    }
}
