/*
 * Function-reference object wrapping BitmapLoader.shouldAutoFocus with a captured device profile and
 * input mode manager; each call to a() evaluates it again against those two values.
 */
package unnamed;


public final class ShouldAutoFocusReference extends FunctionReference implements u11 {
    public final int arity;
    public final Config deviceProfile;
    public final Helper inputModeManager;

    public ShouldAutoFocusReference(Config deviceProfile, Helper inputModeManager, int arity) {
        // The super call records reference metadata of arity 0, the owner class, the name and the
        // JVM signature; the local arity field is kept separately.
        super(0, BitmapLoader.class, "shouldAutoFocus", "PrismApp$shouldAutoFocus(Ltv/prism/ui/DeviceProfile;Landroidx/compose/ui/input/InputModeManager;)Z", 0);
        this.arity = arity;
        // Every arity stores the same two values, so the field only selects a switch arm.
        switch (arity) {
            case 1:
                this.deviceProfile = deviceProfile;
                this.inputModeManager = inputModeManager;
                break;
            case 2:
                this.deviceProfile = deviceProfile;
                this.inputModeManager = inputModeManager;
                break;
            case 3:
                this.deviceProfile = deviceProfile;
                this.inputModeManager = inputModeManager;
                break;
            default:
                this.deviceProfile = deviceProfile;
                this.inputModeManager = inputModeManager;
                break;
        }
    }

    @Override
    public final Object a() {
        // All branches make the same call, so mode has no effect on the result, and nothing is
        // cached between calls.
        switch (this.arity) {
            case 0:
                return BitmapLoader.shouldAutoFocus(this.deviceProfile, this.inputModeManager);
            case 1:
                return BitmapLoader.shouldAutoFocus(this.deviceProfile, this.inputModeManager);
            case 2:
                return BitmapLoader.shouldAutoFocus(this.deviceProfile, this.inputModeManager);
            default:
                return BitmapLoader.shouldAutoFocus(this.deviceProfile, this.inputModeManager);
        }
    }
}
