/*
 * Stand-in (see Composer): the node that SessionFactory creates for an owner view, kept with it.
 * The stand-in's owner takes no drags, so the node does nothing more.
 */
package unnamed;

public class SessionState extends ModifierNode {
    public final AndroidOwner owner;

    public SessionState(AndroidOwner owner) {
        this.owner = owner;
    }
}
