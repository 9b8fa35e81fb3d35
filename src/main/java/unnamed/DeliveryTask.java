/*
 * Delivers a resolved request for an AsyncCallback, but only while this task is still that
 * dispatcher's current state.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public final class DeliveryTask implements Runnable {
    public final AsyncCallback dispatcher;
    public final ListenableFuture request;

    public DeliveryTask(AsyncCallback dispatcher, ListenableFuture request) {
        this.dispatcher = dispatcher;
        this.request = request;
    }

    @Override
    public final void run() {
        // Only proceeds while this task is still the dispatcher's current one.
        if (dispatcher.current == this) {
            Object activeRequest = AsyncCallback.resolveRequest(this.request);

            // The compare-and-set replaces this task with the resolved request only if current
            // still points here. If another thread changed it in the meantime, nothing is
            // delivered.
            if (AsyncCallback.STATE_UPDATER.compareAndSet(dispatcher, this, activeRequest)) {
                AsyncCallback.finishDelivery(dispatcher, false);
            }
        }
    }
}
