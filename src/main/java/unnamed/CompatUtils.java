/*
 * Static wrappers around Android framework calls on `EdgeEffect`, `DisplayCutout` and
 * `Notification` builders. The `EdgeEffect` helpers catch any `Throwable` from the newer API and
 * fall back to an older constructor or call. The other helpers call straight through with no
 * guard.
 */
package unnamed;

import android.app.Notification;
import android.content.Context;
import android.graphics.Path;
import android.view.DisplayCutout;
import android.widget.EdgeEffect;

public abstract class CompatUtils {
    public static EdgeEffect createEdgeEffect(Context context) {
        try {
            // The two-argument constructor with a null `AttributeSet` is tried first; any failure
            // falls back to the context-only constructor.
            return new EdgeEffect(context, null);
        } catch (Throwable unused) {
            return new EdgeEffect(context);
        }
    }

    public static Path getCutoutPath(DisplayCutout displayCutout) {
        return displayCutout.getCutoutPath();
    }

    public static float getDistanceCompat(EdgeEffect edgeEffect) {
        try {
            return edgeEffect.getDistance();
        } catch (Throwable unused) {
            // Zero is reported when the distance cannot be read, so callers see no pull.
            return 0.0f;
        }
    }

    public static float onPullDistanceCompat(EdgeEffect edgeEffect, float f, float f2) {
        try {
            return edgeEffect.onPullDistance(f, f2);
        } catch (Throwable unused) {
            // The fallback still applies the pull through `onPull` but cannot report the consumed
            // distance, so it returns 0.
            edgeEffect.onPull(f, f2);
            return 0.0f;
        }
    }

    public static void setForegroundBehavior(Notification.Builder builder, int i) {
        // Unlike the `EdgeEffect` helpers, this and the other plain helpers catch nothing; any
        // error from the platform call reaches the caller.
        builder.setForegroundServiceBehavior(i);
    }

    public static void disableAuthRequired(Notification.Action.Builder builder) {
        builder.setAuthenticationRequired(false);
    }
}
