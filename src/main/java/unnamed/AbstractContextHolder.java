/*
 * The background-work configuration: what a process check runs under (ProcessUtils.isMainProcess
 * tells the main process by name alone) and what a DelayedWorkTracker is made with.
 */
package unnamed;

public abstract class AbstractContextHolder {
}
