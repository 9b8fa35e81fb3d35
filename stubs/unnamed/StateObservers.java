/*
 * Stand-in glue between the state holders of the UI toolkit stand-in (AttemptCounter,
 * AnimatableValue, StateCell, MutableLongState, DataSource, MutableIntValue) and whatever observes
 * them: the composer registers a reader and a writer hook; reads and writes of those holders are
 * reported through it so a composition that read a state recomposes when it changes.
 */
package unnamed;

public final class StateObservers {
    public interface Hook {
        void onRead(Object state);

        void onWrite(Object state);
    }

    public static volatile Hook hook;

    private StateObservers() {}

    public static void read(Object state) {
        Hook h = hook;
        if (h != null) h.onRead(state);
    }

    public static void written(Object state) {
        Hook h = hook;
        if (h != null) h.onWrite(state);
    }
}
