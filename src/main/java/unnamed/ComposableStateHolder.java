/*
 * Copies a set of state holders into one MvStatus (the MV reading of the phone's /state) on each call to a(). The read and secondary
 * flags are on only when presetRaw is off and the error string (sourceState) is blank. Both switch
 * flags also need no error. The two action flags only test for null. Each call reads every
 * holder's current value, so successive bundles reflect the latest state.
 */
package unnamed;

public final class ComposableStateHolder implements u11 {
    public final wt0 player;
    public final u11 primaryAction;
    public final u11 secondaryAction;
    public final MutableState readState;
    public final MutableState presetRawState;
    public final MutableState sourceState;
    public final MutableState secondaryState;
    public final MutableLongValue durationState;
    public final MutableState switchState;
    public final MutableState switchAvailableState;
    public final MutableState labelState;
    public final MutableState flagState;
    public final MutableState levelState;
    public final MutableState activeState;


    public ComposableStateHolder(wt0 player, u11 primaryAction, u11 secondaryAction, MutableState readState, MutableState presetRawState, MutableState sourceState, MutableState secondaryState, MutableLongValue durationState, MutableState switchState, MutableState switchAvailableState, MutableState labelState, MutableState flagState, MutableState levelState, MutableState activeState) {
        this.player = player;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.readState = readState;
        this.presetRawState = presetRawState;
        this.sourceState = sourceState;
        this.secondaryState = secondaryState;
        this.durationState = durationState;
        this.switchState = switchState;
        this.switchAvailableState = switchAvailableState;
        this.labelState = labelState;
        this.flagState = flagState;
        this.levelState = levelState;
        this.activeState = activeState;
    }


    @Override
    public final Object a() {
        // sourceState holds the error message: read enabled and presetRaw off with an error still gives false.
        boolean readEffectivePolicy = MvPlayerKt.isReadEnabled(this.readState) && !MvPlayerKt.isPresetRaw(this.presetRawState) && StringUtils.isBlank((String) this.sourceState.getValue());
        boolean secondaryEnabled = ((Boolean) this.secondaryState.getValue()).booleanValue() && !MvPlayerKt.isPresetRaw(this.presetRawState) && StringUtils.isBlank((String) this.sourceState.getValue());
        long duration = this.player.I0();
        // A negative I0() result is clamped to 0; for example, -1 becomes 0.
        if (duration < 0) {
            duration = 0;
        }
        // durationMillis comes from durationState.g() and is separate from the player value above;
        // only the player value is clamped.
        long durationMillis = this.durationState.g();
        boolean switchEnabled = ((Boolean) this.switchState.getValue()).booleanValue() && StringUtils.isBlank((String) this.sourceState.getValue());
        boolean switchAvailable = MvPlayerKt.isSwitchAvailable(this.switchAvailableState) && StringUtils.isBlank((String) this.sourceState.getValue());
        boolean presetRawEnabled = MvPlayerKt.isPresetRaw(this.presetRawState);
        // The arguments must follow the MvStatus constructor's order. The source string is read
        // again here, so the bundle holds the value at this read.
        return new MvStatus(readEffectivePolicy, secondaryEnabled, duration, durationMillis, switchEnabled, switchAvailable, presetRawEnabled, (String) this.labelState.getValue(), ((Boolean) this.flagState.getValue()).booleanValue(), ((Number) this.levelState.getValue()).floatValue(), ((Boolean) this.activeState.getValue()).booleanValue(), this.primaryAction != null, this.secondaryAction != null, (String) this.sourceState.getValue());
    }
}
