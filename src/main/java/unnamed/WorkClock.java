/*
 * The clock a DelayedWorkTracker reads the time from.
 */
package unnamed;

public interface WorkClock {
    long currentTimeMillis();
}
