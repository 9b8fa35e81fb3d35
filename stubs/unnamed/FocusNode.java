/*
 * Stand-in for the UI toolkit's focus target node (see Composer): the modifier node that makes a
 * UI node a focus target. Focus itself lives on the UI node (UiNode.focusable, FocusOwner):
 * focusState, focusProperties and requestFocus read and move it there. restoreKey is the key of
 * the child that held the focus when it was saved, and pendingCallback the saved-state registry
 * entry (FocusManager3) that keeps it.
 */
package unnamed;

public class FocusNode extends ModifierNode {
    public Integer restoreKey;
    public FocusCallback pendingCallback;

    /** Whether the UI node is focused, and whether it or a node under it has the focus. */
    public Flag focusState() {
        FocusOwner owner = node != null ? FocusOwner.of(node) : null;
        UiNode focused = owner != null ? owner.focused : null;
        boolean has = false;
        for (UiNode n = focused; n != null; n = n.parent) {
            if (n == node) {
                has = true;
                break;
            }
        }
        return new Flag(focused != null && focused == node, has);
    }

    /** The focus properties that the UI node's focus-properties blocks set. */
    public FocusOptions focusProperties() {
        return node != null ? FocusOptions.of(node) : new FocusOptions();
    }

    /** Moves the focus to the UI node (the direction only says where it came from); true when it has it. */
    public boolean requestFocus(int direction) {
        FocusOwner owner = node != null ? FocusOwner.of(node) : null;
        if (owner == null || !focusProperties().canFocus) {
            return false;
        }
        owner.requestFocus(node);
        return owner.focused == node;
    }
}
