/*
 * Stand-in for the UI toolkit's clickable node (see Composer): while attached it makes its UI node
 * a focusable button that OK clicks (onClick), with its own semantics added by applySemantics.
 */
package unnamed;

public abstract class InteractiveNode extends ModifierNode implements UiNode.Semantics {
    public LoadDispatcher interactionSource;
    public IndicationSource indication;
    public boolean enabled;
    public boolean focusedOnly;
    public String onClickLabel;
    public ParcelableState role;
    public Action onClick;

    protected InteractiveNode(LoadDispatcher interactionSource, IndicationSource indication, boolean enabled,
            boolean focusedOnly, String onClickLabel, ParcelableState role, Action onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.enabled = enabled;
        this.focusedOnly = focusedOnly;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /** The node's own semantics (selected, toggled ...). */
    public void applySemantics(ActionCallback2 receiver) {
    }

    @Override
    public void applyTo(UiNode node) {
        node.onClick = onClick;
        node.focusable = true;
        node.enabled = enabled;
        applySemantics((key, value) -> {
            if (key == ActionTarget.SELECTED) {
                node.selected = Boolean.TRUE.equals(value);
            } else if (key == ActionTarget.CONTENT_DESCRIPTION) {
                node.contentDescription = String.valueOf(value);
            }
        });
    }
}
