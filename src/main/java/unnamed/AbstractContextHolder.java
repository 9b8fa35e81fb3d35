/*
 * The background-work configuration a process check runs under (ProcessUtils.isMainProcess takes
 * it; the main process is told by name alone).
 */
package unnamed;

public abstract class AbstractContextHolder {
}
