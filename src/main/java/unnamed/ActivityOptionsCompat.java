/*
 * Sets the background activity start mode of the given ActivityOptions to 1, the platform's
 * allowed mode.
 */
package unnamed;

import android.app.ActivityOptions;

public abstract class ActivityOptionsCompat {
    public static void allowBackgroundStart(ActivityOptions options) {
        options.setPendingIntentBackgroundActivityStartMode(1);
    }
}
