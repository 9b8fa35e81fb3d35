/*
 * Failure helpers: an invalid value reported as IllegalArgumentException (prefix then value), a
 * broken state as IllegalStateException, and whether an error is one that passes when retried
 * later (a foreground start that the system refused for now, API 31 and later).
 */
package unnamed;

import android.app.ForegroundServiceStartNotAllowedException;
import android.os.Build;

public final class ErrorUtils {
    private ErrorUtils() {
    }

    public static RuntimeException reportInvalid(Object value, String prefix) {
        throw new IllegalArgumentException(prefix + value);
    }

    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static boolean isTransient(Throwable error) {
        return Build.VERSION.SDK_INT >= 31 && error instanceof ForegroundServiceStartNotAllowedException;
    }
}
