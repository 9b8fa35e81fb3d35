/*
 * Stand-in (see Composer): the modifier node under the name that some node classes extend.
 */
package unnamed;

public abstract class ModifierNodeBase extends ModifierNode {
}
