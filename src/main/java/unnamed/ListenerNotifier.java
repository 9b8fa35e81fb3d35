/*
 * Tells a RemoteInputServer's client listener, on the main thread, what a phone just did: kind 0
 * polled "state", kind 1 opened the "page", kind 2 sent an "action". The listener (a
 * PageVisitTracker) is called with the client id and that event name.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {
    public final SuspendFunction listener;
    public final String clientId;
    public final int kind;

    public ListenerNotifier(SuspendFunction listener, String clientId, int kind) {
        this.listener = listener;
        this.clientId = clientId;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (listener != null) {
            listener.invoke(clientId, kind == 0 ? "state" : kind == 1 ? "page" : "action");
        }
    }
}
