/*
 * Decides whether one key event on the player screen is consumed, returning Boolean.TRUE or FALSE,
 * and drives playback through injected callbacks and shared state holders. The MutableState and MutableIntValue holders
 * persist between calls and are shared with the creator, while the boolean and int fields stay
 * fixed after construction. The code treats mi1.W value 2 with repeat count 0 as the first press
 * and value 1 as the release. Several branches record the pressed key on press so its matching
 * release can be recognized.
 */
package unnamed;

import kotlin.Triple;

import android.view.KeyEvent;

import java.util.Set;

/**
 * Handles remote-control and media key events on the player screen.
 */
public final class MediaKeyHandler implements ValueCallback {
    public final boolean enabled;
    public final boolean isPlaying;
    public final boolean isPaused;
    public final boolean isQueueMode;
    public final u11 onStop;
    public final int queueSize;
    public final u11 onSkipFirst;
    public final boolean repeatAll;
    public final boolean shuffle;
    public final u11 onSkipNext;
    public final boolean allowSkip;
    public final boolean doubleTapEnabled;
    public final boolean longPressEnabled;
    public final MutableState positionState;
    public final ValueCallback seekCallback;
    public final SkipPreviousHandler onSkipPrevious;
    public final u11 onSkipPreviousAction;
    /**
     * Key whose press was consumed; the first check in b swallows its repeats and release, and the
     * release clears it.
     */
    public final MutableState pendingKey;
    public final MutableState blockingFlag;
    public final MutableState requestState;
    public final MutableIntValue actionCounter;
    public final MutableState bufferingState;
    public final MutableIntValue queueCounter;
    public final MutableIntValue skipCounter;
    /**
     * Receives an fk4 of the skip counter, a direction tag and a text after each queue-mode
     * previous or next press.
     */
    public final MutableState skipMessage;
    public final MutableState lockedState;
    public final MutableState nextActive;
    public final MutableIntValue tapCounter;
    public final u11 nudgeAction;
    public final long nudgeInterval;
    /**
     * Key whose press started a nudge; its matching release triggers the seek and clears it.
     */
    public final MutableState longPressKey;
    public final MutableState holdActive;
    /**
     * Key pressed in the skip-previous branch; its uncanceled release fires onSkipPreviousAction.
     */
    public final MutableState doubleTapKey;
    public final MutableState pausedFlag;

    public MediaKeyHandler(boolean enabled, boolean isPlaying, boolean isPaused, boolean isQueueMode, u11 onStop,
            int queueSize, u11 onSkipFirst, boolean repeatAll, boolean shuffle, u11 onSkipNext, boolean allowSkip,
            boolean doubleTapEnabled, boolean longPressEnabled, MutableState positionState, ValueCallback seekCallback,
            SkipPreviousHandler onSkipPrevious, u11 onSkipPreviousAction, MutableState pendingKey, MutableState blockingFlag,
            MutableState requestState, MutableIntValue actionCounter, MutableState bufferingState, MutableIntValue queueCounter, MutableIntValue skipCounter,
            MutableState skipMessage, MutableState lockedState, MutableState nextActive, MutableIntValue tapCounter, u11 nudgeAction, long nudgeInterval,
            MutableState longPressKey, MutableState holdActive, MutableState doubleTapKey, MutableState pausedFlag) {
        this.enabled = enabled;
        this.isPlaying = isPlaying;
        this.isPaused = isPaused;
        this.isQueueMode = isQueueMode;
        this.onStop = onStop;
        this.queueSize = queueSize;
        this.onSkipFirst = onSkipFirst;
        this.repeatAll = repeatAll;
        this.shuffle = shuffle;
        this.onSkipNext = onSkipNext;
        this.allowSkip = allowSkip;
        this.doubleTapEnabled = doubleTapEnabled;
        this.longPressEnabled = longPressEnabled;
        this.positionState = positionState;
        this.seekCallback = seekCallback;
        this.onSkipPrevious = onSkipPrevious;
        this.onSkipPreviousAction = onSkipPreviousAction;
        this.pendingKey = pendingKey;
        this.blockingFlag = blockingFlag;
        this.requestState = requestState;
        this.actionCounter = actionCounter;
        this.bufferingState = bufferingState;
        this.queueCounter = queueCounter;
        this.skipCounter = skipCounter;
        this.skipMessage = skipMessage;
        this.lockedState = lockedState;
        this.nextActive = nextActive;
        this.tapCounter = tapCounter;
        this.nudgeAction = nudgeAction;
        this.nudgeInterval = nudgeInterval;
        this.longPressKey = longPressKey;
        this.holdActive = holdActive;
        this.doubleTapKey = doubleTapKey;
        this.pausedFlag = pausedFlag;
    }

    /**
     * Branches run in a fixed order and the first match returns: center keys (kk1.b, kk1.v) go to
     * the block at the end; otherwise queue-mode kk1.e/kk1.f presses, then kk1.g/kk1.h nudge or
     * tap handling, then skip-previous keys, then the generic press that sets the buffering or
     * paused flag. Reordering them changes which branch claims a key.
     */
    @Override
    public final Object invoke(Object o) {
        KeyEvent keyEvent = ((KeyEventHolder) o).nativeKeyEvent;
        // getClass() only forces a NullPointerException when the event is null.
        keyEvent.getClass();
        MutableState pending = pendingKey;
        Color3 pendingValue = (Color3) pending.getValue();
        long keyCode = CoroutineLauncher.keyOf(keyEvent.getKeyCode());
        // The release of a key whose press was already handled is consumed as well
        if (pendingValue == null ? false : Color3.areEqual(pendingValue.key, keyCode)) {
            // Only the release clears the record, so repeats of the held key are swallowed too.
            if (Objects2.eventType(keyEvent) == 1) {
                pending.setValue(null);
            }
            return Boolean.TRUE;
        }
        boolean isCenterKey = Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.SELECT);
        UntypedState blocking = blockingFlag;
        MutableIntValue actions = actionCounter;
        if (!isCenterKey && !Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.CONFIRM)) {
            MutableState buffering = bufferingState;
            MutableIntValue queueCount = queueCounter;
            // Queue-mode skipping needs enabled set, neither playing nor paused, and the blocking
            // flag false.
            if (isQueueMode && enabled && !isPlaying && !isPaused && !(Boolean) blocking.getValue()) {
                long code = CoroutineLauncher.keyOf(keyEvent.getKeyCode());
                long previousKey = Color3.UP;
                if (Color3.areEqual(code, previousKey) || Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.DOWN)) {
                    // Only the first press acts; repeats and the release still return TRUE below,
                    // so the key is never passed on.
                    if (Objects2.eventType(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                        MvPlayerKt.setFlag(buffering, true);
                        queueCount.h(queueCount.g() + 1);
                        boolean isPrevious = Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), previousKey);
                        if (isPrevious) {
                            // With one track or none, previous only posts the message "当前队列仅有一首曲目"
                            // (the queue holds only one track) instead of calling onSkipFirst.
                            if (queueSize > 1) {
                                onSkipFirst.a();
                                // Each message carries a freshly incremented skipCounter value, so
                                // two identical messages in a row still differ.
                                skipCounter.h(skipCounter.g() + 1);
                                Integer count = skipCounter.g();
                                skipMessage.setValue(new Triple(count, "prev", "上一首"));
                            } else {
                                skipCounter.h(skipCounter.g() + 1);
                                Integer count = skipCounter.g();
                                skipMessage.setValue(new Triple(count, "prev", "当前队列仅有一首曲目"));
                            }
                        } else if (queueSize <= 1 && !repeatAll && !shuffle) {
                            skipCounter.h(skipCounter.g() + 1);
                            Integer count = skipCounter.g();
                            skipMessage.setValue(new Triple(count, "next", "当前队列仅有一首曲目"));
                        } else {
                            onSkipNext.a();
                            skipCounter.h(skipCounter.g() + 1);
                            Integer count = skipCounter.g();
                            skipMessage.setValue(new Triple(count, "next", "下一首"));
                        }
                    }
                    return Boolean.TRUE;
                }
            }
            boolean locked = (Boolean) lockedState.getValue();
            MutableState next = nextActive;
            // kk1.g and kk1.h are handled here when not locked, skipping is allowed, and buffering
            // (queue mode) or nextActive (otherwise) is true.
            if (!locked && allowSkip
                    && (isQueueMode ? MvPlayerKt.isBuffering(buffering) : MvPlayerKt.isSeeking(next))
                    && (Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.LEFT) || Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.RIGHT))) {
                // Without doubleTapEnabled these keys are always consumed; a first press counts
                // only with longPressEnabled, bumping tapCounter and the queue or action counter.
                if (!doubleTapEnabled) {
                    if (longPressEnabled && Objects2.eventType(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                        LocaleUtils.addToCounter(tapCounter, 1);
                        if (isQueueMode) {
                            LocaleUtils.addToCounter(queueCount, 1);
                        } else {
                            LocaleUtils.addToCounter(actions, 1);
                        }
                    }
                    return Boolean.TRUE;
                }
                MutableState longPress = longPressKey;
                // The press starts a nudge of positionState and records the key; the seek waits
                // for the matching release.
                if (Objects2.eventType(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                    long pressedCode = CoroutineLauncher.keyOf(keyEvent.getKeyCode());
                    LyricsUiKt.nudgeScroll(positionState, nudgeAction, nudgeInterval, pressedCode);
                    longPress.setValue(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())));
                } else if (Objects2.eventType(keyEvent) == 1) {
                    Color3 held = (Color3) longPress.getValue();
                    long releasedCode = CoroutineLauncher.keyOf(keyEvent.getKeyCode());
                    if (held == null ? false : Color3.areEqual(held.key, releasedCode)) {
                        boolean canceled = keyEvent.isCanceled();
                        MutableState position = positionState;
                        // A canceled release drops the target without seeking, but both states are
                        // still cleared.
                        if (!canceled) {
                            Long target = (Long) position.getValue();
                            if (target != null) {
                                seekCallback.invoke(target);
                            }
                        }
                        longPress.setValue(null);
                        position.setValue(null);
                    }
                }
                return Boolean.TRUE;
            }
            SkipPreviousHandler handler = onSkipPrevious;
            u11 previousAction = onSkipPreviousAction;
            // Applies only when onSkipPrevious exists, nextActive or holdActive is true, and the
            // key is in Checks.handledKeys.
            if (handler != null && (MvPlayerKt.isSeeking(next) || (Boolean) holdActive.getValue())) {
                Set keys = ComposeUtils2.confirmKeys;
                if (keys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())))) {
                    MutableState doubleTap = doubleTapKey;
                    if (Objects2.eventType(keyEvent) == 2 && keyEvent.getRepeatCount() == 0) {
                        // The action counter rises on press, while onSkipPreviousAction waits for
                        // the uncanceled release of the same key.
                        actions.h(actions.g() + 1);
                        doubleTap.setValue(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())));
                    } else if (Objects2.eventType(keyEvent) == 1) {
                        Color3 tapped = (Color3) doubleTap.getValue();
                        long releasedCode = CoroutineLauncher.keyOf(keyEvent.getKeyCode());
                        if (tapped == null ? false : Color3.areEqual(tapped.key, releasedCode)) {
                            doubleTap.setValue(null);
                            if (!keyEvent.isCanceled()) {
                                previousAction.a();
                            }
                        }
                    }
                    return Boolean.TRUE;
                }
            }
            // From here on, events whose W value is not 2 are left unconsumed.
            if (Objects2.eventType(keyEvent) != 2) {
                return Boolean.FALSE;
            }
            Set keys = ComposeUtils2.confirmKeys;
            int matches;
            if (!keys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())))) {
                // matches is 1 for keys in Checks.handledKeys or in this set of kk1.e, f, g, h, q
                // and r.
                Set navigationKeys = SetFactory.of(new Color3[]{new Color3(Color3.UP), new Color3(Color3.DOWN), new Color3(Color3.LEFT),
                        new Color3(Color3.RIGHT), new Color3(Color3.TARGET_A), new Color3(Color3.TARGET_B)});
                if (!navigationKeys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())))) {
                    matches = 0;
                } else {
                    matches = 1;
                }
            } else {
                matches = 1;
            }
            MutableState paused = pausedFlag;
            // A first matching press while not buffering (queue mode) or not paused records
            // pending, so its release is swallowed at the top, then sets the flag and bumps the
            // counter. Later presses while the flag is set fall through below.
            if (matches != 0 && (isQueueMode ? !MvPlayerKt.isBuffering(buffering) : !((Boolean) paused.getValue()))) {
                pending.setValue(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())));
                if (isQueueMode) {
                    MvPlayerKt.setFlag(buffering, true);
                    queueCount.h(queueCount.g() + 1);
                } else {
                    paused.setValue(Boolean.TRUE);
                    actions.h(actions.g() + 1);
                }
                return Boolean.TRUE;
            }
            boolean handled;
            if (isQueueMode) {
                queueCount.h(queueCount.g() + 1);
                // In queue mode kk1.e, f, g and h are consumed outright; other handledKeys call
                // onSkipPreviousAction and record pending; anything else is passed on. The queue
                // counter rises in all three cases.
                if (!Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.LEFT) && !Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.RIGHT)
                        && !Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.UP) && !Color3.areEqual(CoroutineLauncher.keyOf(keyEvent.getKeyCode()), Color3.DOWN)) {
                    if (!keys.contains(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())))) {
                        handled = false;
                    } else {
                        previousAction.a();
                        pending.setValue(new Color3(CoroutineLauncher.keyOf(keyEvent.getKeyCode())));
                        handled = true;
                    }
                } else {
                    handled = true;
                }
            } else {
                // Outside queue mode, a press while paused only bumps the action counter, and the
                // event is never consumed.
                if ((Boolean) paused.getValue()) {
                    LocaleUtils.addToCounter(actions, 1);
                }
                handled = false;
            }
            return handled;
        }
        // Center keys are consumed, press and release alike, whenever playback control is
        // available, but act only on an uncanceled release: queue mode sets RequestState.Standard
        // and bumps the action counter, otherwise onStop runs.
        if (enabled && !isPlaying && !isPaused && !(Boolean) blocking.getValue()) {
            if (Objects2.eventType(keyEvent) == 1 && !keyEvent.isCanceled()) {
                if (isQueueMode) {
                    requestState.setValue(ImmersionMode.Standard);
                    actions.h(actions.g() + 1);
                } else {
                    onStop.a();
                }
            }
            return Boolean.TRUE;
        }
        // Otherwise the center key is left for other handlers.
        return Boolean.FALSE;
    }
}
