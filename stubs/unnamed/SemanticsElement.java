/*
 * Part of the UI toolkit stand-in (see Composer): a modifier element that runs a semantics block
 * (called with a SemanticsScope receiver) and writes what it sets on its node.
 */
package unnamed;

import java.util.List;

public final class SemanticsElement implements Modifier, UiNode.Semantics {
    public final Object block;

    public SemanticsElement(Object block) {
        this.block = block;
    }

    @Override
    public void applyTo(UiNode node) {
        Invoke.call1(block, (SemanticsScope) (key, value) -> set(node, key, value));
    }

    /** Writes one semantics property on node. */
    public static void set(UiNode node, ActionTarget key, Object value) {
        if (key == ActionTarget.CONTENT_DESCRIPTION) {
            node.contentDescription = value instanceof List ? String.join(" ", (List<String>) value) : String.valueOf(value);
        } else if (key == ActionTarget.SELECTED) {
            node.selected = Boolean.TRUE.equals(value);
        } else if (key == ActionTarget.DISABLED) {
            node.enabled = false;
        } else if (key == ActionTarget.STATE_DESCRIPTION) {
            node.stateDescription = String.valueOf(value);
        }
    }
}
