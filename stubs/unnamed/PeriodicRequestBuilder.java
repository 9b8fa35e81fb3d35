/*
 * Stand-in for the work library's periodic request builder (androidx.work, not reachable): the
 * caller sets interval, flex and constraints on spec, then build makes the PeriodicRequest.
 * repeatHours is the first interval, in hours, until the caller sets its own.
 */
package unnamed;

public final class PeriodicRequestBuilder {
    public final Object spec;

    public PeriodicRequestBuilder(Class workerClass, int repeatHours) {
        WorkSpec workSpec = new WorkSpec(workerClass);
        workSpec.intervalDuration = repeatHours * 3_600_000L;
        workSpec.flexDuration = workSpec.intervalDuration;
        this.spec = workSpec;
    }

    public final Object build() {
        return new PeriodicRequest((WorkSpec) spec);
    }
}
