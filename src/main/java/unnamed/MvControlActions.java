/*
 * The MV controls row's button actions (MediaControlsContent): previous/next MV and rewind/forward
 * by 10 seconds. They do what the MV screen's media keys do (KeyEventHandler4): the position is
 * saved before another MV is opened, and a seek goes through MvPlayerKt.seekRelative with its toast.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;

/**
 * Previous (kind 1) or next (kind 0) MV: bumps the interaction counter, as the MV screen's other
 * user actions do, saves the position of the MV that is left, then opens the other one.
 */
final class TrackSwitchAction implements Action {
    final Action action;
    final AnimatableValue interactionCounter;
    final String progressKey;
    final PrefsWrapper player;
    final SharedPreferences preferences;
    final MutableState playbackStartedState;
    final MutableState endedState;
    final int kind;

    TrackSwitchAction(Action action, AnimatableValue interactionCounter, String progressKey, PrefsWrapper player,
            SharedPreferences preferences, MutableState playbackStartedState, MutableState endedState, int kind) {
        this.action = action;
        this.interactionCounter = interactionCounter;
        this.progressKey = progressKey;
        this.player = player;
        this.preferences = preferences;
        this.playbackStartedState = playbackStartedState;
        this.endedState = endedState;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        interactionCounter.h(interactionCounter.g() + 1);
        MvPlayerKt.saveProgress((wt0) player, playbackStartedState, endedState, preferences, progressKey);
        action.invoke();
        return Unit.INSTANCE;
    }
}

/**
 * Rewind (kind 0) or forward (kind 1) by 10 seconds, the MV controls row's seek buttons; the
 * states are MvPlayerKt.seekRelative's, in its order.
 */
final class MvSeekAction implements Action {
    final boolean ready;
    final PrefsWrapper player;
    final MutableState pendingSeekState;
    final ValueState durationState;
    final ValueState positionState;
    final AnimatableValue seekCounter;
    final MutableState settingsOpenState;
    final MutableState statusState;
    final AnimatableValue statusCounter;
    final MutableState toastState;
    final AnimatableValue toastCounter;
    final int kind;

    MvSeekAction(boolean ready, PrefsWrapper player, MutableState pendingSeekState, ValueState durationState,
            ValueState positionState, AnimatableValue seekCounter, MutableState settingsOpenState, MutableState statusState,
            AnimatableValue statusCounter, MutableState toastState, AnimatableValue toastCounter, int kind) {
        this.ready = ready;
        this.player = player;
        this.pendingSeekState = pendingSeekState;
        this.durationState = durationState;
        this.positionState = positionState;
        this.seekCounter = seekCounter;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.statusCounter = statusCounter;
        this.toastState = toastState;
        this.toastCounter = toastCounter;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        MvPlayerKt.seekRelative(ready, (wt0) player, pendingSeekState, (MutableLongValue) durationState, (MutableLongValue) positionState, seekCounter,
                settingsOpenState, statusState, statusCounter, toastState, toastCounter, kind == 1 ? 10000L : -10000L);
        return Unit.INSTANCE;
    }
}
