/*
 * Stand-in for the UI toolkit's semantics property key (see Composer): what a semantics block sets
 * on its node through ActionCallback2.onAction(key, value).
 */
package unnamed;

public final class ActionTarget {
    public static final ActionTarget CONTENT_DESCRIPTION = new ActionTarget("ContentDescription");
    public static final ActionTarget TEXT = new ActionTarget("Text");
    public static final ActionTarget ROLE = new ActionTarget("Role");
    public static final ActionTarget SELECTED = new ActionTarget("Selected");
    public static final ActionTarget DISABLED = new ActionTarget("Disabled");
    public static final ActionTarget STATE_DESCRIPTION = new ActionTarget("StateDescription");
    public static final ActionTarget ON_CLICK = new ActionTarget("OnClick");
    /** A node whose changes are read out (the QR login panel's status box); the stand-in keeps none. */
    public static final ActionTarget LIVE_REGION = new ActionTarget("LiveRegion");

    public final String name;

    public ActionTarget(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "ActionTarget(" + name + ")";
    }
}
