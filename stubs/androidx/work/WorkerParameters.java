/*
 * Stand-in for androidx.work.WorkerParameters (an AAR on Google's repository, not reachable): what a
 * worker is started with, its work id, its unique-work name and how many times it ran before.
 */
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    public final UUID id;
    public final String uniqueName;
    public final int runAttemptCount;

    public WorkerParameters(UUID id, String uniqueName, int runAttemptCount) {
        this.id = id;
        this.uniqueName = uniqueName;
        this.runAttemptCount = runAttemptCount;
    }
}
