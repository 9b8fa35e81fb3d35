/*
 * Posts runnables to the main thread through a lazily created, process-wide instance whose handler
 * is also built lazily, on the first post.
 */
package unnamed;

import android.os.Looper;

public final class MainThreadPoster extends UiHelpers {
    public static final DispatcherExecutor EXECUTOR = new DispatcherExecutor(0);

    public static volatile MainThreadPoster instance;

    public final HandlerHolder mainHandler;

    public MainThreadPoster() {
        super(0);
        this.mainHandler = new HandlerHolder();
    }

    public static MainThreadPoster getInstance() {
        // Checks instance before taking the class lock and again inside it, so at most one
        // instance is constructed when threads race.
        if (instance != null) return instance;
        synchronized (MainThreadPoster.class) {
            if (instance == null) {
                instance = new MainThreadPoster();
            }
        }
        return instance;
    }

    public final void postToMainThread(Runnable action) {
        HandlerHolder holder = this.mainHandler;
        // The handler is created on first use under the holder's lock and rechecked inside it, so
        // concurrent callers create only one.
        if (holder.handler == null) {
            Object lock = holder.lock;
            synchronized (lock) {
                if (holder.handler == null) {
                    holder.handler = HandlerHolder.create(Looper.getMainLooper());
                }
            }
        }
        holder.handler.post(action);
    }
}
