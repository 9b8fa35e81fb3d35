/*
 * Stand-in for the media notification manager's entry for one session: the pending connection of
 * the controller that watches the session for the notification.
 */
package unnamed;

public final class ControllerRecord {
    public final ControllerFuture future;

    public ControllerRecord(ControllerFuture future) {
        this.future = future;
    }
}
