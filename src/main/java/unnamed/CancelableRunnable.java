/*
 * Cancels a pending ScheduledAction by asking the owner's handler to remove that exact action from
 * its queue; nothing else is held or changed.
 */
package unnamed;

public final class CancelableRunnable implements Cancellable {
    public final HandlerOwner owner;
    public final ScheduledAction action;

    public CancelableRunnable(HandlerOwner owner, ScheduledAction action) {
        this.owner = owner;
        this.action = action;
    }

    @Override // unnamed.Cancellable
    public final void cancel() {
        ScheduledAction runnable = this.action;
        this.owner.handler.removeCallbacks(runnable);
    }
}
