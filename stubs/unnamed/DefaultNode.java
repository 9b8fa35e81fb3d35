/*
 * Stand-in (see Composer): the modifier node of an element that adds nothing of its own.
 */
package unnamed;

public class DefaultNode extends ModifierNode {
}
