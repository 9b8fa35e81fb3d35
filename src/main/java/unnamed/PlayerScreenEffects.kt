/*
 * The now-playing screen's own pieces (PlayerScreenKt.PlayerScreen): the position it shows (read
 * from the player while it plays, with the seek that the screen holds until it is committed),
 * the derived values over it (the position shown, the lyric time, the active lyric line), the
 * effects that the screen remembers and launches under their keys (the chrome's auto-hide, the
 * automatic action, the intro fade, the pending MV, focus moves, idle dimming, the seek hint
 * and the seek commit), the key handler of its root (play, pause, seek with held keys going
 * faster, the previous and next song, the more panel, BACK) and its pointer handler, which waits:
 * no pointer reaches the TV screen's toolkit stand-in.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import android.view.KeyEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** The pending position of a held seek: the key's repeat count and the position it stands at. */
class IndexedPair(val first: Int, val second: Long)

/** The texts of the player's header: the stream's quality and the title line. */
object TextFormats {
    /** A quality key as the quality picker names it (its label), or the text as it is. */
    @JvmStatic
    fun formatQuality(quality: String?): String {
        if (quality.isNullOrBlank()) return ""
        return StreamQualityUtils.getQualityLabel(quality.trim())
    }

    @JvmStatic
    fun formatTitle(title: String?): String = title?.trim() ?: ""
}

/** BACK in a non-standard view mode: back to the standard mode, with the chrome shown again. */
class ModeResetAction(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val viewMode: MutableState<Any?>,
    private val chromeTimer: IntCell,
) : Action {
    override fun invoke(): Any {
        viewMode.value = ImmersionMode.Standard
        chromeTimer.intValue = chromeTimer.intValue + 1
        return Unit
    }
}

/**
 * The position the screen shows: read from the player (position) when the song starts and, while
 * it plays, every interval; a seek sets it at once. duration gives the song's length.
 */
class ProgressState(private val duration: Action?, private val position: Action?) {
    private val positionState = StateHolder(0L)

    val positionMs: Long
        get() = positionState.value

    fun refresh() {
        positionState.value = ((position?.invoke() as? Number)?.toLong() ?: 0L).coerceAtLeast(0L)
    }

    fun seekTo(ms: Long) {
        val length = (duration?.invoke() as? Number)?.toLong() ?: 0L
        positionState.value = if (length > 0L) ms.coerceIn(0L, length) else ms.coerceAtLeast(0L)
    }
}

/** Refreshes the shown position: once, then every interval (at least 16 ms) while playback is live. */
class ProgressPollEffect(
    private val progress: ProgressState,
    private val live: Boolean,
    private val intervalMs: Long,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        progress.refresh()
        while (live && scope.isActive) {
            delay(intervalMs.coerceAtLeast(16L))
            progress.refresh()
        }
    }
}

object ProgressStates {
    /** The screen's progress state: one per song, polled while live. */
    @JvmStatic
    fun remember(songKey: String?, duration: Action?, live: Boolean, position: Action?, intervalMs: Long, composer: Composer): ProgressState {
        val changed = composer.changed(songKey)
        var slot = composer.rememberedValue()
        if (changed || slot === EmptyMarker.marker) {
            slot = ProgressState(duration, position)
            composer.updateRememberedValue(slot)
        }
        val progress = slot as ProgressState
        Effects.launchedEffect3(songKey, live, intervalMs, ProgressPollEffect(progress, live, intervalMs, null), composer)
        return progress
    }
}

/** Commits a seek: the player goes to the position and the shown position follows at once. */
class SeekCommitHandler(
    private val progress: ProgressState,
    private val seekTo: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") live: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") refreshPosition: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") duration: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : ValueCallback {
    override fun invoke(value: Any?): Any {
        val ms = (value as Number).toLong()
        progress.seekTo(ms)
        Invoke.call1(seekTo.value, ms)
        return Unit
    }
}

/** The position shown: the held seek's target while one is held, else the player's. */
class DisplayedPositionCalc(private val seekTarget: MutableState<Any?>, private val progress: ProgressState) : Action {
    override fun invoke(): Any = (seekTarget.value as? Number)?.toLong() ?: progress.positionMs
}

/** The lyric time: the position shifted by the song's lyric calibration. */
class ProgressFractionCalc(@Suppress("UNUSED_PARAMETER") kind: Int, private val offsetMs: Long, private val progress: ProgressState) : Action {
    override fun invoke(): Any = progress.positionMs + offsetMs
}

/** The active lyric line: the last line that starts at or before the lyric time (-1 before the first). */
class ActiveLineCalc(private val lines: List<*>, private val lyricTime: ReadOnlyState<*>, @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    override fun invoke(): Any {
        val time = (lyricTime.value as? Number)?.toLong() ?: 0L
        var active = -1
        for ((index, line) in lines.withIndex()) {
            if ((line as LyricLine).time <= time) active = index else break
        }
        return active
    }
}

/** After a composition with lyrics loaded: whether there were lines (what shows while the next load runs). */
class HasLyricsUpdate(private val hasLines: Boolean, private val hadLyrics: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    override fun invoke(): Any {
        hadLyrics.value = hasLines
        return Unit
    }
}

/** A held seek that is no longer possible ends: the pending target and the held flag clear. */
class PendingPositionEffect(private val pending: MutableState<Any?>, completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (pending.value == null) return
        delay(HOLD_TIMEOUT_MS)
        pending.value = null
    }

    companion object {
        /** A pending position whose key was never released is dropped after this. */
        const val HOLD_TIMEOUT_MS = 3000L
    }
}

/** The "can't seek" hint shows for a while, then the counter clears. */
class HintCounterEffect(private val counter: IntCell, completion: Continuation<*>?, @Suppress("UNUSED_PARAMETER") kind: Int) :
    PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (counter.intValue <= 0) return
        delay(HINT_MS)
        counter.intValue = 0
    }

    companion object {
        const val HINT_MS = 2000L
    }
}

/** When the seek bar stops taking input, a held seek is dropped. */
class SeekHeldEffect(
    private val seekBarActive: Boolean,
    private val seekTarget: MutableState<Any?>,
    private val held: MutableState<Any?>,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (seekBarActive) return
        seekTarget.value = null
        held.value = false
    }
}

/** The chrome hides after the timeout while a song plays in the standard mode with nothing open. */
class ChromeAutoHideEffect(
    private val active: Boolean,
    private val playing: Boolean,
    private val nonStandard: Boolean,
    private val menuOpen: Boolean,
    private val queueOpen: Boolean,
    private val loading: Boolean,
    private val timeoutMs: Long,
    private val chromeVisible: MutableState<Any?>,
    private val detailOpen: MutableState<Any?>,
    private val seekTask: MutableState<Any?>,
    private val held: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!active || !playing || nonStandard || menuOpen || queueOpen || loading) return
        if (detailOpen.value == true || seekTask.value != null || held.value == true) return
        delay(timeoutMs)
        chromeVisible.value = false
    }
}

/**
 * The screen's automatic action: with a code (> 0) set, once the chrome has rested for the
 * timeout while a song plays with nothing open, onAutoAction runs (the caller's action for code).
 */
class AutoActionEffect(
    private val code: Int,
    private val active: Boolean,
    private val playing: Boolean,
    private val nonStandard: Boolean,
    private val menuOpen: Boolean,
    private val queueOpen: Boolean,
    private val loading: Boolean,
    @Suppress("UNUSED_PARAMETER") arg: String?,
    private val onAutoAction: Action?,
    private val detailOpen: MutableState<Any?>,
    private val seekTask: MutableState<Any?>,
    private val held: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") viewMode: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (code <= 0 || onAutoAction == null || !active || !playing || nonStandard || menuOpen || queueOpen || loading) return
        if (detailOpen.value == true || seekTask.value != null || held.value == true) return
        delay(AUTO_ACTION_MS)
        onAutoAction.invoke()
    }

    companion object {
        const val AUTO_ACTION_MS = 10_000L
    }
}

/** The screen fades in over 600 ms when animations are on; otherwise it stands at full strength. */
class IntroFadeEffect(
    private val animate: Boolean,
    private val alpha: FloatAnimatable,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        val state = alpha as AnimationState<Any?, Any?>
        if (animate) state.animateTo(1.0f, AnimationSpecs.tween(600, 6, null)) else state.snapTo(1.0f)
    }
}

/** An MV asked for while the screen opens: its details open with the MV button focused, then the request is handled. */
class PendingMvEffect(
    private val url: String?,
    private val active: Boolean,
    private val mvFocus: FocusTarget,
    private val onHandled: Action?,
    private val pendingMv: MutableState<Any?>,
    private val focusTarget: MutableState<Any?>,
    private val detailOpen: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (url == null || !active) return
        pendingMv.value = url
        detailOpen.value = true
        focusTarget.value = mvFocus
        delay(FOCUS_DELAY_MS)
        FocusTarget.tryFocus(mvFocus)
        onHandled?.invoke()
    }

    companion object {
        const val FOCUS_DELAY_MS = 50L
    }
}

/** When the details close, focus goes back to the control it left (the focus target). */
class DetailFocusEffect(
    @Suppress("UNUSED_PARAMETER") mvFocus: FocusTarget,
    private val detailOpen: MutableState<Any?>,
    private val wasOpen: MutableState<Any?>,
    private val focusTarget: MutableState<Any?>,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val open = detailOpen.value == true
        val closed = wasOpen.value == true && !open
        wasOpen.value = open
        if (closed) {
            delay(PendingMvEffect.FOCUS_DELAY_MS)
            FocusTarget.tryFocus(focusTarget.value as? FocusTarget)
        }
    }
}

/** In a non-standard view mode the mode's own control takes focus. */
class ModeFocusEffect(private val nonStandard: Boolean, private val modeFocus: FocusTarget, completion: Continuation<*>?) :
    PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!nonStandard) return
        delay(PendingMvEffect.FOCUS_DELAY_MS)
        FocusTarget.tryFocus(modeFocus)
    }
}

/** With the window focused again and the details closed, the action waiting for focus runs. */
class PlayerWindowFocusEffect(
    private val windowFocused: Boolean,
    private val detailOpen: MutableState<Any?>,
    private val pendingAction: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!windowFocused || detailOpen.value == true) return
        val action = pendingAction.value as? Action ?: return
        pendingAction.value = null
        action.invoke()
    }
}

/**
 * Focus comes back to the screen when what covered it goes (menu, queue, details): to the mode's
 * control in the immersive or gallery mode, else to the focus target; the area it went to is kept.
 */
class FocusRestoreEffect(
    @Suppress("UNUSED_PARAMETER") focusControls: Boolean,
    private val immersiveFocus: FocusTarget,
    private val galleryFocus: FocusTarget,
    private val touchMode: Boolean,
    private val active: Boolean,
    private val menuOpen: Boolean,
    private val queueOpen: Boolean,
    private val nonStandard: Boolean,
    private val windowFocused: Boolean,
    private val focusArea: MutableState<Any?>,
    private val focusTarget: MutableState<Any?>,
    private val detailOpen: MutableState<Any?>,
    private val chromeVisible: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!active || touchMode || menuOpen || queueOpen || !windowFocused || detailOpen.value == true) return
        delay(PendingMvEffect.FOCUS_DELAY_MS)
        if (nonStandard) {
            val immersive = focusArea.value != 13 // FocusTracker: 13 is the gallery button
            FocusTarget.tryFocus(if (immersive) immersiveFocus else galleryFocus)
        } else if (chromeVisible.value == true) {
            FocusTarget.tryFocus(focusTarget.value as? FocusTarget)
        }
    }
}

/**
 * Keeps focus on the screen: while nothing covers it and the chrome shows, the focus target (the
 * play button at first) takes focus; the root holds it otherwise, so keys reach the screen's handler.
 */
class FocusSyncEffect(
    private val active: Boolean,
    private val menuOpen: Boolean,
    private val queueOpen: Boolean,
    private val nonStandard: Boolean,
    private val windowFocused: Boolean,
    private val touchMode: Boolean,
    private val rootFocus: FocusTarget,
    @Suppress("UNUSED_PARAMETER") focusControls: Boolean,
    @Suppress("UNUSED_PARAMETER") immersiveFocus: FocusTarget,
    @Suppress("UNUSED_PARAMETER") galleryFocus: FocusTarget,
    private val playButtonFocus: FocusTarget,
    private val detailOpen: MutableState<Any?>,
    private val chromeVisible: MutableState<Any?>,
    private val focusTarget: MutableState<Any?>,
    private val focusLocked: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!active || touchMode || menuOpen || queueOpen || !windowFocused || detailOpen.value == true) return
        if (focusLocked.value == true || nonStandard) return
        delay(PendingMvEffect.FOCUS_DELAY_MS)
        val target = focusTarget.value as? FocusTarget ?: playButtonFocus
        if (!(chromeVisible.value == true && FocusTarget.tryFocus(target))) {
            FocusTarget.tryFocus(rootFocus)
        }
    }
}

/** Idle (nothing plays or loads) in a non-standard mode: the overlay hides after the timeout, and a tick counts it. */
class IdleEffect(
    private val nonStandard: Boolean,
    private val active: Boolean,
    private val idle: Boolean,
    private val loading: Boolean,
    private val queueOpen: Boolean,
    private val timeoutMs: Long,
    private val overlayVisible: MutableState<Any?>,
    private val idleTick: IntCell,
    private val task: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!active || queueOpen || loading || task.value != null) return
        if (!nonStandard) {
            overlayVisible.value = true
            return
        }
        delay(timeoutMs)
        if (idle) overlayVisible.value = false
        idleTick.intValue = idleTick.intValue + 1
    }
}

/**
 * Job 27's idle saver on the player: ModeSwitchCoroutine with the settings' idle entries
 * (playerIdleEnabled, playerIdleMinutes, playerIdleAction), the screen active, a saver view not yet
 * shown, the playback, the screen off and the pending seek; screen_off's closer turns the screen off
 * (screenOff), and each new launch (a key, a song that plays) turns it on again. The player holds no
 * dimmed or download state.
 */
@Suppress("UNCHECKED_CAST")
class IdleSaverEffect(
    settings: Map<*, *>,
    active: Boolean,
    nonStandard: Boolean,
    playing: Boolean,
    playingState: MutableState<*>,
    task: MutableState<*>,
    mode: MutableState<*>,
    private val screenOff: MutableState<Any?>,
) : PanelEffect(null) {
    private val saver = ModeSwitchCoroutine(
        settings["playerIdleMinutes"] as? Int ?: 0, settings["playerIdleEnabled"] == true, active, nonStandard, playing,
        false, false, settings["playerIdleAction"] as? String ?: "", Action4 { screenOff.value = true; Unit }, playingState as StateValue<Boolean>,
        task as StateValue<Any?>, StateHolder(false), mode as StateValue<ImmersionMode>,
    )

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        screenOff.value = false
        saver.invokeSuspend()
    }
}

/** A seek task that ends clears the preview and the target, and the position is read again. */
class SeekTaskEffect(
    private val task: MutableState<Any?>,
    private val preview: MutableState<Any?>,
    private val seekTarget: MutableState<Any?>,
    private val refreshPosition: Action?,
    @Suppress("UNUSED_PARAMETER") durationMs: Long,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val job = task.value as? Job ?: return
        job.join()
        if (task.value === job) task.value = null
        preview.value = false
        seekTarget.value = null
        refreshPosition?.invoke()
    }
}

/**
 * On a new song the control to focus takes focus; the target changing alone (the seek bar taking
 * the focus makes it the play button) moves nothing. loadDetails is the player's track action
 * (ScreenLambda's PlaybackAction, the song's action sheet): it is kept and not run here.
 */
class FocusTaskEffect(
    private val song: Song?,
    private val target: FocusTarget?,
    private val loadDetails: SuspendFunction?,
    private val task: MutableState<Any?>,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val newSong = song?.key != lastSong
        lastSong = song?.key
        if (target != null && newSong) {
            delay(PendingMvEffect.FOCUS_DELAY_MS)
            FocusTarget.tryFocus(target)
        }
        task.value = null
    }

    companion object {
        /** The song the last run saw. */
        private var lastSong: String? = null
    }
}

/** The chrome's layer while it takes no input (kind 15) and the controls' alpha layer (kind 8): the stand-in draws nothing. */
class LayerBlocks(@Suppress("UNUSED_PARAMETER") kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any = Unit
}

class AlphaBlock(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val interactive: Boolean) : ValueCallback {
    override fun invoke(value: Any?): Any = Unit
}

/** The chrome's graphics layer as a modifier. */
class LayerModifier(@JvmField val block: ValueCallback) : Modifier

/** Taps on the screen: no pointer reaches the TV screen. */
class ScreenTapHandler(
    @JvmField val active: Boolean,
    @JvmField val menuOpen: Boolean,
    @JvmField val queueOpen: Boolean,
    @JvmField val detailOpen: MutableState<Any?>,
    @JvmField val touchUnlocked: MutableState<Any?>,
    @JvmField val viewMode: MutableState<Any?>,
    @JvmField val overlayVisible: MutableState<Any?>,
    @JvmField val idleTick: IntCell,
    @JvmField val tapCount: IntCell,
    @JvmField val chromeVisible: MutableState<Any?>,
    @JvmField val chromeTimer: IntCell,
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/**
 * The keys of the now-playing screen (its root): play/pause, the previous and next song, the
 * more panel (MENU), BACK (the details, then the standard mode, then the screen closes), and seeking with
 * LEFT/RIGHT on the progress bar: the held key moves the shown position, faster the longer it is
 * held, and its release seeks there. Any key shows the chrome again; the first one while it is
 * hidden only shows it. Nothing is taken while a menu, the queue or the details cover the screen.
 */
class ScreenKeyHandler(
    private val active: Boolean,
    private val menuOpen: Boolean,
    private val queueOpen: Boolean,
    private val nonStandard: Boolean,
    private val onBack: Action?,
    @Suppress("UNUSED_PARAMETER") queueIndex: Int,
    private val onPreviousSong: Action?,
    @Suppress("UNUSED_PARAMETER") repeatEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") favorite: Boolean,
    private val onNextSong: Action?,
    @Suppress("UNUSED_PARAMETER") controlsInteractive: Boolean,
    private val seekBarActive: Boolean,
    private val seekUnsupportedHint: Boolean,
    private val seekTarget: MutableState<Any?>,
    private val seekHandler: ValueCallback,
    @Suppress("UNUSED_PARAMETER") autoFocusTarget: FocusTarget?,
    private val onPlayPause: Action?,
    @Suppress("UNUSED_PARAMETER") menuTarget: MutableState<Any?>,
    private val detailOpen: MutableState<Any?>,
    private val viewMode: MutableState<Any?>,
    private val chromeTimer: IntCell,
    private val overlayVisible: MutableState<Any?>,
    private val tapCount: IntCell,
    private val keyRepeat: IntCell,
    private val pendingPosition: MutableState<Any?>,
    private val held: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") controlsFocus: MutableState<Any?>,
    private val hintCounter: IntCell,
    private val position: Action?,
    private val durationMs: Long,
    @Suppress("UNUSED_PARAMETER") task: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") lyricsFocus: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") focusTask: MutableState<Any?>,
    private val chromeVisible: MutableState<Any?>,
) : ValueCallback {
    /** The held seek (LEFT/RIGHT on the seek bar): the first commit's media-key handler nudges the target and seeks on release. */
    private val mediaKeys = MediaKeyHandler(active, false, false, false, u11 { onPlayPause?.invoke() }, 0,
        u11 { onPreviousSong?.invoke() }, false, false, u11 { onNextSong?.invoke() }, seekBarActive, true, true, seekTarget,
        ValueCallback { seekHandler.invoke((it as Number).toLong().coerceIn(0L, durationMs)) }, null, u11 { onPreviousSong?.invoke() },
        StateHolder(null), StateHolder(false), viewMode, MutableIntValue(0), StateHolder(false), MutableIntValue(0), MutableIntValue(0), StateHolder(null),
        StateHolder(false), StateHolder(seekBarActive), MutableIntValue(0), u11 { position?.invoke() ?: 0L }, SEEK_STEP_MS,
        StateHolder(null), held, StateHolder(null), StateHolder(true))

    override fun invoke(value: Any?): Any {
        val event = (value as KeyEventHolder).nativeKeyEvent
        if (!active || menuOpen || queueOpen) return false
        val code = event.keyCode
        if (code == KeyEvent.KEYCODE_BACK) {
            // BACK closes the details first, then leaves the immersive or gallery mode, then the screen.
            if (event.action == KeyEvent.ACTION_DOWN) {
                when {
                    detailOpen.value == true -> detailOpen.value = false
                    nonStandard -> viewMode.value = ImmersionMode.Standard
                    else -> onBack?.invoke()
                }
            }
            return true
        }
        // The details' own buttons take the other keys while they are open.
        if (detailOpen.value == true) return false
        if (event.action == KeyEvent.ACTION_UP) {
            if ((code == KeyEvent.KEYCODE_DPAD_LEFT || code == KeyEvent.KEYCODE_DPAD_RIGHT) && held.value == true) {
                held.value = false
                pendingPosition.value = null
                keyRepeat.intValue = 0
                return mediaKeys.invoke(value)
            }
            return false
        }
        if (event.action != KeyEvent.ACTION_DOWN) return false
        chromeTimer.intValue = chromeTimer.intValue + 1
        tapCount.intValue = tapCount.intValue + 1
        overlayVisible.value = true
        val wasHidden = !nonStandard && chromeVisible.value != true
        chromeVisible.value = true
        when (code) {
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_SPACE -> {
                onPlayPause?.invoke()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_NEXT -> {
                onNextSong?.invoke()
                return true
            }
            KeyEvent.KEYCODE_MEDIA_PREVIOUS -> {
                onPreviousSong?.invoke()
                return true
            }
            KeyEvent.KEYCODE_MENU -> {
                detailOpen.value = true
                return true
            }
            KeyEvent.KEYCODE_DPAD_CENTER, KeyEvent.KEYCODE_ENTER -> {
                if (wasHidden) return true
                if (nonStandard) {
                    onPlayPause?.invoke()
                    return true
                }
                return false
            }
            KeyEvent.KEYCODE_DPAD_LEFT, KeyEvent.KEYCODE_DPAD_RIGHT -> {
                if (wasHidden) return true
                if (seekBarActive) {
                    held.value = true
                    keyRepeat.intValue = event.repeatCount
                    return mediaKeys.invoke(value)
                }
                if (seekUnsupportedHint) {
                    hintCounter.intValue = hintCounter.intValue + 1
                    return true
                }
                return false
            }
            else -> return false
        }
    }

    companion object {
        /** One step of a seek key, in ms; a held key's nudge grows it the longer it is held (LyricsUiKt.nudgeScroll). */
        const val SEEK_STEP_MS = 10_000L
    }
}
