/*
 * Stand-in for the UI toolkit's modifier node (see Composer): the live part of a modifier element,
 * created by its element and attached to the node that takes the modifier. The fields are the node
 * chain's links and kind masks that the first commit's node classes read.
 */
package unnamed;

public abstract class ModifierNode {
    public ModifierNode chainHead = this;
    public ModifierNode next;
    public ModifierNode parent;
    public ModifierNode child;
    public int kindMask;
    public int aggregateMask;
    public boolean isAttached;
    public Object owner;
    public kotlinx.coroutines.CoroutineScope scope;
    public UiNode node;
    public boolean invalidated;

    public boolean hasInvalidatedState() {
        return invalidated;
    }

    public void onAttach() {
    }

    public void onDetach() {
    }

    public void onReset() {
    }

    public final void attach(UiNode node) {
        this.node = node;
        this.isAttached = true;
        onAttach();
    }

    public final void detach() {
        onDetach();
        this.isAttached = false;
        if (scope != null) {
            kotlinx.coroutines.CoroutineScopeKt.cancel(scope, null);
            scope = null;
        }
    }
}
