/*
 * Reports for the whole app, in one class chosen by name: warn, error and logError write to the
 * log; show, showToast, showMessage, showNotice and l put a short message on screen; fail,
 * failCheck, illegalState, k, unreachable and unexpectedBranch throw IllegalStateException, and
 * report and failRequire throw IllegalArgumentException. An instance is a layout alignment chosen by kind (5 is
 * start-of-line, as the rows pass it to SpacedAlignedArrangement; 17 is the default timeout
 * holder MediaHelper keeps).
 */
package unnamed;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

public final class Logger2 {
    public static final String TAG = "Prism";

    public final int kind;

    public Logger2(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Logger2 && ((Logger2) other).kind == kind;
    }

    @Override
    public int hashCode() {
        return kind;
    }

    @Override
    public String toString() {
        return "Logger2(" + kind + ")";
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }

    public static void logError(String message) {
        Log.e(TAG, message);
    }

    public static void reportError(String message) {
        Log.e(TAG, message);
    }

    public static RuntimeException fail(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException fail() {
        throw new IllegalStateException();
    }

    public static RuntimeException failCheck(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException k(String message) {
        throw new IllegalStateException(message);
    }

    public static RuntimeException unreachable() {
        throw new IllegalStateException("unreachable");
    }

    public static RuntimeException unexpectedBranch() {
        throw new IllegalStateException("unexpected branch");
    }

    public static RuntimeException failRequire(String message) {
        throw new IllegalArgumentException(message);
    }

    public static RuntimeException report(String message) {
        throw new IllegalArgumentException(message);
    }

    public static void show(String message) {
        toast(message);
    }

    public static void showToast(String message) {
        toast(message);
    }

    public static void showMessage(String message) {
        toast(message);
    }

    public static void showNotice(String message) {
        toast(message);
    }

    public static void l(String message) {
        toast(message);
    }

    /** Shows message as a short toast on the main thread, and logs it. */
    private static void toast(final String message) {
        Log.i(TAG, message);
        final Application app = android.app.ActivityThread.currentApplication();
        if (app == null) {
            return;
        }
        Runnable show = () -> Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
