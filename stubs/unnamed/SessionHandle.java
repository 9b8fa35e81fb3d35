/*
 * Stand-in for the handle of a CancellableSession: start and finish receive a packed text range.
 */
package unnamed;

public interface SessionHandle {
    void start(long range);

    void finish(long range);
}
