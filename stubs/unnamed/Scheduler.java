/*
 * Stand-in for the shrunk library's task scheduler: the executor that value notifiers post their
 * listener calls to, and the registry that MessageHandler's scheduled entries hand their jobs to
 * by key (a newer job for a key replaces the older one, which is cancelled).
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlinx.coroutines.Job;

public final class Scheduler {
    public final Executor executor;
    public final Map<Object, Job> jobs = new HashMap<>();

    public Scheduler() {
        this(Executors.newSingleThreadExecutor());
    }

    public Scheduler(Executor executor) {
        this.executor = executor;
    }

    public void i(Object key, Job job) {
        Job old = jobs.put(key, job);
        if (old != null && old != job) {
            old.cancel(null);
        }
    }
}
