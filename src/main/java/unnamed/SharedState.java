/*
 * A state that a screen shares with the actions it hands out: the source chooser's chosen plugin,
 * which its "auto" option clears (DispatchTask kind 13, from PlaylistPageRenderer kind 0).
 */
package unnamed;

public final class SharedState {
    public final StateHolder state;

    public SharedState(StateHolder state) {
        this.state = state;
    }
}
