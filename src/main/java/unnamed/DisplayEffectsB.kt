/*
 * The effects and pointer handlers of the player's immersive lyrics panel, its buttons and its
 * settings sheet (DisplayComponents from its lyric rows on): coroutine bodies that the composables
 * remember and launch under their keys (a song change that shows the song's identity for a while,
 * the entrance and glow animations, the paused-state badge, the OLED shift ticker, the position
 * clock, the sheet's open and close animations, the focus and scroll of its selected row), and
 * pointer handlers, which wait: no pointer reaches the TV screen's toolkit stand-in.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.Lifecycle
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/** A remembered effect body: launched by Effects as a suspend function of its scope. */
abstract class PanelEffect(completion: Continuation<*>?) : SuspendBlock(completion), SuspendFunction

private fun animatable(value: FloatAnimatable): AnimationState<Any?, Any?> {
    @Suppress("UNCHECKED_CAST")
    return value as AnimationState<Any?, Any?>
}

/**
 * On a new song id the song's identity (the header) is shown at full strength for a while: the
 * active flag is set, and cleared again after IDENTITY_MS. The first launch, for the song the id
 * state was seeded with, changes nothing.
 */
class SongChangeEffect(
    private val song: Song?,
    private val songIdState: MutableState<Any?>,
    private val active: MutableState<Any?>,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val id = song?.key
        if (id == songIdState.value) return
        songIdState.value = id
        active.value = true
        delay(IDENTITY_MS)
        active.value = false
    }

    companion object {
        const val IDENTITY_MS = 4000L
    }
}

/** The panel's entrance: from 0 to 1 over 900 ms in focus mode; otherwise it stands at 1. */
class AnimationEffect(
    private val focusMode: Boolean,
    private val entrance: FloatAnimatable,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (focusMode) {
            animatable(entrance).animateTo(1.0f, AnimationSpecs.tween(900, 6, null))
        } else {
            animatable(entrance).snapTo(1.0f)
        }
    }
}

/**
 * While auto-hiding is allowed (nothing is loading or blocking), the panel's flag is set after
 * AUTO_HIDE_MS; the flag starts cleared for every song.
 */
class AutoHideEffect(
    private val allowed: Boolean,
    private val flag: MutableState<Any?>,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!allowed) return
        delay(AUTO_HIDE_MS)
        flag.value = true
    }

    companion object {
        const val AUTO_HIDE_MS = 5000L
    }
}

/**
 * When the flag flips, the status badge briefly shows the new state ("pause" when set, "play"
 * when cleared) and then clears; previous keeps the flag value the badge was last shown for.
 */
class PlayStateEffect(
    private val flag: MutableState<Any?>,
    private val previous: MutableState<Any?>,
    private val statusIcon: MutableState<Any?>,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val now = flag.value == true
        if (now == (previous.value == true)) return
        previous.value = now
        statusIcon.value = InputMethodState(if (now) "pause" else "play", "")
        delay(BADGE_MS)
        statusIcon.value = null
    }

    companion object {
        const val BADGE_MS = 1200L
    }
}

/** The glow behind the lyrics: up to 1 while there are lyrics in focus mode, else down to 0. */
class GlowEffect(
    private val hasLyrics: Boolean,
    private val focusMode: Boolean,
    private val glow: FloatAnimatable,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val target = if (hasLyrics && focusMode) 1.0f else 0.0f
        if (focusMode) {
            animatable(glow).animateTo(target, AnimationSpecs.tween(1200, 6, null))
        } else {
            animatable(glow).snapTo(target)
        }
    }
}

/** Steps the OLED shift counter through the offset table once a minute while enabled. */
class OledShiftTicker(
    private val enabled: Boolean,
    private val counter: AttemptCounter,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!enabled) return
        while (scope.isActive) {
            delay(SHIFT_MS)
            counter.setInt((counter.getInt() + 1) % DisplayComponents.LyricSizeOptions.size)
        }
    }

    companion object {
        const val SHIFT_MS = 60_000L
    }
}

/**
 * Keeps a position clock current while the lifecycle is at least started (collectChartFrames, whose
 * repeated body ChartRenderTask takes the latest value of the playing or the paused callback).
 */
class ChartFrameCollector(
    private val lifecycle: Lifecycle,
    private val playing: Boolean,
    private val clock: DataSource,
    private val period: Long,
    private val playingValue: MutableState<Any?>,
    private val pausedValue: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        collectChartFrames(lifecycle, playing, clock, period, playingValue as StateValue<Boolean>, pausedValue as StateValue<Boolean>)
    }
}

/**
 * The settings sheet's effect keyed on focus mode (with the sheet's scope): the sheet reads focus
 * mode itself on each run and keeps no state of it to bring in step, so the effect ends at once.
 */
class ToggleSyncEffect(
    private val focusMode: Boolean,
    @Suppress("UNUSED_PARAMETER") scope: EffectScope,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    @Suppress("UNUSED_PARAMETER")
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!focusMode) return
    }
}

/** The sheet's opening: its progress goes to 1, over 260 ms when it animates. */
class FadeInEffect(
    private val animate: Boolean,
    private val progress: FloatAnimatable,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (animate) {
            animatable(progress).animateTo(1.0f, AnimationSpecs.tween(260, 6, null))
        } else {
            animatable(progress).snapTo(1.0f)
        }
    }
}

/**
 * The sheet's closing: once a close is requested its progress goes to 0 (over 200 ms when it
 * animates), then onClosed gets the action that asked for the close (null for a plain close).
 */
class SheetVisibilityEffect(
    private val animate: Boolean,
    private val progress: FloatAnimatable,
    private val onClosed: ValueCallback,
    private val closeRequested: MutableState<Any?>,
    private val pendingCallback: MutableState<Any?>,
    completion: Continuation<*>?,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (closeRequested.value != true) return
        if (animate) {
            animatable(progress).animateTo(0.0f, AnimationSpecs.tween(200, 6, null))
        } else {
            animatable(progress).snapTo(0.0f)
        }
        onClosed.invoke(pendingCallback.value)
    }
}

/** Selects the main list's row whose key the caller names (focusKey), when there is one. */
class FocusItemEffect(
    private val items: ItemList,
    private val focusKey: String?,
    private val selectedIndex: AttemptCounter,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (focusKey.isNullOrBlank()) return
        val index = items.indexOfFirst { (it as NamedItem).key == focusKey }
        if (index >= 0) selectedIndex.setInt(index)
    }
}

/** Brings the selected row into view and gives it the focus. */
class ScrollToSelectedEffect(
    private val selected: Int,
    private val listState: ListScrollState,
    private val items: ItemList,
    private val handles: List<*>,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PanelEffect(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (items.isEmpty()) return
        listState.scrollToItem(selected.coerceIn(0, items.size - 1))
        Callback3.requestFocus(handles.getOrNull(selected) as? Callback3)
    }
}

/** A tap on the panel (its wake-up or exit callback): pointer handlers wait, no pointer arrives. */
class TapHandler(@JvmField val onTap: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/** The progress bar's tap (kind 2) and drag (kind 3) seeking; no pointer arrives on a TV. */
class SeekGestureHandler(
    @JvmField val enabled: Boolean,
    @JvmField val seekable: Boolean,
    @JvmField val durationMs: Long,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/** The titled icon row's tap; no pointer arrives on a TV. */
class TapGestureHandler(@JvmField val onClick: Action, @Suppress("UNUSED_PARAMETER") kind: Int) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/** Waits one frame, then hands its time to onFrame (the frame clock's send, as PeriodicPollTask calls it). */
suspend fun <R> FrameClocks.Clock.send(onFrame: (Long) -> R): R = withFrameNanos(onFrame)

/**
 * The lyric pulse's frame step (kind 2): the first frame starts the pulse; from then on, at most
 * once per intervalNanos, pulses gets the seconds since the start (which the glow drawers turn
 * into their phase).
 */
fun pollFrames(start: LongHolder, last: LongHolder, intervalNanos: Long, pulses: ParcelableFloatState, @Suppress("UNUSED_PARAMETER") kind: Int): (Long) -> Unit = { frameNanos ->
    if (start.value == 0L) {
        start.value = frameNanos
    }
    if (last.value == 0L || frameNanos - last.value >= intervalNanos) {
        last.value = frameNanos
        pulses.setFloatValue((frameNanos - start.value) / 1.0e9f)
    }
}
