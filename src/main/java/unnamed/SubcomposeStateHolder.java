/*
 * Holds the attached SessionManager and three SubcomposeSlotLambda callbacks, all bound to this
 * holder with cases 0, 1 and 2.
 */
package unnamed;

public final class SubcomposeStateHolder {
    public SessionManager state;
    public final ClearPolicy owner;
    public final SubcomposeSlotLambda placeCallback;
    public final SubcomposeSlotLambda measureCallback;
    public final SubcomposeSlotLambda disposeCallback;

    public SubcomposeStateHolder(ClearPolicy clearPolicy) {
        this.owner = clearPolicy;
        placeCallback = new SubcomposeSlotLambda(this, 0);
        measureCallback = new SubcomposeSlotLambda(this, 1);
        disposeCallback = new SubcomposeSlotLambda(this, 2);
    }

    /**
     * Returns the attached state; until state is assigned, this reports failure through
     * Logger2.fail with the attachment message.
     */
    public final SessionManager requireState() {
        SessionManager current = this.state;
        if (current != null) {
            return current;
        }
        Logger2.fail("SubcomposeLayoutState is not attached to SubcomposeLayout");
        return null;
    }
}
