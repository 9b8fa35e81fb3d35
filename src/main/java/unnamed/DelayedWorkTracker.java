/*
 * Groups a task scheduler, a configuration scope and a clock with a pendingWork map that starts
 * empty.
 */
package unnamed;

import java.util.HashMap;

public final class DelayedWorkTracker {
    /**
     * Log tag derived from the class's name through LogTags.
     */
    public static final String TAG = LogTags.tagWithPrefix("DelayedWorkTracker");

    public final TaskScheduler scheduler;
    public final AbstractContextHolder configuration;
    public final WorkClock clock;

    /**
     * Raw HashMap, so its key and value types are set only by the code that fills it.
     */
    public final HashMap pendingWork;

    public DelayedWorkTracker(TaskScheduler scheduler, AbstractContextHolder configuration, WorkClock clock) {
        this.scheduler = scheduler;
        this.configuration = configuration;
        this.clock = clock;
        this.pendingWork = new HashMap();
    }
}
