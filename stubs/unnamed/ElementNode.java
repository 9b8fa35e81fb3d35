/*
 * Stand-in for the UI toolkit's combined clickable node (see Composer, InteractiveNode): a clickable
 * node that also takes a long click (endCap), made and updated by its element (ElementState). Like
 * the other clickable nodes it makes its UI node a focusable button that OK clicks; the long click
 * goes to the UI node's onLongClick. The stand-in measures nothing, so isMeasured stays false.
 */
package unnamed;

public class ElementNode extends InteractiveNode {
    /** The long-click action (null: none). */
    public Action endCap;
    /** Set by the element on each update before the rest is pushed. */
    public boolean pending;
    public boolean isMeasured;

    public ElementNode(IndicationSource indication, Action onClick, Action onLongClick,
            LoadDispatcher interactionSource, ParcelableState role) {
        super(interactionSource, indication, true, false, null, role, onClick);
        this.endCap = onLongClick;
    }

    /** Ends what the long click had started: the UI node takes no long click until one is set again. */
    public void releaseCap() {
        if (node != null) {
            node.onLongClick = null;
        }
    }

    /** The clickable's common settings; ElementState passes (false, true): not focus-only, enabled. */
    public void updateLayout(LoadDispatcher interactionSource, IndicationSource indication, boolean focusedOnly,
            boolean enabled, String onClickLabel, ParcelableState role, Action onClick) {
        this.interactionSource = interactionSource;
        this.indication = indication;
        this.focusedOnly = focusedOnly;
        this.enabled = enabled;
        this.onClickLabel = onClickLabel;
        this.role = role;
        this.onClick = onClick;
    }

    /** The node's handlers changed: its UI node takes them again (ElementState notifies both kinds, false and true). */
    public void notifyChange(boolean kind) {
        if (node != null) {
            applyTo(node);
        }
    }

    @Override
    public void applyTo(UiNode node) {
        super.applyTo(node);
        node.onLongClick = endCap;
    }
}
