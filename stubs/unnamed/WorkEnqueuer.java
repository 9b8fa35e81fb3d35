/*
 * Stand-in for the work library's unique-work continuation (androidx.work, not reachable): enqueue
 * hands the requests to the work manager under the unique name with the given policy
 * (WorkManagerHolder.POLICY_*).
 */
package unnamed;

import java.util.List;

public final class WorkEnqueuer {
    public final WorkManagerHolder workManager;
    public final String name;
    public final int policy;
    public final List requests;

    public WorkEnqueuer(WorkManagerHolder workManager, String name, int policy, List requests, int flags) {
        this.workManager = workManager;
        this.name = name;
        this.policy = policy;
        this.requests = requests;
    }

    public final void enqueue() {
        for (Object request : requests) {
            workManager.enqueueUniquePeriodic(name, policy, (PeriodicRequest) request);
        }
    }
}
