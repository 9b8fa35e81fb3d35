/*
 * Part of the UI toolkit stand-in (see Composer): the semantics setters that semantics blocks call
 * on their receiver.
 */
package unnamed;

import java.util.Collections;

public final class ActionHelper {
    private ActionHelper() {
    }

    /** The content description (what the screen dump shows for a node without text). */
    public static void setLabel(ActionCallback2 receiver, String text) {
        receiver.onAction(ActionTarget.CONTENT_DESCRIPTION, Collections.singletonList(text));
    }

    public static void showMessage(ActionCallback2 receiver, String text) {
        setLabel(receiver, text);
    }

    /** Marks the node as a button. */
    public static void applyRole(ActionCallback2 receiver) {
        receiver.onAction(ActionTarget.ROLE, "Button");
    }
}
