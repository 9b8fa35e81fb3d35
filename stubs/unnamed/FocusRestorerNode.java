/*
 * Stand-in (see Composer): the node of a focus-restorer element (FocusRestorerElement): the
 * requester to focus when the group takes the focus with nothing to restore.
 */
package unnamed;

public class FocusRestorerNode extends ModifierNode {
    public Callback3 fallback;

    public FocusRestorerNode(Callback3 fallback) {
        this.fallback = fallback;
    }
}
