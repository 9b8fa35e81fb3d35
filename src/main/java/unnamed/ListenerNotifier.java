/*
 * Tells a RemoteInputServer's client listener, on the main thread, what a phone just did: kind 0
 * polled "state", kind 1 opened the "page", kind 2 sent an "action". The listener (a
 * PageVisitTracker) is called with the client id and that event name. Kind 9 hands a
 * ValueNotifier's new value to each of its listeners (one-argument callbacks), on its executor.
 */
package unnamed;

public final class ListenerNotifier implements Runnable {
    public final SuspendFunction listener;
    public final String clientId;
    public final int kind;
    public final java.util.List listeners;
    public final ValueNotifier notifier;

    public ListenerNotifier(SuspendFunction listener, String clientId, int kind) {
        this.listener = listener;
        this.clientId = clientId;
        this.kind = kind;
        this.listeners = null;
        this.notifier = null;
    }

    public ListenerNotifier(java.util.List listeners, int kind, ValueNotifier notifier) {
        this.listener = null;
        this.clientId = null;
        this.kind = kind;
        this.listeners = listeners;
        this.notifier = notifier;
    }

    @Override
    public void run() {
        if (kind == 9) {
            for (Object each : listeners) {
                ((ValueCallback) each).invoke(notifier.cachedValue);
            }
            return;
        }
        if (listener != null) {
            listener.invoke(clientId, kind == 0 ? "state" : kind == 1 ? "page" : "action");
        }
    }
}
