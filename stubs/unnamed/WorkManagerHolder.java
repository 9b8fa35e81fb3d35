/*
 * Stand-in for the work manager (androidx.work, an AAR on Google's repository, not reachable): one
 * per process. It keeps unique periodic work by name and runs each item on its own background
 * thread: at once, then every interval. A run whose constraints do not hold, or whose worker
 * answers retry, is tried again after the back-off (30 s, doubling, at most 5 h). Workers are made
 * as the library makes them, through their (Context, WorkerParameters) constructor.
 */
package unnamed;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class WorkManagerHolder {
    /** Cancel the item of that name and schedule the new one. */
    public static final int POLICY_REPLACE = 0;
    /** Keep an item of that name when there is one. */
    public static final int POLICY_KEEP = 1;
    /** Keep an existing item's schedule but run the new description from its next run on. */
    public static final int POLICY_UPDATE = 2;

    public static final long BACKOFF_MS = 30_000L;
    public static final long MAX_BACKOFF_MS = 5 * 3_600_000L;

    private static WorkManagerHolder instance;

    public final Context context;
    public final Map<String, Item> uniqueWork = new HashMap<>();
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "work-manager");
        thread.setDaemon(true);
        return thread;
    });

    private WorkManagerHolder(Context context) {
        this.context = context;
    }

    public static synchronized WorkManagerHolder getInstance(Context context) {
        if (instance == null) {
            Context app = context.getApplicationContext();
            instance = new WorkManagerHolder(app != null ? app : context);
        }
        return instance;
    }

    public final synchronized void enqueueUniquePeriodic(String name, int policy, PeriodicRequest request) {
        Item existing = uniqueWork.get(name);
        if (existing != null) {
            if (policy == POLICY_KEEP) {
                return;
            }
            if (policy == POLICY_UPDATE) {
                existing.spec = request.spec;
                return;
            }
            existing.cancel();
        }
        Item item = new Item(name, request.spec);
        uniqueWork.put(name, item);
        item.schedule(0L);
    }

    public final synchronized void cancelUniqueWork(String name) {
        Item item = uniqueWork.remove(name);
        if (item != null) {
            item.cancel();
        }
    }

    /** One unique periodic item: its description, its run count and its next scheduled run. */
    public final class Item implements Runnable {
        public final String name;
        public volatile WorkSpec spec;
        public int runAttemptCount;
        public int retries;
        public ListenableWorker.Result lastResult;
        private ScheduledFuture<?> next;
        private boolean cancelled;

        Item(String name, WorkSpec spec) {
            this.name = name;
            this.spec = spec;
        }

        synchronized void schedule(long delayMs) {
            if (!cancelled) {
                next = executor.schedule(this, delayMs, TimeUnit.MILLISECONDS);
            }
        }

        synchronized void cancel() {
            cancelled = true;
            if (next != null) {
                next.cancel(false);
            }
        }

        @Override
        public void run() {
            WorkSpec current = spec;
            ListenableWorker.Result result;
            if (!current.constraints.isMet(context)) {
                result = ListenableWorker.Result.retry();
            } else {
                try {
                    ListenableWorker worker = (ListenableWorker) current.workerClass
                            .getConstructor(Context.class, WorkerParameters.class)
                            .newInstance(context, new WorkerParameters(current.id, name, runAttemptCount));
                    result = worker.startWork();
                } catch (Throwable error) {
                    result = ListenableWorker.Result.failure();
                }
                runAttemptCount++;
            }
            lastResult = result;
            if (result.kind == ListenableWorker.Result.RETRY) {
                long backoff = Math.min(MAX_BACKOFF_MS, BACKOFF_MS << Math.min(retries, 20));
                retries++;
                schedule(backoff);
            } else {
                retries = 0;
                schedule(current.intervalDuration);
            }
        }
    }
}
