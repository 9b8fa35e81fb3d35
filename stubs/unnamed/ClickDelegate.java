/*
 * Stand-in for the UI toolkit's selectable modifier element (selected, role, onClick), as
 * OptionListContent's rows take it: OK on the focused row runs onClick; the node shows as selected.
 */
package unnamed;

public final class ClickDelegate implements Modifier, UiNode.Semantics {
    public final boolean selected;
    public final Object role;
    public final Action onClick;

    public ClickDelegate(boolean selected, Object role, Action onClick) {
        this.selected = selected;
        this.role = role;
        this.onClick = onClick;
    }

    @Override
    public void applyTo(UiNode node) {
        node.onClick = onClick;
        node.focusable = true;
        node.selected = selected;
    }
}
