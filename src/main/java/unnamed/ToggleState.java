/*
 * A switch that screens read as a state: on or off. The player screen reads it from a composition
 * local, the page cue skips its cue while it is on, and the menus flip it.
 */
package unnamed;

public final class ToggleState extends StateHolder<Boolean> {
    public ToggleState(boolean on) {
        super(on);
    }

    public boolean isOn() {
        return getValue();
    }
}
