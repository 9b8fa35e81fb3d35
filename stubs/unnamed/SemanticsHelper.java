/*
 * Part of the UI toolkit stand-in (see Composer): semantics setters of selectable nodes.
 */
package unnamed;

public final class SemanticsHelper {
    private SemanticsHelper() {
    }

    /** Sets the selected flag. */
    public static void setFlag(ActionCallback2 receiver, boolean selected) {
        receiver.onAction(ActionTarget.SELECTED, selected);
    }
}
