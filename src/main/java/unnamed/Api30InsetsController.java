/*
 * A SystemBarsController subclass whose only behaviour of its own is, on stop, passing its
 * controller as a WindowInsetsController to InsetsHelper.m.
 */
package unnamed;

import android.view.Window;
import android.view.WindowInsetsController;

public final class Api30InsetsController extends SystemBarsController {
    public Api30InsetsController(Window window, InsetsHost insetsHost, int i) {
        super(window, insetsHost, i);
    }

    @Override
    public final void onStopped() {
        InsetsHelper.m((WindowInsetsController) this.controller);
    }
}
