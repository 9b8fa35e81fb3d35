/*
 * The leading part of the MV controls' bottom bar (SongListLambda): the back button that leaves
 * the MV screen. It is built like the bar's other buttons (MediaControlsContent,
 * UndoButtonContent): enabled while the controls show and the screen is neither leaving nor
 * showing its settings, linked to its neighbours' focus, and it leaves through the same
 * LeaveMvPlaybackTask as the screen's BACK key (MvPlayerKt.handleCompletion: the position is
 * saved, the player paused, the screen faded out).
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the MV screen's back button on each composition that is not skipped. It reads three screen
 * states to decide whether the button is enabled, joins its own focus requester with the links to
 * its neighbours, and takes a click handler and a leave task from the composer's remembered slots.
 * The button then gets the leave task as its action. Every state it reads or writes is a
 * MutableState shared with the rest of the MV screen, so it holds no state of its own.
 */
public final class SongListHeaderContent implements Function2<Object, Object, Object> {
    public final Callback3 backFocus;
    public final String progressKey;
    public final PrefsWrapper player;
    public final SharedPreferences preferences;
    public final CoroutineScope scope;
    public final AnimationState screenAlpha;
    public final boolean animationsEnabled;
    public final MutableState onExitState;
    public final float controlSize;
    public final MutableState controlsVisible;
    public final MutableState exitingState;
    public final MutableState settingsOpen;
    public final List requesters;
    public final Callback3 playPauseFocus;
    public final MutableState focusTargetState;
    public final MutableState hintState;
    public final MutableState seekPreviewState;
    public final MutableState hideJobState;
    public final MutableState autoHideState;
    public final MutableState playbackStartedState;
    public final MutableState endedState;

    public SongListHeaderContent(Callback3 backFocus, String progressKey, PrefsWrapper player, SharedPreferences preferences,
            CoroutineScope scope, AnimationState screenAlpha, boolean animationsEnabled, MutableState onExitState,
            float controlSize, MutableState controlsVisible, MutableState exitingState, MutableState settingsOpen,
            List requesters, Callback3 playPauseFocus, MutableState focusTargetState, MutableState hintState,
            MutableState seekPreviewState, MutableState hideJobState, MutableState autoHideState,
            MutableState playbackStartedState, MutableState endedState) {
        this.backFocus = backFocus;
        this.progressKey = progressKey;
        this.player = player;
        this.preferences = preferences;
        this.scope = scope;
        this.screenAlpha = screenAlpha;
        this.animationsEnabled = animationsEnabled;
        this.onExitState = onExitState;
        this.controlSize = controlSize;
        this.controlsVisible = controlsVisible;
        this.exitingState = exitingState;
        this.settingsOpen = settingsOpen;
        this.requesters = requesters;
        this.playPauseFocus = playPauseFocus;
        this.focusTargetState = focusTargetState;
        this.hintState = hintState;
        this.seekPreviewState = seekPreviewState;
        this.hideJobState = hideJobState;
        this.autoHideState = autoHideState;
        this.playbackStartedState = playbackStartedState;
        this.endedState = endedState;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The low bit of changed, and whether its two low bits differ from 2, decide whether the
        // body must run. On a skip, skipToGroupEnd leaves the group's remembered slots as they
        // were, so the next pass still finds them in the same order.
        if (!composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // All three conditions must hold. For example, controls shown with the settings open gives
        // false, and so does an exit in progress.
        boolean enabled = (Boolean) controlsVisible.getValue() && !(Boolean) exitingState.getValue()
                && !(Boolean) settingsOpen.getValue();
        Modifier modifier = Layout2.withFocus(Modifier.INSTANCE, backFocus)
                .then(MvPlayerKt.focusLinks(requesters, playPauseFocus, backFocus));
        // The handler is created only while its slot still holds the empty marker, which is the
        // first composition. After that it is reused unchanged, because no key is checked here.
        Object focusHandler = composer.rememberedValue();
        if (focusHandler == EmptyMarker.marker) {
            focusHandler = new ClickHandler(backFocus, focusTargetState, hintState, 5);
            composer.updateRememberedValue(focusHandler);
        }
        Modifier button = ConfigSaver.withHandler(modifier, (ComposableFunction) focusHandler);
        // The non-short-circuit | makes all four changed checks run on every pass, even after one
        // has already reported a change. Each check reads a slot, so skipping any of them would
        // shift the slots that the later remembered values use.
        boolean keysChanged = composer.changed(progressKey) | composer.changedInstance(player)
                | composer.changedInstance(preferences) | composer.changedInstance(scope);
        Object leave = composer.rememberedValue();
        // A change to the progress key, player, preferences or scope rebuilds the task, so the
        // exit saves progress under the current key. The other captured values are taken from
        // whichever pass built the task last.
        if (keysChanged || leave == EmptyMarker.marker) {
            leave = new LeaveMvPlaybackTask((wt0) player, scope, exitingState, seekPreviewState, hideJobState, autoHideState,
                    progressKey, preferences, playbackStartedState, endedState, screenAlpha, animationsEnabled, onExitState, 0);
            composer.updateRememberedValue(leave);
        }
        MvPlayerKt.MvIconButton("back", "\u8fd4\u56de", (Action) leave, enabled, button, controlSize, composer, 54);
        return Unit.INSTANCE;
    }
}
