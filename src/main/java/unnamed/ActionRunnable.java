/*
 * Runnable that passes two booleans to the value inside a TargetHolder and picks the receiver by
 * kind. Kind 0 hands flag and enabled to ScopeKey.applyState, and any other kind calls
 * notifyChanged on a ChangeNotifier.
 */
package unnamed;

public final class ActionRunnable implements Runnable {
    public final boolean enabled;
    public final int kind;
    public final boolean flag;
    public final Object target;

    public ActionRunnable(Object target, boolean flag, boolean enabled, int kind) {
        super();
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // target must be a TargetHolder whose value fits the chosen branch, or the casts
                // throw ClassCastException.
                TargetHolder holder = (TargetHolder) target;
                ScopeKey.applyState((ScopeKey) holder.value, this.flag, this.enabled);
                break;
            }

            default: {
                TargetHolder holder = (TargetHolder) target;
                ChangeNotifier notifier = (ChangeNotifier) holder.value;
                notifier.notifyChanged(this.flag, this.enabled);
                break;
            }
        }
    }

}
