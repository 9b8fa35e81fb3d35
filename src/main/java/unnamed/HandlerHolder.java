/*
 * Holds a Handler for a looper, created on first use under lock (or given at construction as a),
 * and the background executor that work handed off the main thread runs on.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class HandlerHolder {
    public final Object lock = new Object();
    /** The handler given at construction (null for a holder that creates its own). */
    public final Handler a;
    public volatile Handler handler;
    /** Four background threads, named by number. */
    public final ExecutorService executor;

    public HandlerHolder() {
        this(null);
    }

    public HandlerHolder(Handler handler) {
        this.a = handler;
        this.handler = handler;
        AtomicInteger count = new AtomicInteger();
        this.executor = Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "arch_disk_io_" + count.getAndIncrement());
            thread.setDaemon(true);
            return thread;
        });
    }

    /** A handler whose messages are not held back by the looper's sync barriers. */
    public static Handler create(Looper looper) {
        return Handler.createAsync(looper);
    }
}
