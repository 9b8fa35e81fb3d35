/*
 * Stand-in for the UI toolkit's drag-and-drop pieces (see Composer) under the names a drop
 * target's hit test uses (KeyEventLambda kind 1): the owner's drag-and-drop manager with its
 * registered target nodes, a node that a traversal visits, the decision that goes on or stops the
 * traversal, and a drop-target node (a modifier node placed by a layout). The stand-in's owner
 * takes no drags, so no node registers.
 */
package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

public final class DragDropRegistry {
    /** The drop-target nodes registered with the owner. */
    public final Set<Object> nodes = new LinkedHashSet<>();
}

/** A node that a tree traversal visits. */
interface TraversalNode {
}

/** What a traversal's visitor answers: go on to the next node, or stop. */
enum TraversalDecision {
    ContinueTraversal, CancelTraversal
}

/** A drop-target modifier node: its attach state and its laid-out size (width high, height low). */
abstract class DragDropNode extends ModifierNode implements TraversalNode, LayoutElement {
    private final AttachState attachState = new AttachState();

    @Override
    public AttachState getModifierNode() {
        return attachState;
    }

    @Override
    public long getSize() {
        return 0L;
    }
}
