/*
 * Stand-in for the UI toolkit's modifier node element (see Composer): a modifier element that
 * creates its node when a UI node first takes it and updates that node when it takes an equal
 * element again.
 */
package unnamed;

public abstract class ModifierNodeElement implements Modifier {
    public abstract ModifierNode create();

    public abstract void update(ModifierNode node);
}
