/*
 * The MV player screen's actions and parts that call back into MvPlayerKt: the retry button, the
 * settings panel's toggles, activation and left/right handlers, the command toast, the restart
 * blocks of its composables, the seek preview, and the lifecycle effect that follows the player
 * (buffering, end, size, failure with fallback to the next source, the resume position) and saves
 * the position when the screen pauses or leaves.
 */
package unnamed;

import android.content.SharedPreferences;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.List;

/** The error card's retry: resetAndPlay with the sources of the pass that built it. */
final class RetryAction implements u11 {
    /**
     * These are final copies taken when the action is built, so a retry replays exactly these two
     * URLs and this player, whatever source the screen has picked since.
     */
    final String videoUrl;
    final String audioUrl;
    final wt0 player;
    final MutableState errorMessageState;
    final MutableState bufferingState;
    final MutableState endedState;
    final MutableIntValue interactionCounter;
    final MutableState playbackStartedState;
    final MutableLongValue positionState;
    /**
     * The preferences key under which this MV's position is kept; resetAndPlay receives it
     * together with the preferences and the factory that builds the media sources.
     */
    final String progressKey;
    final SharedPreferences preferences;
    final ge0 mediaSourceFactory;

    RetryAction(String videoUrl, String audioUrl, wt0 player, MutableState errorMessageState, MutableState bufferingState,
            MutableState endedState, MutableIntValue interactionCounter, MutableState playbackStartedState, MutableLongValue positionState,
            String progressKey, SharedPreferences preferences, ge0 mediaSourceFactory) {
        this.videoUrl = videoUrl;
        this.audioUrl = audioUrl;
        this.player = player;
        this.errorMessageState = errorMessageState;
        this.bufferingState = bufferingState;
        this.endedState = endedState;
        this.interactionCounter = interactionCounter;
        this.playbackStartedState = playbackStartedState;
        this.positionState = positionState;
        this.progressKey = progressKey;
        this.preferences = preferences;
        this.mediaSourceFactory = mediaSourceFactory;
    }

    /**
     * Returns Unit so it fits the no-argument u11 shape that the error card calls. All of the work
     * happens in resetAndPlay.
     */
    @Override
    public Object a() {
        // The arguments are passed in the same order as the constructor took them: both URLs and
        // the player, the states, then the key, preferences and factory.
        MvPlayerKt.resetAndPlay(videoUrl, audioUrl, player, errorMessageState, bufferingState, endedState, interactionCounter,
                playbackStartedState, positionState, progressKey, preferences, mediaSourceFactory);
        return Unit.INSTANCE;
    }
}

/** The settings panel's switches: kind 0 fill the screen (saved), kind 1 repeat one (on the player). */
final class SettingToggleAction implements ValueCallback {
    /**
     * For kind 0 this must be the SharedPreferences the fill setting is saved to. For any other
     * kind it must be the player; a mismatch fails with a ClassCastException on the first toggle.
     */
    final Object target;
    final MutableState flagState;
    final MutableIntValue interactionCounter;
    final MutableState settingsOpenState;
    final MutableState statusState;
    final MutableIntValue statusCounter;
    final MutableState toastState;
    final MutableIntValue toastCounter;
    final int kind;

    SettingToggleAction(Object target, MutableState flagState, MutableIntValue interactionCounter, MutableState settingsOpenState,
            MutableState statusState, MutableIntValue statusCounter, MutableState toastState, MutableIntValue toastCounter, int kind) {
        this.target = target;
        this.flagState = flagState;
        this.interactionCounter = interactionCounter;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.statusCounter = statusCounter;
        this.toastState = toastState;
        this.toastCounter = toastCounter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        // The switch's new value arrives boxed. A null here would fail while unboxing, before
        // either branch runs.
        boolean on = (Boolean) value;
        // Only kind 0 takes the aspect path. Every other kind value falls through to
        // toggleRepeatOne, so the two branches share all the states and differ only in the target.
        if (kind == 0) {
            MvPlayerKt.applyAspectSetting((SharedPreferences) target, flagState, interactionCounter, settingsOpenState, statusState,
                    statusCounter, toastState, toastCounter, on);
        } else {
            MvPlayerKt.toggleRepeatOne((wt0) target, flagState, interactionCounter, settingsOpenState, statusState, statusCounter,
                    toastState, toastCounter, on);
        }
        return Unit.INSTANCE;
    }
}

/** Kind 1: the lyric line over the video on or off, announced. */
final class LyricToggleAction implements ValueCallback {
    /**
     * This field is declared as the untyped state but is written through a MutableState cast in
     * invoke. The object passed in must really be mutable, or the toggle throws.
     */
    final UntypedState lyricsEnabledState;
    final MutableIntValue interactionCounter;
    final MutableState settingsOpenState;
    final MutableState statusState;
    final MutableIntValue statusCounter;
    final MutableState toastState;
    final MutableIntValue toastCounter;
    final int kind;

    LyricToggleAction(UntypedState lyricsEnabledState, MutableIntValue interactionCounter, MutableState settingsOpenState,
            MutableState statusState, MutableIntValue statusCounter, MutableState toastState, MutableIntValue toastCounter, int kind) {
        this.lyricsEnabledState = lyricsEnabledState;
        this.interactionCounter = interactionCounter;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.statusCounter = statusCounter;
        this.toastState = toastState;
        this.toastCounter = toastCounter;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        boolean on = (Boolean) value;
        // The interaction counter goes up first, so the controls count the toggle as user activity
        // even before the flag changes.
        interactionCounter.h(interactionCounter.g() + 1);
        ((MutableState) lyricsEnabledState).setValue(on);
        // The toast carries the "lyric" icon key and one of two fixed texts, chosen by the value
        // just stored. Turning the lyrics on and then off therefore shows two different messages.
        MvPlayerKt.emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "lyric",
                on ? "\u53c2\u8003\u6b4c\u8bcd\u5df2\u5f00\u542f" : "\u53c2\u8003\u6b4c\u8bcd\u5df2\u5173\u95ed");
        return Unit.INSTANCE;
    }
}

/** A settings row confirmed (its index): MvPlayerKt.applySetting with the panel's values. */
final class MvSettingsActivation implements ValueCallback {
    /**
     * The booleans and indexes below are copies taken when this handler is built. applySetting
     * sees the panel as it was then, not any later change.
     */
    final ItemList items;
    final ValueCallback onVolumeStep;
    final int volumeIndex;
    final int qualityIndex;
    final List qualityOptions;
    final ValueCallback onQualityStep;
    final ValueCallback onSpeedStep;
    final ValueCallback onFillChange;
    final boolean fillScreen;
    final ValueCallback onRepeatChange;
    final boolean repeatOne;
    final ValueCallback onLyricsChange;
    final boolean lyricsEnabled;

    MvSettingsActivation(ItemList items, ValueCallback onVolumeStep, int volumeIndex, int qualityIndex, List qualityOptions,
            ValueCallback onQualityStep, ValueCallback onSpeedStep, ValueCallback onFillChange, boolean fillScreen,
            ValueCallback onRepeatChange, boolean repeatOne, ValueCallback onLyricsChange, boolean lyricsEnabled) {
        this.items = items;
        this.onVolumeStep = onVolumeStep;
        this.volumeIndex = volumeIndex;
        this.qualityIndex = qualityIndex;
        this.qualityOptions = qualityOptions;
        this.onQualityStep = onQualityStep;
        this.onSpeedStep = onSpeedStep;
        this.onFillChange = onFillChange;
        this.fillScreen = fillScreen;
        this.onRepeatChange = onRepeatChange;
        this.repeatOne = repeatOne;
        this.onLyricsChange = onLyricsChange;
        this.lyricsEnabled = lyricsEnabled;
    }

    /**
     * The confirmed row's index arrives as a boxed Number and is passed as the last argument,
     * after all the captured values.
     */
    @Override
    public Object invoke(Object index) {
        // applySetting receives the current booleans along with their change callbacks. A toggle
        // row can then hand on the opposite of the captured value.
        MvPlayerKt.applySetting(items, onVolumeStep, volumeIndex, qualityIndex, qualityOptions, onQualityStep, onSpeedStep,
                onFillChange, fillScreen, onRepeatChange, repeatOne, onLyricsChange, lyricsEnabled, ((Number) index).intValue());
        return Unit.INSTANCE;
    }
}

/** Left or right on a settings row (its index and the delta): MvPlayerKt.applySettingDelta. */
final class SettingsDeltaHandler implements Callback2 {
    /**
     * This handler captures the same kinds of values as the activation handler, but it holds
     * speedIndex instead of the volume and quality indexes.
     */
    final ItemList items;
    final ValueCallback onVolumeStep;
    final ValueCallback onQualityStep;
    final int speedIndex;
    final ValueCallback onSpeedStep;
    final boolean fillScreen;
    final ValueCallback onFillChange;
    final boolean repeatOne;
    final ValueCallback onRepeatChange;
    final boolean lyricsEnabled;
    final ValueCallback onLyricsChange;

    SettingsDeltaHandler(ItemList items, ValueCallback onVolumeStep, ValueCallback onQualityStep, int speedIndex,
            ValueCallback onSpeedStep, boolean fillScreen, ValueCallback onFillChange, boolean repeatOne,
            ValueCallback onRepeatChange, boolean lyricsEnabled, ValueCallback onLyricsChange) {
        this.items = items;
        this.onVolumeStep = onVolumeStep;
        this.onQualityStep = onQualityStep;
        this.speedIndex = speedIndex;
        this.onSpeedStep = onSpeedStep;
        this.fillScreen = fillScreen;
        this.onFillChange = onFillChange;
        this.repeatOne = repeatOne;
        this.onRepeatChange = onRepeatChange;
        this.lyricsEnabled = lyricsEnabled;
        this.onLyricsChange = onLyricsChange;
    }

    /**
     * Both arguments arrive boxed. For example, index 2 with delta -1 is a left press on the third
     * row, and both are unboxed with intValue before the call.
     */
    @Override
    public Object invoke(Object index, Object delta) {
        MvPlayerKt.applySettingDelta(items, onVolumeStep, onQualityStep, speedIndex, onSpeedStep, fillScreen, onFillChange,
                repeatOne, onRepeatChange, lyricsEnabled, onLyricsChange, ((Number) index).intValue(), ((Number) delta).intValue());
        return Unit.INSTANCE;
    }
}

/**
 * A message sent to the screen (the MV controller's: its request number and text, such as a
 * quality switch's), shown like any other feedback; each new request shows its text again.
 */
final class ParamChangeCoroutine implements Callback2 {
    /**
     * The controller's message is a Pair; only its second part, the text, is read here.
     */
    final Pair command;
    final MutableState settingsOpenState;
    final MutableState statusState;
    final MutableIntValue statusCounter;
    final MutableState toastState;
    final MutableIntValue toastCounter;

    ParamChangeCoroutine(Pair command, MutableState settingsOpenState, MutableState statusState, MutableIntValue statusCounter,
            MutableState toastState, MutableIntValue toastCounter, Object completion) {
        this.command = command;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.statusCounter = statusCounter;
        this.toastState = toastState;
        this.toastCounter = toastCounter;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // A null pair or a null text shows nothing. Any other text is shown with the "settings"
        // icon key; String.valueOf turns a non-string payload into its text form.
        if (command != null && command.getSecond() != null) {
            MvPlayerKt.emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter,
                    "settings", String.valueOf(command.getSecond()));
        }
        return Unit.INSTANCE;
    }
}

/** MvPlayerKt.PlayButton again (its restart). */
final class PlayButtonRestart implements Callback2 {
    /**
     * These are the arguments of the last PlayButton call, kept so the composer can run the same
     * call again.
     */
    final boolean isPlaying;
    final u11 onClick;
    final boolean enabled;
    final Modifier modifier;
    final int flags;

    PlayButtonRestart(boolean isPlaying, u11 onClick, boolean enabled, Modifier modifier, int flags) {
        this.isPlaying = isPlaying;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * The composer passes its own changed value, but this block replays the stored flags instead.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // The flags are ORed with 1, which sets the lowest changed bit; the Compose runtime reads
        // that bit as a forced re-run. The arguments follow PlayButton's own order, which differs
        // from the field order.
        MvPlayerKt.PlayButton(flags | 1, onClick, (Composer) composer, modifier, isPlaying, enabled);
        return Unit.INSTANCE;
    }
}

/** MvPlayerKt.MvIconButton again (its restart). */
final class IconButtonRestart implements Callback2 {
    final String icon;
    final String label;
    final Action onClick;
    final boolean enabled;
    final Modifier modifier;
    final float size;
    final int flags;

    IconButtonRestart(String icon, String label, Action onClick, boolean enabled, Modifier modifier, float size, int flags) {
        this.icon = icon;
        this.label = label;
        this.onClick = onClick;
        this.enabled = enabled;
        this.modifier = modifier;
        this.size = size;
        this.flags = flags;
    }

    /**
     * This replays MvIconButton with the stored arguments. Here the composer and flags come last,
     * unlike in PlayButton.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // As with the play button, flags | 1 makes the replayed call run in full instead of
        // skipping.
        MvPlayerKt.MvIconButton(icon, label, onClick, enabled, modifier, size, (Composer) composer, flags | 1);
        return Unit.INSTANCE;
    }
}

/** MvPlayerKt.MvTag again (its restart). */
final class TagRestart implements Callback2 {
    final String text;
    final long color;
    final int flags;

    TagRestart(String text, long color, int flags) {
        this.text = text;
        this.color = color;
        this.flags = flags;
    }

    /**
     * This replays MvTag with its text, colour and the flags it was first called with.
     */
    @Override
    public Object invoke(Object composer, Object changed) {
        // The same forced bit is set here before the composer's own changed value is dropped.
        MvPlayerKt.MvTag(text, color, (Composer) composer, flags | 1);
        return Unit.INSTANCE;
    }
}

/**
 * The seek preview over the progress bar: the scrub pill (ScrubPillContent) at the target's place
 * along the screen's width, showing the target time and the length ("1:05", "/ 3:20").
 */
final class SeekPreviewContent implements Function3<Object, Object, Object, Object> {
    /**
     * Holds the seek target as a nullable Long. It is null while no target is being chosen.
     */
    final MutableState lastSeekPreviewState;
    final MutableLongValue playerDurationState;
    final MutableLongValue positionState;
    final boolean animationsEnabled;
    final PrismColors colors;
    final MutableState idleState;

    SeekPreviewContent(MutableState lastSeekPreviewState, MutableLongValue playerDurationState, MutableLongValue positionState, boolean animationsEnabled,
            PrismColors colors, MutableState idleState) {
        this.lastSeekPreviewState = lastSeekPreviewState;
        this.playerDurationState = playerDurationState;
        this.positionState = positionState;
        this.animationsEnabled = animationsEnabled;
        this.colors = colors;
        this.idleState = idleState;
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        // With no target chosen, the pill falls back to the player's tracked position, so it never
        // points at nothing.
        Long target = (Long) lastSeekPreviewState.getValue();
        long at = target != null ? target : positionState.g();
        long length = playerDurationState.g();
        // A length of zero or less gives 0 instead of dividing by it. For example, at 65000 ms of
        // 200000 ms the fraction is 0.325, and a target of 210000 ms is clamped to 1.
        float fraction = length > 0 ? Math.min(1.0F, Math.max(0.0F, (float) at / length)) : 0.0F;
        Composer c = (Composer) composer;
        // The pill gets the raw time and the length already formatted with a leading "/ ". It is
        // invoked at once with the screen's constraints and changed flags of 0.
        return new ScrubPillContent(fraction, animationsEnabled, colors, idleState, at, "/ " + MvPlayerKt.formatTime(length))
                .invoke(PlaylistScreens.screenConstraints(c), c, 0);
    }
}

/**
 * Follows the player while the screen shows it, and the screen's lifecycle: buffering, readiness,
 * the end (the saved position goes), the video's size, the audio session; the first time it is
 * ready it resumes at the saved position (or the song's start in the video); a failure moves to the
 * next source while there is one, else shows the error. Pausing the screen saves the position and
 * pauses; leaving saves it, stops listening and releases the player (SessionPersister).
 */
final class LifecycleEffect implements ValueCallback {
    final wt0 player;
    final Lifecycle lifecycle;
    final MutableIntValue audioSessionState;
    final MutableState loadingState;
    final MutableState seekingState;
    final MutableState playbackStartedState;
    final MutableState videoSizeState;
    final MutableState errorState;
    /**
     * The saved position is read when this effect is built and stays fixed for that run. The
     * resume below uses this value even if later saves change the preferences.
     */
    final long savedPosition;
    final String progressKey;
    final SharedPreferences preferences;
    final MutableLongValue positionState;
    final MutableState bufferingState;
    final MutableState videoUrlState;
    final MutableState audioUrlState;
    final ge0 mediaSourceFactory;
    final MutableIntValue sourceIndexState;
    final MutableState variantCountState;
    final MutableState errorMessageState;
    /**
     * This is the song's start inside the video. It is used as the resume point only when no
     * position was saved.
     */
    final long startMs;
    final long endMs;
    final MutableState readyState;
    final MutableLongValue playerDurationState;
    final MutableState settingsOpenState;
    final MutableState statusState;
    final MutableIntValue statusCounter;
    final MutableState toastState;
    final MutableIntValue toastCounter;
    final MutableState endedState;
    final MutableState exitingState;

    LifecycleEffect(wt0 player, Lifecycle lifecycle, MutableIntValue audioSessionState, MutableState loadingState, MutableState seekingState,
            MutableState playbackStartedState, MutableState videoSizeState, MutableState errorState, long savedPosition,
            String progressKey, SharedPreferences preferences, MutableLongValue positionState, MutableState bufferingState,
            MutableState videoUrlState, MutableState audioUrlState, ge0 mediaSourceFactory, MutableIntValue sourceIndexState,
            MutableState variantCountState, MutableState errorMessageState, long startMs, long endMs, MutableState readyState,
            MutableLongValue playerDurationState, MutableState settingsOpenState, MutableState statusState, MutableIntValue statusCounter,
            MutableState toastState, MutableIntValue toastCounter, MutableState endedState, MutableState exitingState) {
        this.player = player;
        this.lifecycle = lifecycle;
        this.audioSessionState = audioSessionState;
        this.loadingState = loadingState;
        this.seekingState = seekingState;
        this.playbackStartedState = playbackStartedState;
        this.videoSizeState = videoSizeState;
        this.errorState = errorState;
        this.savedPosition = savedPosition;
        this.progressKey = progressKey;
        this.preferences = preferences;
        this.positionState = positionState;
        this.bufferingState = bufferingState;
        this.videoUrlState = videoUrlState;
        this.audioUrlState = audioUrlState;
        this.mediaSourceFactory = mediaSourceFactory;
        this.sourceIndexState = sourceIndexState;
        this.variantCountState = variantCountState;
        this.errorMessageState = errorMessageState;
        this.startMs = startMs;
        this.endMs = endMs;
        this.readyState = readyState;
        this.playerDurationState = playerDurationState;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.statusCounter = statusCounter;
        this.toastState = toastState;
        this.toastCounter = toastCounter;
        this.endedState = endedState;
        this.exitingState = exitingState;
    }

    @Override
    public Object invoke(Object scope) {
        // The flag sits in a one-element array so the anonymous listener can set it, since
        // captured locals must be effectively final. The resume happens at most once per run of
        // this effect.
        boolean[] resumed = {false};
        PlayerEventListener listener = new PlayerEventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only state 2 counts as buffering. States 3 and 4 both count as ready, so an
                // ended video still reads as loaded.
                bufferingState.setValue(state == 2);
                readyState.setValue(state == 3 || state == 4);
                if (state == 3) {
                    long duration = player.getDuration();
                    // The duration is stored only when it is positive. A zero or negative report
                    // leaves the last known length in place.
                    if (duration > 0L) {
                        playerDurationState.h(duration);
                    }
                    if (!resumed[0]) {
                        resumed[0] = true;
                        // A saved position wins over startMs. For example, with savedPosition 0,
                        // startMs 30000 and duration 240000, the player seeks to 30000 ms with no
                        // toast.
                        long resumeAt = savedPosition > 0L ? savedPosition : startMs;
                        // A saved position of 250000 in a 240000 ms video is not used, and
                        // playback starts where the player is. When the duration is still unknown
                        // (zero or less), the seek happens anyway.
                        if (resumeAt > 0L && (duration <= 0L || resumeAt < duration)) {
                            player.l1(resumeAt);
                            positionState.h(resumeAt);
                            // The "continue from" toast appears only for a saved position, never
                            // for a jump to the song's start.
                            if (savedPosition > 0L) {
                                MvPlayerKt.emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter,
                                        "play", "\u4ece " + MvPlayerKt.formatTime(resumeAt) + " \u7ee7\u7eed\u64ad\u653e");
                            }
                        }
                    }
                }
                // When the video ends, the saved progress is cleared. The next opening then starts
                // fresh instead of resuming at the end.
                if (state == 4) {
                    endedState.setValue(Boolean.TRUE);
                    MvPlayerKt.clearProgress(progressKey, preferences);
                }
            }

            @Override
            public void onPlayingChanged(boolean playing) {
                // Only a switch to playing changes state here. Pausing leaves the ended flag as it
                // is, and playing again after the end clears it.
                if (playing) {
                    playbackStartedState.setValue(Boolean.TRUE);
                    endedState.setValue(Boolean.FALSE);
                }
            }

            @Override
            public void onSurfaceSizeChanged(int width, int height) {
                videoSizeState.setValue(new VideoDimensions(width, height));
            }

            @Override
            public void onAudioSessionChanged(int sessionId) {
                audioSessionState.h(sessionId);
            }

            @Override
            public void onPlayerFailure(PlayerFailure failure) {
                // The player is not reloaded here; this only moves to the next index. With 3
                // variants, a failure at index 0 moves to 1 and returns, while at index 2 the next
                // would be 3, which is not below 3, so the error is shown.
                int next = sourceIndexState.g() + 1;
                if (next < ((Number) variantCountState.getValue()).intValue()) {
                    sourceIndexState.h(next);
                    MvPlayerKt.emitToast(settingsOpenState, statusState, statusCounter, toastState, toastCounter, "refresh",
                            "\u5207\u6362\u5907\u7528\u7ebf\u8def");
                    return;
                }
                // This runs only when no sources are left. It stores the failure, stops the
                // spinner and sets the error text.
                errorState.setValue(failure);
                bufferingState.setValue(Boolean.FALSE);
                // A null failure or a blank message falls back to one fixed text, so the error
                // card is never empty.
                errorMessageState.setValue(failure != null && !StringUtils.isBlank(failure.getMessage()) ? failure.getMessage()
                        : "\u89c6\u9891\u52a0\u8f7d\u5931\u8d25");
            }
        };
        // The listener is registered before the lifecycle observer. Both are handed to
        // SessionPersister, which takes them back off.
        player.addListener(listener);
        LifecycleEventObserver observer = (LifecycleOwner owner, Lifecycle.Event event) -> {
            // Both pause and stop save the position first and then pause the player with l(false).
            // Saving first keeps the position the player actually reached.
            if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_STOP) {
                MvPlayerKt.saveProgress(player, playbackStartedState, endedState, preferences, progressKey);
                player.l(false);
            }
        };
        lifecycle.addObserver(observer);
        // The returned SessionPersister is this effect's cleanup. It gets the lifecycle, the
        // observer, the player and the listener so it can undo both registrations and save once
        // more when the screen leaves.
        return new SessionPersister(lifecycle, observer, player, listener, exitingState, progressKey, preferences, playbackStartedState, endedState);
    }
}

/**
 * Kind 0: the undo button's "从头播放" (a reference to MvPlayerKt.restartFromBeginning with the
 * controls' player and states): the MV starts again from its beginning.
 */
final class PlayAction2 extends FunctionReferenceImpl implements u11 {
    /**
     * These hold the states restartFromBeginning needs. They are typed as their interfaces and
     * narrowed when the call is made.
     */
    final wt0 player;
    final AnimatableValue interactionCounter;
    final MutableState endedState;
    final String progressKey;
    final SharedPreferences preferences;
    final NumberState positionState;
    final MutableState settingsOpenState;
    final MutableState statusState;
    final AnimatableValue statusCounter;
    final MutableState toastState;
    final AnimatableValue toastCounter;
    final int kind;

    PlayAction2(PrefsWrapper player, AnimatableValue interactionCounter, MutableState endedState, String progressKey,
            SharedPreferences preferences, NumberState positionState, MutableState settingsOpenState, MutableState statusState,
            AnimatableValue statusCounter, MutableState toastState, AnimatableValue toastCounter, int kind) {
        // These are the function-reference metadata of a Kotlin FunctionReferenceImpl: arity 0,
        // the owner class, the name and the signature string. Reference equality and reflection
        // read them; the call itself does not.
        super(0, MvPlayerKt.class, "restartFromBeginning", "restartFromBeginning()V", 0);
        // The player arrives declared as PrefsWrapper and is cast here. Any other runtime type
        // fails while the action is being built, not when it is clicked.
        this.player = (wt0) player;
        this.interactionCounter = interactionCounter;
        this.endedState = endedState;
        this.progressKey = progressKey;
        this.preferences = preferences;
        this.positionState = positionState;
        this.settingsOpenState = settingsOpenState;
        this.statusState = statusState;
        this.statusCounter = statusCounter;
        this.toastState = toastState;
        this.toastCounter = toastCounter;
        this.kind = kind;
    }

    @Override
    public Object a() {
        // The position state is cast to MutableLongValue only at call time. A NumberState of
        // another kind would throw on the click.
        MvPlayerKt.restartFromBeginning(player, interactionCounter, endedState, progressKey, preferences, (MutableLongValue) positionState,
                settingsOpenState, statusState, statusCounter, toastState, toastCounter);
        return Unit.INSTANCE;
    }
}
