/*
 * Holds the task executor, the processor and the DAO taken from the WorkDatabase through t(). The
 * static block calls Logger.f once, when the class loads.
 */
package unnamed;

import androidx.work.impl.WorkDatabase;

public final class WorkForegroundUpdater {
    public final TaskExecutor taskExecutor;
    public final Processor processor;
    public final WorkSpecDao workSpecDao;

    static {
        LogTags.tagWithPrefix("WMFgUpdater");
    }

    public WorkForegroundUpdater(WorkDatabase workDatabase, TaskExecutor taskExecutor, Processor processor) {
        this.taskExecutor = taskExecutor;
        this.processor = processor;
        this.workSpecDao = workDatabase.t();
    }
}
