/*
 * Part of the UI toolkit stand-in (see Composer): the interaction state of a pressable node: the
 * interaction source it reports to (null when none was given), its press in progress
 * (currentTrack) and the press still waiting out the tap delay (queuedTrack), and whether the node
 * is still attached, so a delayed task started for it can stop once it has gone.
 */
package unnamed;

public class PlayerState {
    public LoadDispatcher sink;
    public Object currentTrack;
    public Object queuedTrack;
    public boolean attached = true;

    public boolean isActive() {
        return attached;
    }
}
