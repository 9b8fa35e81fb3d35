/*
 * Stand-in for what the media notification manager does once a session's controller has
 * connected (the one kind, 1, it asks for): the session's notification is brought up to date; a
 * connection that failed takes the session off the service.
 */
package unnamed;

public final class ControllerReadyTask implements Runnable {
    public final RequestDispatcher dispatcher;
    public final ControllerFuture future;
    public final ResponseHolder listener;
    public final ClientRequest session;
    public final int kind;

    public ControllerReadyTask(RequestDispatcher dispatcher, ControllerFuture future, ResponseHolder listener,
                               ClientRequest session, int kind) {
        this.dispatcher = dispatcher;
        this.future = future;
        this.listener = listener;
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            future.get();
        } catch (Exception e) {
            dispatcher.service.removeSession(session);
            return;
        }
        dispatcher.updateNotification(session);
    }
}
