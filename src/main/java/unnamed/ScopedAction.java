/*
 * A no-argument Action that captures a scope and a set of player state holders and animated
 * values, and forwards all of them to MvPlayerKt.togglePlayPause when invoked. Both variants make
 * the identical call with the same arguments and differ only in what they return to the caller.
 */
package unnamed;

public final class ScopedAction implements Action {
    /**
     * Selects only the return value of invoke: 0 returns UnitResult.INSTANCE and any other value
     * returns true.
     */
    public final int variant;
    public final PrefsWrapper scope;
    public final MutableState state;
    public final AnimatableValue brightness;
    public final MutableState movePlayerPosition;
    public final MutableState mediaTitle;
    public final MutableState mediaSubtitle;
    public final AnimatableValue currentPosition;
    public final MutableState manualPlaybackActive;
    public final AnimatableValue manualPlaybackPositionMs;

    public ScopedAction(PrefsWrapper scope, MutableState state, AnimatableValue brightness, MutableState movePlayerPosition, MutableState mediaTitle, MutableState mediaSubtitle, AnimatableValue currentPosition, MutableState manualPlaybackActive, AnimatableValue manualPlaybackPositionMs, int i) {
        this.variant = i;
        this.scope = scope;
        this.state = state;
        this.brightness = brightness;
        this.movePlayerPosition = movePlayerPosition;
        this.mediaTitle = mediaTitle;
        this.mediaSubtitle = mediaSubtitle;
        this.currentPosition = currentPosition;
        this.manualPlaybackActive = manualPlaybackActive;
        this.manualPlaybackPositionMs = manualPlaybackPositionMs;
    }

    /**
     * The manual-playback holder and position are copied into locals first, but the values passed
     * on are the same fields, so the call sees the objects given to the constructor.
     */
    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                MutableState manualPlaybackActive = this.manualPlaybackActive;
                AnimatableValue manualPlaybackPositionMs = this.manualPlaybackPositionMs;
                MvPlayerKt.togglePlayPause((wt0) this.scope, this.state, this.brightness, this.movePlayerPosition, this.mediaTitle, this.mediaSubtitle, this.currentPosition, manualPlaybackActive, manualPlaybackPositionMs);
                return kotlin.Unit.INSTANCE;
            default:
                MutableState manualPlaybackActive2 = this.manualPlaybackActive;
                AnimatableValue manualPlaybackPositionMs2 = this.manualPlaybackPositionMs;
                MvPlayerKt.togglePlayPause((wt0) this.scope, this.state, this.brightness, this.movePlayerPosition, this.mediaTitle, this.mediaSubtitle, this.currentPosition, manualPlaybackActive2, manualPlaybackPositionMs2);
                // The true return marks the call as handled for callers that expect a boolean
                // result.
                return true;
        }
    }
}
