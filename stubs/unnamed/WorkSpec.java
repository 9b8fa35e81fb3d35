/*
 * Stand-in for the work library's work description (androidx.work, not reachable): the worker
 * class, its repeat interval and flex window in milliseconds (0 for a one-time item) and its
 * constraints.
 */
package unnamed;

import java.util.UUID;

public final class WorkSpec {
    public final UUID id = UUID.randomUUID();
    public final Class workerClass;
    public long intervalDuration;
    public long flexDuration;
    public NetworkConstraints constraints = new NetworkConstraints(NetworkConstraints.NETWORK_NOT_REQUIRED, false,
            false, false, false, -1L, -1L, java.util.Collections.emptySet());

    public WorkSpec(Class workerClass) {
        this.workerClass = workerClass;
    }
}
