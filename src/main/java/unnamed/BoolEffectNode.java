/*
 * A node whose semantics carry a changeable boolean. Each applySemantics call hands the current
 * value to SemanticsHelper.setFlag, and the constructor passes every argument unchanged to
 * InteractiveNode.
 */
package unnamed;

/**
 * A node that reports its boolean {@link #value} in its semantics.
 */
public final class BoolEffectNode extends InteractiveNode {

    public boolean value;

    @Override
    public final void applySemantics(ActionCallback2 callback) {
        SemanticsHelper.setFlag(callback, this.value);
    }

    public BoolEffectNode(LoadDispatcher dispatcher, IndicationSource callback, boolean append, boolean focused, String selectable, ParcelableState card, Action manager) {
        super(dispatcher, callback, append, focused, selectable, card, manager);
    }
}
