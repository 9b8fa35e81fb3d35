/*
 * Stand-in for the work library's periodic work request (androidx.work, not reachable): one
 * WorkSpec to run every spec.intervalDuration ms.
 */
package unnamed;

public final class PeriodicRequest {
    public final WorkSpec spec;

    public PeriodicRequest(WorkSpec spec) {
        this.spec = spec;
    }
}
