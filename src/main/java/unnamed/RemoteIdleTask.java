/*
 * Closes a phone remote that no phone used for 30 minutes (PageVisitTracker posts it again on
 * every request, at most once a minute).
 */
package unnamed;

public final class RemoteIdleTask implements Runnable {
    public final PageTracker tracker;
    public final int kind;

    public RemoteIdleTask(PageTracker tracker, int kind) {
        this.tracker = tracker;
        this.kind = kind;
    }

    @Override
    public void run() {
        tracker.timeoutTask = null;
        tracker.setEnabled(false);
    }
}
