/*
 * Records the main looper's thread id once, at class load, or -1 if reading it throws.
 */
package unnamed;

import android.os.Looper;

public abstract class MainThreadId {
    public static final long MAIN_THREAD_ID;

    static {
        long id;
        try {
            id = Looper.getMainLooper().getThread().getId();
        } catch (Exception e) {
            id = -1;
        }
        MAIN_THREAD_ID = id;
    }
}
