/*
 * Runs background work items for the work pieces (WorkForegroundUpdater holds one) and hands
 * their callbacks to the main thread through c (HandlerExecutor posts to it).
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class Processor {
    public final Handler c;

    public Processor(Looper mainLooper) {
        this.c = new Handler(mainLooper);
    }

    public Processor() {
        this(Looper.getMainLooper());
    }
}
