/*
 * Registers lifecycle callbacks on one activity (Activity.registerActivityLifecycleCallbacks,
 * API 29 and later).
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

public final class LifecycleCallbacksCompat {
    private LifecycleCallbacksCompat() {
    }

    public static void register(Activity activity, Application.ActivityLifecycleCallbacks callbacks) {
        activity.registerActivityLifecycleCallbacks(callbacks);
    }
}
