/*
 * Stand-in for a session that a cancellation signal can end: its handle, when there is one, is
 * told to start and finish at an empty range so whatever it shows is cleared.
 */
package unnamed;

public class CancellableSession {
    public SessionHandle handle;
}
