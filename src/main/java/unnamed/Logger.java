/*
 * The app's log and failure reports. warn writes a tagged warning (the media controller's
 * messages), error a tagged error, each with its failure where there is one; reportError,
 * reportUnexpected and fail() log a state the caller then answers with a fallback value;
 * fail(message) stops the caller with an IllegalStateException carrying the
 * message, as a failed settings write must not pass unnoticed.
 */
package unnamed;

import android.util.Log;

public final class Logger {
    private static final String TAG = "Prism";

    private Logger() {
    }

    public static void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /** A tagged warning with the failure that caused it. */
    public static void warn(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    /** A tagged error with its failure (a call to the other side of the session that failed). */
    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    /** A number radix is valid from 2 to 36; others throw IllegalArgumentException. */
    public static int checkRadix(int radix) {
        if (radix < Character.MIN_RADIX || radix > Character.MAX_RADIX) {
            throw new IllegalArgumentException("radix " + radix + " was not in valid range 2..36");
        }
        return radix;
    }

    public static void reportUnexpected() {
        Log.e(TAG, "unexpected state");
    }

    public static void fail() {
        Log.e(TAG, "unexpected value");
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }
}
