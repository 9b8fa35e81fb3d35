/*
 * A callback paired with whether it is enabled, as EventHandler hands one to the content it
 * composes.
 */
package unnamed;

public final class CallbackFlag {
    public final ValueCallback callback;
    public final boolean enabled;

    public CallbackFlag(ValueCallback callback, boolean enabled) {
        this.callback = callback;
        this.enabled = enabled;
    }
}
