/*
 * Holds one fallback value for a node: create builds a new focus restorer node (LifecycleObserverNode) from it, and update
 * writes it into an existing node's fallback field instead of building another. Equality and hash
 * use only fallback, so two elements with equal fallbacks match.
 */
package unnamed;

final class FocusRestorerElement extends ModifierNodeElement {
    public final Callback3 fallback;

    public FocusRestorerElement(Callback3 fallback) {
        this.fallback = fallback;
    }

    @Override
    public final ModifierNode create() {
        return new LifecycleObserverNode(this.fallback);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FocusRestorerElement)) {
            return false;
        }
        FocusRestorerElement focusRestorerElement = (FocusRestorerElement) other;
        return Objects2.areEqual(this.fallback, focusRestorerElement.fallback);
    }

    @Override
    public final int hashCode() {
        return this.fallback.hashCode();
    }

    @Override
    public final void update(ModifierNode modifierNode) {
        // The cast expects a node made by create of this class; any other node throws
        // ClassCastException.
        LifecycleObserverNode focusRestorerNode = (LifecycleObserverNode) modifierNode;
        Callback3 fallback = this.fallback;
        focusRestorerNode.state = fallback;
    }

    @Override
    public final String toString() {
        return "FocusRestorerElement(fallback=" + this.fallback + ")";
    }
}
