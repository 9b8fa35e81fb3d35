/*
 * Stand-in for the UI toolkit's toggleable node (see Composer, InteractiveNode), made and updated by
 * its element (ShapeElement): a clickable node whose click (handler) hands owner the opposite of
 * selected, and whose semantics carry selected.
 */
package unnamed;

public class NodeImpl extends InteractiveNode {
    public boolean selected;
    public ComposableFunction owner;
    /** The node's own click: owner takes !selected. */
    public final Action handler = () -> owner.invoke(!selected);

    public NodeImpl(boolean selected, ParcelableState role, ComposableFunction owner) {
        super(null, null, true, false, null, role, null);
        this.selected = selected;
        this.owner = owner;
        this.onClick = handler;
    }

    /** The clickable's common settings (ShapeElement passes the node's own handler as the click). */
    public void updateState(LoadDispatcher interactionSource, IndicationSource indication, boolean enabled,
            boolean focusable, String onClickLabel, ParcelableState role, Action onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
        Invalidation.invalidate(this);
    }

    @Override
    public void applySemantics(ActionCallback2 receiver) {
        SemanticsHelper.setFlag(receiver, selected);
    }
}
