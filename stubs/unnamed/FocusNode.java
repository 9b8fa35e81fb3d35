/*
 * Stand-in for the UI toolkit's focus target node (see Composer): the modifier node that makes a
 * UI node a focus target. Focus itself lives on the UI node (UiNode.focusable, FocusOwner).
 */
package unnamed;

public class FocusNode extends ModifierNode {
}
