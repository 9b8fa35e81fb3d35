/*
 * Schedules work items for a DelayedWorkTracker: the work manager stand-in keeps its own schedule,
 * so no member is called through this type.
 */
package unnamed;

public interface TaskScheduler {
}
