/*
 * Stand-in (see Modifier): the empty modifier under the name five screens give it (BaseModifier
 * .Companion, .INSTANCE, .empty); it is the Modifier companion itself.
 */
package unnamed;

public interface BaseModifier extends Modifier {
    BaseModifier Companion = (BaseModifier) Modifier.Companion;
    BaseModifier INSTANCE = Companion;
    BaseModifier empty = Companion;
}
