/*
 * Stand-in for the UI toolkit's unfocus interaction (see Composer): what a node reports to its
 * interaction source (LoadDispatcher) when the focus it reported there ends; it names that focus.
 */
package unnamed;

public final class FocusLossEvent implements InputEvent {
    public final Object focus;

    public FocusLossEvent(Object focus) {
        this.focus = focus;
    }
}
