/*
 * The MV seek bar's handlers (PlayerOverlayContent): the played and buffered fractions the bar
 * shows (CapturedAction kinds 23 and 24), a tap on the bar that seeks to the tapped place
 * (Closeable2, through MvPlayerKt.seekTo), and the click and seek actions of the bar's semantics
 * (MvPlaybackProgressBlock).
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * Kind 23: the played fraction (the position first asks its action, over the duration state);
 * kind 24: the buffered fraction (the buffered position over the duration). 0 while the duration
 * is unknown.
 */
class CapturedAction(@JvmField val first: Any?, @JvmField val kind: Int, @JvmField val second: Any?) : Action4 {
    override fun invoke(): Any {
        val position: Long
        val duration: Long
        if (kind == 23) {
            position = ((first as Action).invoke() as? Number)?.toLong() ?: 0L
            duration = (second as MutableLongValue).g()
        } else {
            duration = (first as MutableLongValue).g()
            position = (second as MutableLongValue).g()
        }
        return if (duration > 0L) (position.toFloat() / duration).coerceIn(0f, 1f) else 0f
    }
}

/** A tap on the seek bar seeks to the tapped fraction of the duration (the states are seekTo's). */
class Closeable2(
    private val enabled: Boolean,
    private val durationState: MutableLongValue,
    private val player: PrefsWrapper,
    private val pendingSeekState: MutableState<Any?>,
    private val positionState: MutableLongValue,
    private val seekCounter: AnimatableValue,
    private val settingsOpenState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val statusCounter: AnimatableValue,
    private val toastState: MutableState<Any?>,
    private val toastCounter: AnimatableValue,
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        while (true) {
            val event = awaitEvent(PointerPass.Main)
            val released = event.changes.firstOrNull { !it.pressed } ?: continue
            val width = width
            val duration = durationState.g()
            if (!enabled || width <= 0 || duration <= 0L) continue
            val x = Float.fromBits((released.position ushr 32).toInt())
            val target = ((x / width).coerceIn(0f, 1f) * duration).toLong()
            MvPlayerKt.seekTo(enabled, player as wt0, pendingSeekState, durationState, positionState, seekCounter,
                settingsOpenState, statusState, statusCounter, toastState, toastCounter, target)
        }
    }
}

/**
 * The MV progress bar's click (MvPlaybackProgressBlock, kind 1): play or pause, as the MV screen's
 * OK key does (MvPlayerKt.togglePlayPause; the states are its, in its order).
 */
class PlayerControlAction(
    private val player: PrefsWrapper,
    private val controlsVisibleState: MutableState<Any?>,
    private val interactionCounter: AnimatableValue,
    private val endedState: MutableState<Any?>,
    private val settingsOpenState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val statusCounter: AnimatableValue,
    private val toastState: MutableState<Any?>,
    private val toastCounter: AnimatableValue,
    private val kind: Int,
) : Action {
    override fun invoke(): Any {
        MvPlayerKt.togglePlayPause(player as wt0, controlsVisibleState, interactionCounter, endedState, settingsOpenState,
            statusState, statusCounter, toastState, toastCounter)
        return true
    }
}

/**
 * The MV progress bar's set-progress action (MvPlaybackProgressBlock): seeks to the given fraction
 * of the duration (MvPlayerKt.seekTo; the states are its, in its order); false while it can't seek.
 */
class SeekActionHandler(
    private val enabled: Boolean,
    private val durationState: MutableLongValue,
    private val player: PrefsWrapper,
    private val pendingSeekState: MutableState<Any?>,
    private val positionState: MutableLongValue,
    private val seekCounter: AnimatableValue,
    private val settingsOpenState: MutableState<Any?>,
    private val statusState: MutableState<Any?>,
    private val statusCounter: AnimatableValue,
    private val toastState: MutableState<Any?>,
    private val toastCounter: AnimatableValue,
) : ValueCallback {
    override fun invoke(value: Any?): Any {
        val duration = durationState.g()
        if (!enabled || duration <= 0L) return false
        val target = ((value as Number).toFloat().coerceIn(0f, 1f) * duration).toLong()
        MvPlayerKt.seekTo(enabled, player as wt0, pendingSeekState, durationState, positionState, seekCounter,
            settingsOpenState, statusState, statusCounter, toastState, toastCounter, target)
        return true
    }
}
