/*
 * Stand-in for the toolkit's disposable-effect result: what a disposable effect hands back, undone
 * (dispose) when the effect leaves the composition or restarts.
 */
package unnamed;

public interface DisposeHandle {
    void dispose();
}
