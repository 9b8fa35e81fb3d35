/*
 * Holds one fallback value for a node: e builds a new az0 from it, and k writes it into an
 * existing az0's B field instead of building another. Equality and hash use only fallback, so two
 * elements with equal fallbacks match.
 */
package unnamed;

final class FocusRestorerElement extends wb2 {
    public final Callback3 fallback;

    public FocusRestorerElement(Callback3 fallback) {
        this.fallback = fallback;
    }

    @Override
    public final qb2 e() {
        return new az0(this.fallback);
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
    public final void k(qb2 modifierNode) {
        // The cast expects a node made by e of this class; any other qb2 throws
        // ClassCastException.
        az0 focusRestorerNode = (az0) modifierNode;
        Callback3 fallback = this.fallback;
        focusRestorerNode.B = fallback;
    }

    @Override
    public final String toString() {
        return "FocusRestorerElement(fallback=" + this.fallback + ")";
    }
}
