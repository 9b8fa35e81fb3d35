/*
 * Part of the UI toolkit stand-in (see Composer): the press and drag interactions of a node, under
 * the name the player screens (DisplayComponents) remember them by; an interaction tracker.
 */
package unnamed;

public final class InteractionHandle extends InteractionTracker {
}
