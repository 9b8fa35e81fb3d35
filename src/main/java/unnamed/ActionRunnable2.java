/*
 * Adapts an Action to Runnable so it can be posted wherever a Runnable is expected; run() invokes
 * the action and discards its result.
 */
package unnamed;

public final class ActionRunnable2 implements Runnable {
    public final int index;
    public final Action action;

    public ActionRunnable2(Action action, int index) {
        this.index = index;
        this.action = action;
    }

    @Override
    public final void run() {
        int index = this.index;
        Action action = this.action;
        // Both branches call the action in the same way, so index does not change behaviour.
        switch (index) {
            case 0: {
                action.invoke();
                return;
            }
            default: {
                action.invoke();
                return;
            }
        }
    }
}
