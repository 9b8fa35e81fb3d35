/*
 * What a screen's disposable effect on the shared LibraryState returns (ActionCallback kind 3):
 * when the screen leaves the composition, the job it ran for its selected item is cancelled, as
 * ActionCallback kind 2 cancels it when the connection comes back. (ScopedAction, the name the
 * caller gave it, is the MV play button's action: another class.)
 */
package unnamed;

import kotlin.Unit;
import kotlinx.coroutines.Job;

public final class LibraryStateDisposer implements Action {
    public final int kind;
    public final LibraryState state;

    public LibraryStateDisposer(int kind, LibraryState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke() {
        Job job = state.getSelectedItem();
        if (job != null) {
            job.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
