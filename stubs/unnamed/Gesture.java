/*
 * Stand-in for the UI toolkit's scrollable node (see ModifierNode): the live node that
 * ScrollableElement creates and updates, which turns key, semantics and drag deltas into scrolls
 * of its scrollable state. Only the type is here: the members its users call are left out, for
 * their types are in no file of the build (ScrollableElement's constructor and X0 take a
 * ModifierData state; TimerCoroutine's scrollLogic is a scrolling logic over a ScrollPriority;
 * PageFetchContinuation's scroller is a delta dispatcher).
 */
package unnamed;

public class Gesture extends ModifierNode {
}
