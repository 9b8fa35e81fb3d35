/*
 * Stand-in for the UI toolkit's focus manager (see Composer, FocusOwner): g moves the focus of the
 * hosted tree by one step in a direction (1 next, 2 previous, 3 left, 4 right, 5 up, 6 down).
 */
package unnamed;

public class FocusManagerImpl {
    public final ModifierNode node = new DefaultNode();
    public FocusOwner owner;

    public FocusManagerImpl() {
    }

    public FocusManagerImpl(FocusOwner owner) {
        this.owner = owner;
    }

    public boolean g(int direction, boolean force) {
        FocusOwner o = owner;
        if (o == null && node.node != null) {
            o = FocusOwner.of(node.node);
        }
        if (o == null) {
            return false;
        }
        return o.moveFocus(direction == 2 || direction == 3 || direction == 5 ? -1 : 1);
    }
}
