/*
 * The MV player screen's effects and timed actions (MvPlayerKt.MvScreen and buildSettingsItems
 * launch them keyed on the states they watch): hiding the controls, clearing the toast, the status
 * line and the seek hint after a while, polling the player, scrubbing while an arrow key is held,
 * moving the focus, the settings panel's enter and exit fades and its scroll to the selected row,
 * the press bounce of the round buttons, and the polled playback position (PlaybackProgress).
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import androidx.compose.ui.input.pointer.PointerInputEventHandler

/** Auto-hide switched on or off: the progress bar's drag (the overlay's 松开即可跳转 while it lasts) ends; off, the scrub state is reset too. */
class AutoHideCoroutine(
    private val enabled: Boolean, private val idleState: MutableState<Any?>, private val heldKeyState: MutableState<Any?>,
    private val longSeekState: MutableState<Any?>, private val seekTargetState: MutableState<Any?>, completion: Continuation<*>?,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        idleState.value = false
        if (!enabled) {
            heldKeyState.value = null
            longSeekState.value = false
            seekTargetState.value = null
            return
        }
    }
}

/** Hides the controls hideDelay ms after the last change, unless seeking, buffering, ended, failed, scrubbing or in settings. */
class ControlsHideCoroutine(
    private val hideDelay: Long, private val controlsVisibleState: MutableState<Any?>, private val seekingState: MutableState<Any?>,
    private val bufferingState: MutableState<Any?>, private val endedState: MutableState<Any?>,
    private val errorMessageState: MutableState<Any?>, private val heldKeyState: MutableState<Any?>,
    private val idleState: MutableState<Any?>, private val settingsOpenState: MutableState<Any?>, completion: Continuation<*>?,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (controlsVisibleState.value != true || seekingState.value == true || bufferingState.value == true ||
            endedState.value == true || !StringUtils.isBlank(errorMessageState.value as String?) ||
            heldKeyState.value != null || settingsOpenState.value == true
        ) {
            return
        }
        delay(hideDelay)
        controlsVisibleState.value = false
    }
}

/** Kind 0: a flag that was set (the seek hint) drops again after 2.5 s. */
class FlagResetCoroutine(private val flagState: MutableState<Any?>, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (flagState.value == true) {
            delay(2500)
            flagState.value = false
        }
    }
}

/** Kind 4: the settings panel's status line clears 2.4 s after its last message (keyed on the message count). */
class MessageTickCoroutine(private val counter: MutableIntValue, private val statusState: MutableState<Any?>, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!StringUtils.isBlank(statusState.value as String?)) {
            delay(2400)
            statusState.value = ""
        }
    }
}

/** Kind 24: a toast goes away 1.6 s after it was shown (keyed on the toast's id). */
class ToastTimeoutCoroutine(private val toastState: MutableState<Any?>, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (toastState.value != null) {
            delay(1600)
            toastState.value = null
        }
    }
}

/**
 * Reads the player four times a second into the screen's position, buffer, duration, ready, buffering, started and
 * playing states (MvScreen's loadingState: whether the player plays when ready, the top bar's 正在播放 and the play button's pause).
 */
class PlayerPollCoroutine(
    private val player: wt0, private val positionState: MutableLongValue, private val bufferedState: MutableLongValue, private val durationState: MutableLongValue,
    private val readyState: MutableState<Any?>, private val bufferingState: MutableState<Any?>,
    private val startedState: MutableState<Any?>, private val playingState: MutableState<Any?>,
    private val errorMessageState: MutableState<Any?>, private val exitingState: MutableState<Any?>, completion: Continuation<*>?,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        while (exitingState.value != true) {
            val state = player.playbackState
            positionState.h(maxOf(0L, player.I0()))
            bufferedState.h(maxOf(0L, player.bufferedPosition))
            val duration = player.duration
            if (duration > 0L) durationState.h(duration)
            readyState.value = state == 3 || state == 4
            bufferingState.value = state == 2 && StringUtils.isBlank(errorMessageState.value as String?)
            if (player.isPlaying) startedState.value = true
            playingState.value = player.x()
            delay(250)
        }
    }
}

/**
 * An arrow key held past the long-press timeout scrubs: the first commit's LongPressWatcher (the
 * same six values in the same order) moves the seek target while the key stays held, and the
 * release (KeyEventHandler4) seeks there. The duration is read live at each step.
 */
class JobWatchCoroutine(
    private val player: wt0, private val heldKeyState: MutableState<Any?>, private val longSeekState: MutableState<Any?>,
    private val durationState: MutableLongValue, private val seekTargetState: MutableState<Any?>, private val counter: MutableIntValue, completion: Continuation<*>?,
) : SuspendLambda(2, completion), Callback2 {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val duration = object : DataSource() { override fun maxValue(): Long = durationState.g() }
        LongPressWatcher(player, heldKeyState as MutableState<Color3?>, longSeekState as MutableState<Boolean>, duration,
            seekTargetState as MutableState<Long?>, counter as AttemptCounter)(scope)
    }
}

/**
 * Kind 2: moves the focus where the screen stands: the error card's retry button, the controls'
 * last focused button (the play button at first) or, with the controls hidden, the screen itself
 * (which takes the keys); nothing while leaving or while the settings panel has it.
 */
class FocusCoroutine(
    private val errorFocus: Callback3, private val rootFocus: Callback3, private val playPauseFocus: Callback3,
    private val exitingState: MutableState<Any?>, private val settingsOpenState: MutableState<Any?>,
    private val errorMessageState: MutableState<Any?>, private val controlsVisibleState: MutableState<Any?>,
    private val focusTargetState: MutableState<Any?>, completion: Continuation<*>?, private val kind: Int,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (exitingState.value == true || settingsOpenState.value == true) return
        delay(16)
        when {
            !StringUtils.isBlank(errorMessageState.value as String?) -> errorFocus.requestFocus()
            controlsVisibleState.value == true -> (focusTargetState.value as? Callback3 ?: playPauseFocus).requestFocus()
            else -> rootFocus.requestFocus()
        }
    }
}

/**
 * Kind 6: the settings panel opened (its status line takes the messages, the toast goes) or closed
 * (its status line empties); kind 5: at the end the controls' focus goes to the replay button;
 * kind 7 (keyed on the play state, third): while the play button (its focus handler first, MultiTaskRunner
 * kind 8) is the focus target (second), that handler runs again, so its hint reads 暂停 or 播放 as the MV plays or pauses.
 */
class StateWatchCoroutine(private val first: Any?, private val second: MutableState<Any?>, private val third: MutableState<Any?>, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (kind == 5) {
            if (second.value == true) third.value = first
            return
        }
        if (kind == 7) {
            if (second.value === (first as MultiTaskRunner).arg0) first.invoke(Flag(true, true))
            return
        }
        if ((first as MutableState<*>).value == true) second.value = null else third.value = ""
    }
}

/** Kind 0: when the keys drive (not touch), the settings panel takes the focus (RetryRunner: two frames on). */
class ChangeCoroutine(private val touchMode: Boolean, private val focusRequester: Callback3, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) = RetryRunner(touchMode, focusRequester, null, kind).invokeSuspend(scope)
}

/** The window got the focus back while the keys drive: the settings panel takes it again. */
class PlayerChange(
    private val windowFocused: Boolean, private val touchMode: Boolean, private val inputModeManager: Any?,
    private val config: Any?, private val focusRequester: Callback3, completion: Continuation<*>?,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (windowFocused && !touchMode) {
            delay(16)
            focusRequester.requestFocus()
        }
    }
}

/** Kind 0: the settings panel fades in (at once without animations). */
class ThemeChange(private val animate: Boolean, private val panelAlpha: AnimationState<Any?, Any?>, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (animate) panelAlpha.animateTo(1f, tween(180)) else panelAlpha.snapTo(1f)
    }
}

/** Kind 2: once closing is asked for, the settings panel fades out and is dismissed. */
class ThemeLambda(
    private val animate: Boolean, private val panelAlpha: AnimationState<Any?, Any?>, private val onDismiss: u11,
    private val closingState: MutableState<Any?>, completion: Continuation<*>?, private val kind: Int,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (closingState.value != true) return
        if (animate) panelAlpha.animateTo(0f, tween(140)) else panelAlpha.snapTo(0f)
        onDismiss.a()
    }
}

/** Kind 0: the settings list scrolls to the selected row, which takes the focus. */
class SourceChange(
    private val selectedIndex: Int, private val listState: ListScrollState, private val items: List<*>,
    private val requesters: List<*>, completion: Continuation<*>?, private val kind: Int,
) : SuspendLambda(2, completion), Callback2 {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (selectedIndex !in items.indices) return
        listState.scrollToItem(selectedIndex)
        (requesters.getOrNull(selectedIndex) as? Callback3)?.requestFocus()
    }
}

/** A round button's click: a short press bounce of its scale (with animations, not in Lite), then onClick. */
class ClickAnimationLambda(
    private val animationsEnabled: Boolean, private val scheme: PerformanceMode, private val scope: CoroutineScope,
    private val onClick: Action, private val pressScale: AnimationState<Any?, Any?>, private val kind: Int,
) : u11 {
    override fun a(): Any {
        if (animationsEnabled && scheme != PerformanceMode.Lite) {
            scope.launch {
                pressScale.animateTo(0.9f, tween(70))
                pressScale.animateTo(1f, tween(140))
            }
        }
        onClick.invoke()
        return kotlin.Unit
    }
}

/**
 * The playback position the MV screen shows, remembered per progressKey: it starts from what the
 * screen last knew (saved) and, while no seek is under way, follows the player every pollInterval ms.
 */
object PlaybackProgress {
    @JvmStatic
    fun rememberPlaybackPosition(progressKey: String?, saved: u11, seeking: Boolean, current: u11, pollInterval: Long,
                                 composer: Composer, changed: Int): MutableLongValue {
        composer.startReplaceGroup(-1198437310)
        val keyChanged = composer.changed(progressKey)
        var slot = composer.rememberedValue()
        if (keyChanged || slot === Composer.EMPTY) {
            slot = MutableLongValue((saved.a() as Number).toLong())
            composer.updateRememberedValue(slot)
        }
        val position = slot as MutableLongValue
        val poll: suspend CoroutineScope.() -> Unit = {
            if (!seeking) {
                while (true) {
                    position.h(maxOf(0L, (current.a() as Number).toLong()))
                    delay(pollInterval)
                }
            }
        }
        Effects.launched(composer, poll, progressKey, seeking, pollInterval)
        composer.endReplaceGroup()
        return position
    }
}

/**
 * A tap on the screen: with no error, not leaving and the settings closed, it shows or hides the
 * controls. No pointer comes to the UI toolkit stand-in, so the handler only waits.
 */
class MvTapGestureHandler(
    private val errorMessageState: MutableState<Any?>, private val exitingState: MutableState<Any?>,
    private val settingsOpenState: MutableState<Any?>, private val controlsVisibleState: MutableState<Any?>,
    private val interactionCounter: MutableIntValue,
) : PointerInputEventHandler {
    fun onTap() {
        if (!StringUtils.isBlank(errorMessageState.value as String?) || exitingState.value == true || settingsOpenState.value == true) return
        interactionCounter.h(interactionCounter.g() + 1)
        controlsVisibleState.value = controlsVisibleState.value != true
    }

    override suspend fun PointerScope.invoke() {
        kotlinx.coroutines.awaitCancellation()
    }
}

/**
 * Any pointer activity over the screen: it counts as an interaction, ends idling and shows the
 * controls. No pointer comes to the UI toolkit stand-in, so the handler only waits.
 */
class PointerGestureHandler(
    private val errorMessageState: MutableState<Any?>, private val exitingState: MutableState<Any?>,
    private val settingsOpenState: MutableState<Any?>, private val controlsVisibleState: MutableState<Any?>,
    private val seekingState: MutableState<Any?>, private val bufferingState: MutableState<Any?>,
    private val endedState: MutableState<Any?>, private val heldKeyState: MutableState<Any?>,
    private val idleState: MutableState<Any?>, private val interactionCounter: MutableIntValue,
) : PointerInputEventHandler {
    fun onActivity() {
        if (exitingState.value == true || settingsOpenState.value == true) return
        idleState.value = false
        interactionCounter.h(interactionCounter.g() + 1)
        controlsVisibleState.value = true
    }

    override suspend fun PointerScope.invoke() {
        kotlinx.coroutines.awaitCancellation()
    }
}
