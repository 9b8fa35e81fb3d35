/*
 * Handles key events for the player screen. It returns TRUE when an event is consumed and FALSE to
 * let it propagate. The checks run in a fixed order: lock, back/escape, select opening the menu
 * panel, and the swallowed release of a key that revealed the controls. Then come navigation keys
 * revealing hidden controls, left/right seeking, confirm toggling play/pause, and finally the
 * media key codes. The first matching check returns, so reordering them changes which handler
 * wins. All state is shared with the rest of the player UI through StateCells and counters. Event
 * type 2 is treated as a press and type 1 as a release; most actions fire on a non-canceled
 * release.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import java.util.Set;

public final class KeyEventHandler4 implements ComposableFunction {
    /**
     * Stored into `activeCallback` when select opens the panel.
     */
    public final Callback3 menuCallback;
    /**
     * When false, left/right only raise the seek hint. When true, a press sets a seek target and
     * the matching release applies it.
     */
    public final boolean holdToSeek;
    public final wt0 player;
    public final u11 onNext;
    public final u11 onPrevious;
    public final StateCell isLocked;
    public final CoroutineScope coroutineScope;
    public final StateCell seekTarget;
    public final StateCell heldKey;
    public final StateCell isLongSeek;
    public final String prefKey;
    public final SharedPreferences prefs;
    public final StateCell currentItem;
    public final StateCell playbackEnded;
    public final AnimationState settings;
    public final boolean isRemote;
    public final StateCell completionState;
    public final StateCell mediaSource;
    /**
     * Incremented on most handled keys.
     */
    public final AttemptCounter interactionCount;
    public final StateCell activeCallback;
    public final StateCell panelVisible;
    /**
     * Key whose press only revealed the controls. Its later events are swallowed, and its release
     * clears this cell.
     */
    public final StateCell consumedKey;
    public final StateCell controlsVisible;
    public final StateCell seekEnabled;
    public final StateCell showSeekHint;
    public final MutableLongValue duration;
    public final MutableLongValue lastPosition;
    public final StateCell toastText;
    public final AttemptCounter toastCounter;
    public final StateCell toastIcon;
    public final AttemptCounter toastSerial;
    public final String title;
    public final String subtitle;
    public final StateCell loadState;
    public final ge0 loader;

    public KeyEventHandler4(Callback3 menuCallback, boolean holdToSeek, wt0 player, u11 onNext, u11 onPrevious, StateCell isLocked, CoroutineScope coroutineScope, StateCell seekTarget, StateCell heldKey, StateCell isLongSeek, String prefKey, SharedPreferences prefs, StateCell currentItem, StateCell playbackEnded, AnimationState settings, boolean isRemote, StateCell completionState, StateCell mediaSource, AttemptCounter interactionCount, StateCell activeCallback, StateCell panelVisible, StateCell consumedKey, StateCell controlsVisible, StateCell seekEnabled, StateCell showSeekHint, MutableLongValue duration, MutableLongValue lastPosition, StateCell toastText, AttemptCounter toastCounter, StateCell toastIcon, AttemptCounter toastSerial, String title, String subtitle, StateCell loadState, ge0 loader) {
        this.menuCallback = menuCallback;
        this.holdToSeek = holdToSeek;
        this.player = player;
        this.onNext = onNext;
        this.onPrevious = onPrevious;
        this.isLocked = isLocked;
        this.coroutineScope = coroutineScope;
        this.seekTarget = seekTarget;
        this.heldKey = heldKey;
        this.isLongSeek = isLongSeek;
        this.prefKey = prefKey;
        this.prefs = prefs;
        this.currentItem = currentItem;
        this.playbackEnded = playbackEnded;
        this.settings = settings;
        this.isRemote = isRemote;
        this.completionState = completionState;
        this.mediaSource = mediaSource;
        this.interactionCount = interactionCount;
        this.activeCallback = activeCallback;
        this.panelVisible = panelVisible;
        this.consumedKey = consumedKey;
        this.controlsVisible = controlsVisible;
        this.seekEnabled = seekEnabled;
        this.showSeekHint = showSeekHint;
        this.duration = duration;
        this.lastPosition = lastPosition;
        this.toastText = toastText;
        this.toastCounter = toastCounter;
        this.toastIcon = toastIcon;
        this.toastSerial = toastSerial;
        this.title = title;
        this.subtitle = subtitle;
        this.loadState = loadState;
        this.loader = loader;
    }

    @Override
    public final Object invoke(Object obj) {
        KeyEvent keyEvent = ((KeyEventHolder) obj).nativeKeyEvent;
        // While locked, every key is consumed with no action.
        if ((Boolean) this.isLocked.getValue()) {
            return Boolean.TRUE;
        }
        // Back and Escape are always consumed. Completion handling runs only on a non-canceled
        // release, so presses and canceled releases do nothing.
        if (Color3.matches(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.BACK)
                || Color3.matches(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.ESCAPE)) {
            if (Objects2.eventType(keyEvent) == 1 && !keyEvent.isCanceled()) {
                MvPlayerKt.handleCompletion(this.player, this.coroutineScope, this.isLocked, this.seekTarget, this.heldKey, this.isLongSeek, this.prefKey, this.prefs, this.currentItem, this.playbackEnded, this.settings, this.isRemote, this.completionState);
            }
            return Boolean.TRUE;
        }
        // Select is claimed only when a media source is set; otherwise it falls through to the
        // later checks.
        if (Color3.matches(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.MENU)
                && StringUtils.isBlank((String) this.mediaSource.getValue())) {
            if (Objects2.eventType(keyEvent) == 1 && !keyEvent.isCanceled()) {
                LayoutUtils.addToCounter(this.interactionCount, 1);
                this.activeCallback.setValue(this.menuCallback);
                this.panelVisible.setValue(Boolean.TRUE);
            }
            return Boolean.TRUE;
        }
        // A key whose press only revealed the controls also swallows its release.
        long pressedKey = CoroutineLauncher.keyOf(keyEvent.getKeyCode());
        Color3 consumed = (Color3) this.consumedKey.getValue();
        // Presses, repeats and the release of the recorded key are all swallowed. Only the release
        // resets the cell, so the next press is handled normally.
        if (consumed != null && pressedKey == consumed.value) {
            if (Objects2.eventType(keyEvent) == 1) {
                this.consumedKey.setValue(null);
            }
            return Boolean.TRUE;
        }
        Set confirmKeys = ComposeUtils2.confirmKeys;
        boolean isNavigationKey;
        // A navigation key is any confirm key or one of the four arrows.
        if (!confirmKeys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())))) {
            Set directionKeys = SetFactory.of(new Color3[]{new Color3(Color3.UP), new Color3(Color3.DOWN), new Color3(Color3.LEFT), new Color3(Color3.RIGHT)});
            isNavigationKey = directionKeys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())));
        } else {
            isNavigationKey = true;
        }
        // With the controls hidden and media loaded, a navigation press only shows the controls
        // and records the key so that its release is swallowed above. Other events of such keys
        // are consumed too.
        if (!(Boolean) this.controlsVisible.getValue() && StringUtils.isBlank((String) this.mediaSource.getValue()) && isNavigationKey) {
            if (Objects2.eventType(keyEvent) == 2) {
                this.consumedKey.setValue(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())));
                this.interactionCount.set(this.interactionCount.get() + 1);
                this.controlsVisible.setValue(Boolean.TRUE);
            }
            return Boolean.TRUE;
        }
        // Seeking and confirm handling apply only when a source is set and seeking is enabled.
        if (StringUtils.isBlank((String) this.mediaSource.getValue()) && (Boolean) this.seekEnabled.getValue()) {
            Set horizontalKeys = SetFactory.of(new Color3[]{new Color3(Color3.LEFT), new Color3(Color3.RIGHT)});
            if (horizontalKeys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())))) {
                // Without hold-to-seek, left/right only show the seek hint on press. No seek
                // happens in this handler.
                if (!this.holdToSeek) {
                    if (Objects2.eventType(keyEvent) == 2) {
                        this.showSeekHint.setValue(Boolean.TRUE);
                    }
                    return Boolean.TRUE;
                }
                int eventType = Objects2.eventType(keyEvent);
                // Only the first press (repeat count 0) arms the seek, so repeated presses do
                // nothing here. The target is the current position ±10000 ms, clamped to
                // 0..duration. Example: at 5000 ms, left gives -5000, which is clamped to 0. At
                // 95000 ms with a duration of 100000, right gives 100000.
                if (eventType == 2 && keyEvent.getRepeatCount() == 0) {
                    this.heldKey.setValue(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())));
                    MvPlayerKt.setFlag(this.isLongSeek, false);
                    this.seekTarget.setValue(ListUtils.coerceIn(this.player.currentPosition() + (Color3.matches(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.RIGHT) ? 10000 : -10000), 0L, this.duration.get()));
                    this.interactionCount.set(this.interactionCount.get() + 1);
                } else if (Objects2.eventType(keyEvent) == 1) {
                    Color3 held = (Color3) this.heldKey.getValue();
                    long releasedKey = CoroutineLauncher.keyOf(keyEvent.getKeyCode());
                    // A release counts only if it matches the held key; a release of the other
                    // arrow is consumed and ignored.
                    if (held != null && Color3.matches(held.value, releasedKey)) {
                        boolean longSeek = (Boolean) this.isLongSeek.getValue();
                        // A canceled release skips the seek but still resets the state below.
                        if (!keyEvent.isCanceled()) {
                            Long target = (Long) this.seekTarget.getValue();
                            if (target != null) {
                                long targetMs = target.longValue();
                                boolean forward = Color3.matches(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.RIGHT);
                                String action = forward ? "forward" : "rewind";
                                // A long seek reports the formatted target time; otherwise a fixed
                                // forward or rewind text is used.
                                String message = longSeek ? MvPlayerKt.formatTime(targetMs)
                                        : forward ? "\u5feb\u8fdb 10 \u79d2" : "\u5feb\u9000 10 \u79d2";
                                MvPlayerKt.applySeekTo(this.holdToSeek, this.player, this.showSeekHint, this.duration, this.lastPosition, this.interactionCount, this.panelVisible, this.toastText, this.toastCounter, this.toastIcon, this.toastSerial, targetMs, action, message);
                            }
                        }
                        // Cleared after every matching release so the next press starts from a
                        // fresh target.
                        this.seekTarget.setValue(null);
                        this.heldKey.setValue(null);
                        this.isLongSeek.setValue(Boolean.FALSE);
                    }
                }
                return Boolean.TRUE;
            }
            // Confirm keys toggle play/pause on a non-canceled release, and their presses are
            // consumed.
            if (confirmKeys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())))) {
                if (Objects2.eventType(keyEvent) == 1 && !keyEvent.isCanceled()) {
                    MvPlayerKt.togglePlayPause(this.player, this.controlsVisible, this.interactionCount, this.playbackEnded, this.panelVisible, this.toastText, this.toastCounter, this.toastIcon, this.toastSerial);
                }
                return Boolean.TRUE;
            }
        }
        int keyCode = keyEvent.getKeyCode();
        // Media keys: play/pause, play, pause, stop, fast forward, rewind, next, previous.
        if (!SetFactory.of(new Integer[]{85, 126, 127, 86, 90, 89, 87, 88}).contains(keyCode)) {
            return Boolean.FALSE;
        }
        // Only the first press of a media key acts. Repeats and releases are consumed silently by
        // the final return.
        if (Objects2.eventType(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
            LayoutUtils.addToCounter(this.interactionCount, 1);
            switch (keyCode) {
                case 85:
                    // With a source loaded the key toggles playback; without one, resetAndPlay
                    // starts loading from the title and subtitle.
                    if (StringUtils.isBlank((String) this.mediaSource.getValue())) {
                        MvPlayerKt.togglePlayPause(this.player, this.controlsVisible, this.interactionCount, this.playbackEnded, this.panelVisible, this.toastText, this.toastCounter, this.toastIcon, this.toastSerial);
                    } else {
                        MvPlayerKt.resetAndPlay(this.title, this.subtitle, this.player, this.mediaSource, this.loadState, this.playbackEnded, this.interactionCount, this.currentItem, this.lastPosition, this.prefKey, this.prefs, this.loader);
                    }
                    break;
                case 86:
                case 127: {
                    // Controls visibility is read before pausing. The pause toast is emitted only
                    // when the controls were hidden.
                    boolean controlsShown = (Boolean) this.controlsVisible.getValue();
                    this.player.setPlaying(false);
                    if (!controlsShown) {
                        MvPlayerKt.emitToast(this.panelVisible, this.toastText, this.toastCounter, this.toastIcon, this.toastSerial, "pause", "");
                    }
                    break;
                }
                case 87:
                    if (this.onNext != null) {
                        // The position is saved before switching items. If no next handler is set,
                        // the key is still consumed.
                        MvPlayerKt.saveProgress(this.player, this.currentItem, this.playbackEnded, this.prefs, this.prefKey);
                        this.onNext.invoke();
                    }
                    break;
                case 88:
                    if (this.onPrevious != null) {
                        MvPlayerKt.saveProgress(this.player, this.currentItem, this.playbackEnded, this.prefs, this.prefKey);
                        this.onPrevious.invoke();
                    }
                    break;
                case 89:
                    // Rewind and fast-forward seek by a fixed 10000 ms relative to the current
                    // position.
                    MvPlayerKt.seekRelative(this.holdToSeek, this.player, this.showSeekHint, this.duration, this.lastPosition, this.interactionCount, this.panelVisible, this.toastText, this.toastCounter, this.toastIcon, this.toastSerial, -10000L);
                    break;
                case 90:
                    MvPlayerKt.seekRelative(this.holdToSeek, this.player, this.showSeekHint, this.duration, this.lastPosition, this.interactionCount, this.panelVisible, this.toastText, this.toastCounter, this.toastIcon, this.toastSerial, 10000L);
                    break;
                case 126:
                    if (!StringUtils.isBlank((String) this.mediaSource.getValue())) {
                        MvPlayerKt.resetAndPlay(this.title, this.subtitle, this.player, this.mediaSource, this.loadState, this.playbackEnded, this.interactionCount, this.currentItem, this.lastPosition, this.prefKey, this.prefs, this.loader);
                    } else {
                        boolean controlsShown = (Boolean) this.controlsVisible.getValue();
                        // If playback had ended, it restarts from position 0 before playing.
                        if ((Boolean) this.playbackEnded.getValue()) {
                            this.player.seekTo(0L);
                        }
                        this.player.setPlaying(true);
                        if (!controlsShown) {
                            MvPlayerKt.emitToast(this.panelVisible, this.toastText, this.toastCounter, this.toastIcon, this.toastSerial, "play", "");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        // Every media key reaching here is consumed, whether or not it triggered an action.
        return Boolean.TRUE;
    }
}
