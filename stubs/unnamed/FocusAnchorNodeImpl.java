/*
 * Stand-in (see Composer): the node of a focus-anchor element (FocusAnchorNode). While attached it
 * counts itself in its anchor's counter.
 */
package unnamed;

public class FocusAnchorNodeImpl extends ModifierNode {
    public Callback3 anchor;
    public boolean attached;

    @Override
    public void onAttach() {
        attached = true;
        if (anchor != null) {
            anchor.counter.set(anchor.counter.get() + 1);
        }
    }

    @Override
    public void onDetach() {
        if (attached && anchor != null) {
            anchor.counter.set(anchor.counter.get() - 1);
        }
        attached = false;
    }
}
