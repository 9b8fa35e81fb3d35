/*
 * Stand-in for the UI toolkit's focus state (see Composer): what focus-changed handlers receive —
 * whether the node is focused and whether it or a node under it has the focus.
 */
package unnamed;

public class Flag {
    public final boolean focused;
    public final boolean hasFocus;

    public Flag(boolean focused, boolean hasFocus) {
        this.focused = focused;
        this.hasFocus = hasFocus;
    }

    public boolean isFocused() {
        return focused;
    }

    public boolean hasFocus() {
        return hasFocus;
    }

    public boolean isSet() {
        return focused;
    }

    public boolean isActive() {
        return hasFocus;
    }

    public boolean get() {
        return focused;
    }

    @Override
    public String toString() {
        return focused ? "Active" : hasFocus ? "ActiveParent" : "Inactive";
    }
}
