/*
 * Stand-in (see Composer): the modifier node element under the name that some element classes
 * extend.
 */
package unnamed;

public abstract class ModifierNodeBase extends ModifierNodeElement {
}
