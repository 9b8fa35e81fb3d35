/*
 * The MV screen's remote: what its player effect (SettingsScreenFactory.bind) hands to the screen's
 * onProgress callback while it shows, so the rest of the app (the phone remote's /state and
 * /action) can read and drive the MV: the status reading (ComposableStateHolder), play/pause or
 * retry, seeks, previous/next, restart, and the repeat, speed and fill switches (RemoteHandlers);
 * the effect's dispose result takes them back (StateDisposer).
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.Unit;

/** An effect that binds when it starts (the MV player effect): invoked as a function, it binds. */
interface ValueBinder extends ValueCallback {
    Object bind(Object effectScope);

    @Override
    default Object invoke(Object effectScope) {
        return bind(effectScope);
    }
}

/** The remote's play/pause: with an error shown it retries the sources (resetAndPlay), else it toggles play. */
final class MediaInfoHandler implements u11 {
    final StateHolder errorMessageState;
    final String videoUrl;
    final String audioUrl;
    final PrefsWrapper player;
    final StateHolder bufferingState;
    final StateHolder endedState;
    final AnimatableValue interactionCounter;
    final StateHolder playbackStartedState;
    final NumberState positionState;
    final String progressKey;
    final SharedPreferences preferences;
    final ContextHandle mediaSourceFactory;
    final StateHolder controlsVisibleState;
    final StateHolder settingsOpenState;
    final StateHolder statusState;
    final AnimatableValue statusCounter;
    final StateHolder toastState;
    final AnimatableValue toastCounter;

    MediaInfoHandler(StateHolder errorMessageState, String videoUrl, String audioUrl, PrefsWrapper player, StateHolder bufferingState,
            StateHolder endedState, AnimatableValue interactionCounter, StateHolder playbackStartedState, NumberState positionState,
            String progressKey, SharedPreferences preferences, ContextHandle mediaSourceFactory, StateHolder controlsVisibleState,
            StateHolder settingsOpenState, StateHolder statusState, AnimatableValue statusCounter, StateHolder toastState,
            AnimatableValue toastCounter) {
        this.errorMessageState = errorMessageState;
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        this.player = player;
        this.bufferingState = bufferingState;
        this.endedState = endedState;
        this.interactionCounter = interactionCounter;
        this.playbackStartedState = playbackStartedState;
        this.positionState = positionState;
        this.progressKey = progressKey;
        this.preferences = preferences;
        this.mediaSourceFactory = mediaSourceFactory;
        this.controlsVisibleState = controlsVisibleState;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.statusCounter = statusCounter;
        this.toastState = toastState;
        this.toastCounter = toastCounter;
    }

    @Override
    public Object a() {
        if (!StringUtils.isBlank((String) errorMessageState.getValue())) {
            MvPlayerKt.resetAndPlay(videoUrl, audioUrl, (wt0) player, errorMessageState, bufferingState, endedState,
                    interactionCounter, playbackStartedState, (MutableLongValue) positionState, progressKey, preferences, (ge0) mediaSourceFactory);
        } else {
            MvPlayerKt.togglePlayPause((wt0) player, controlsVisibleState, interactionCounter, endedState, settingsOpenState,
                    statusState, statusCounter, toastState, toastCounter);
        }
        return Unit.INSTANCE;
    }
}

/** The remote's seeks (the value in ms): kind 1 to a position (seekTo), kind 2 by a step (seekRelative). */
final class ModeToggleHandler implements ValueCallback {
    final boolean playable;
    final PrefsWrapper player;
    final StateHolder pendingSeekState;
    final NumberState durationState;
    final NumberState positionState;
    final AnimatableValue seekCounter;
    final StateHolder settingsOpenState;
    final StateHolder statusState;
    final AnimatableValue statusCounter;
    final StateHolder toastState;
    final AnimatableValue toastCounter;
    final int kind;

    ModeToggleHandler(boolean playable, PrefsWrapper player, StateHolder pendingSeekState, NumberState durationState,
            NumberState positionState, AnimatableValue seekCounter, StateHolder settingsOpenState, StateHolder statusState,
            AnimatableValue statusCounter, StateHolder toastState, AnimatableValue toastCounter, int kind) {
        this.playable = playable;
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
    public Object invoke(Object value) {
        long ms = ((Number) value).longValue();
        if (kind == 1) {
            MvPlayerKt.seekTo(playable, (wt0) player, pendingSeekState, (MutableLongValue) durationState, (MutableLongValue) positionState, seekCounter,
                    settingsOpenState, statusState, statusCounter, toastState, toastCounter, ms);
        } else {
            MvPlayerKt.seekRelative(playable, (wt0) player, pendingSeekState, (MutableLongValue) durationState, (MutableLongValue) positionState, seekCounter,
                    settingsOpenState, statusState, statusCounter, toastState, toastCounter, ms);
        }
        return Unit.INSTANCE;
    }
}

/**
 * The remote's previous (kind 0) and next (kind 1): the position is saved first, as the media keys
 * do; without a previous or next MV nothing happens.
 */
final class SmartPlayHandler implements u11 {
    final Action action;
    final String progressKey;
    final PrefsWrapper player;
    final SharedPreferences preferences;
    final StateHolder playbackStartedState;
    final StateHolder endedState;
    final int kind;

    SmartPlayHandler(Action action, String progressKey, PrefsWrapper player, SharedPreferences preferences,
            StateHolder playbackStartedState, StateHolder endedState, boolean playable, StateHolder pendingSeekState,
            NumberState durationState, NumberState positionState, AnimatableValue interactionCounter, StateHolder settingsOpenState,
            StateHolder statusState, AnimatableValue statusCounter, StateHolder toastState, AnimatableValue toastCounter, int kind) {
        this.action = action;
        this.progressKey = progressKey;
        this.player = player;
        this.preferences = preferences;
        this.playbackStartedState = playbackStartedState;
        this.endedState = endedState;
        this.kind = kind;
    }

    @Override
    public Object a() {
        if (action != null) {
            MvPlayerKt.saveProgress((wt0) player, playbackStartedState, endedState, preferences, progressKey);
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}

/**
 * The MV's remote while it shows: status reads the player now (an MvStatus); the others act on
 * it as the screen's own keys and buttons do.
 */
final class RemoteHandlers {
    final ComposableStateHolder status;
    final MediaInfoHandler playPause;
    final ModeToggleHandler seekTo;
    final ModeToggleHandler seekBy;
    final SmartPlayHandler previous;
    final SmartPlayHandler next;
    final PlayAction2 restart;
    final StateEffectTask toggleRepeat;
    final StateEffectTask stepSpeed;
    final StateEffectTask toggleFill;

    RemoteHandlers(ComposableStateHolder status, MediaInfoHandler playPause, ModeToggleHandler seekTo, ModeToggleHandler seekBy,
            SmartPlayHandler previous, SmartPlayHandler next, PlayAction2 restart, StateEffectTask toggleRepeat,
            StateEffectTask stepSpeed, StateEffectTask toggleFill) {
        this.status = status;
        this.playPause = playPause;
        this.seekTo = seekTo;
        this.seekBy = seekBy;
        this.previous = previous;
        this.next = next;
        this.restart = restart;
        this.toggleRepeat = toggleRepeat;
        this.stepSpeed = stepSpeed;
        this.toggleFill = toggleFill;
    }
}

/** Kind 1: the player effect's end: the onProgress callback the remote went to hears that it is gone. */
final class StateDisposer implements Runnable {
    final StateHolder callbackState;
    final int kind;

    StateDisposer(StateHolder callbackState, int kind) {
        this.callbackState = callbackState;
        this.kind = kind;
    }

    @Override
    public void run() {
        Object callback = callbackState.getValue();
        if (callback != null) {
            ((ValueCallback) callback).invoke(null);
        }
    }
}
