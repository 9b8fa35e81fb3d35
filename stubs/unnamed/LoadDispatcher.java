/*
 * Stand-in for the UI toolkit's interaction source (see Composer): nodes report press, focus and
 * hover interactions to it; the stand-in keeps the ones in progress.
 */
package unnamed;

import java.util.ArrayList;

public class LoadDispatcher extends InteractionTracker {
    public final ArrayList<Object> interactions = new ArrayList<>();

    public void emit(Object interaction) {
        interactions.add(interaction);
    }

    public boolean tryEmit(Object interaction) {
        emit(interaction);
        return true;
    }

    /** emit and tryEmit as the pointer nodes name them (ScheduledJobController); the stand-in never waits. */
    public void dispatch(Object interaction) {
        emit(interaction);
    }

    public boolean tryDispatch(Object interaction) {
        return tryEmit(interaction);
    }
}
