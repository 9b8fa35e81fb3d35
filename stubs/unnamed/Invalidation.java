/*
 * Stand-in for the UI toolkit's node invalidation (see Composer): a node whose handlers or
 * semantics changed hands them to its UI node again (the stand-in draws and measures nothing, so
 * there is nothing else to redo).
 */
package unnamed;

public final class Invalidation {
    private Invalidation() {
    }

    public static void invalidate(ModifierNode node) {
        if (node.node != null && node instanceof UiNode.Semantics) {
            ((UiNode.Semantics) node).applyTo(node.node);
        }
    }
}
