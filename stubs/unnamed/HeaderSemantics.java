/*
 * Part of the UI toolkit stand-in (see Composer): the semantics setters for a row's role (the
 * toolkit's role numbers: 0 button, 1 checkbox, 2 switch ...), state description and labelled click
 * action, set on the semantics receiver as the other setters (ActionHelper) do.
 */
package unnamed;

public final class HeaderSemantics {
    private static final String[] ROLES = {"Button", "Checkbox", "Switch", "RadioButton", "Tab", "Image", "DropdownList"};

    private HeaderSemantics() {
    }

    public static void setRole(ActionCallback2 receiver, int role) {
        receiver.onAction(ActionTarget.ROLE, ROLES[role]);
    }

    public static void setStateDescription(ActionCallback2 receiver, String state) {
        receiver.onAction(ActionTarget.STATE_DESCRIPTION, state);
    }

    /** The click action under its label (a pair of label and action). */
    public static void setAction(ActionCallback2 receiver, String label, Action action) {
        receiver.onAction(ActionTarget.ON_CLICK, new kotlin.Pair<>(label, action));
    }
}
