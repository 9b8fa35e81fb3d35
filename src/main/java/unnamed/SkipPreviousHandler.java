/*
 * The now-playing key handler's skip-previous hook (MediaKeyHandler): while one is given and the
 * seek bar or a hold is active, the confirm keys' release runs the handler's previous action
 * instead; the handler itself is only tested for presence.
 */
package unnamed;

public interface SkipPreviousHandler {
}
