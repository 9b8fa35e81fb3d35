/*
 * Action that sends a fixed command for the holder's item id to the activity, choosing the command
 * by mode, and always returns the unit value.
 */
package unnamed;

import kotlin.Unit;

import tv.prism.MainActivity;

public final class ActivityCommandAction implements Action {
    public final int mode;
    public final MainActivity activity;
    public final MutableSource holder;

    public ActivityCommandAction(final MainActivity activity, final MutableSource holder, final int mode) {
        this.mode = mode;
        this.activity = activity;
        this.holder = holder;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sends cancel and every other mode sends new; nothing is sent once the activity
        // reports that it is closing.
        switch (this.mode) {
            case 0:
                if (!this.activity.isClosing()) {
                    this.activity.resolveImport(this.holder.item.id, "cancel", null);
                }
                return Unit.INSTANCE;
            default:
                if (!this.activity.isClosing()) {
                    this.activity.resolveImport(this.holder.item.id, "new", null);
                }
                return Unit.INSTANCE;
        }
    }
}
