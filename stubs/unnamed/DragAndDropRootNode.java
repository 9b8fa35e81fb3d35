/*
 * Stand-in (see Composer): the drag-and-drop root node that SessionFactory creates for an owner
 * view, kept with it.
 * The stand-in's owner takes no drags, so the node does nothing more.
 */
package unnamed;

public class DragAndDropRootNode extends ModifierNode {
    public final AndroidOwner owner;

    public DragAndDropRootNode(AndroidOwner owner) {
        this.owner = owner;
    }
}
