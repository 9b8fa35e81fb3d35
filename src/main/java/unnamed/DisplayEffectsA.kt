/*
 * The effects and pointer handlers of the player screen's upper half (DisplayComponents: the
 * loading shimmer, the player content's seek reset and dim, the gallery page's reveal, clock, idle
 * and colour effects, the window effects and the cover glow). Each is a suspend block that the
 * screen launches while its keys stay the same. Pointer handlers wait for pointer events, which a
 * TV screen doesn't get.
 */
package unnamed

import android.view.Window
import android.view.WindowManager
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/** An effect body the screens launch under any of their effect helpers' names. */
abstract class DisplayEffect : SuspendBlock(null), SuspendFunction, BinaryCallback, Callback2 {
    override fun invoke(p1: Any?, p2: Any?): Any? = super<SuspendBlock>.invoke(p1, p2)
}

@Suppress("UNCHECKED_CAST")
internal fun animator(value: Any?): AnimationState<Float, Any?> = value as AnimationState<Float, Any?>

/** The loading bars' shimmer: runs 0 to 1 over and over while animating and the screen is started. */
class ShimmerTask(
    private val animating: Boolean,
    private val lifecycle: Lifecycle?,
    private val shimmer: FloatAnimator,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val value = animator(shimmer)
        if (!animating) {
            value.snapTo(0f)
            return
        }
        while (lifecycle == null || lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            value.snapTo(0f)
            value.animateTo(1f, tween(1200, 0, Easing.LINEAR))
        }
    }
}

/** Leaving a state where seeking is possible ends a seek and drops its preview. */
class SeekResetEffect(
    private val interactive: Boolean,
    private val seekable: Boolean,
    private val seekPreviewState: MutableValueState<Any?>,
    private val seekingState: MutableValueState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!interactive || !seekable) {
            seekingState.value = false
            seekPreviewState.value = null
        }
    }
}

/** Dims the screen behind immersive mode (to 1) and back (to 0); without animations at once. */
class DimEffect(
    private val immersive: Boolean,
    private val animate: Boolean,
    private val dim: FloatAnimator,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        animator(dim).animateTo(if (immersive) 1f else 0f, tween(if (animate) 600 else 0))
    }
}

/** The gallery page comes in (reveal to 1) when it becomes the current page, and resets otherwise. */
class RevealEffect(
    private val isCurrentPage: Boolean,
    private val reveal: FloatAnimator,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (isCurrentPage) animator(reveal).animateTo(1f, tween(900)) else animator(reveal).snapTo(0f)
    }
}

/** The gallery clock: now follows the wall clock, updated at each new second. */
class ManifoldResolverService(
    private val now: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        while (true) {
            val time = System.currentTimeMillis()
            now.value = time
            delay(1000L - time % 1000L)
        }
    }
}

/** A new track on the gallery page: its key is remembered and the user has not interacted yet. */
class KotlinLogger(
    private val track: Song?,
    private val lastKey: MutableState<Any?>,
    private val interacted: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val key = track?.key
        if (lastKey.value != key) {
            lastKey.value = key
            interacted.value = false
        }
    }
}

/** The gallery goes idle after 8 s without an overlay, a panel or a page change. */
class OnReceiveContentConfiguration(
    private val idleAllowed: Boolean,
    private val idleReady: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!idleAllowed) {
            idleReady.value = false
            return
        }
        delay(IDLE_DELAY_MS)
        idleReady.value = true
    }

    companion object {
        const val IDLE_DELAY_MS = 8000L
    }
}

/** The idle look follows the idle flag; a pending change is taken over and cleared. */
class AlbumDesignManager(
    private val idleReady: MutableState<Any?>,
    private val idleShown: MutableState<Any?>,
    private val pending: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        idleShown.value = pending.value ?: idleReady.value
        pending.value = null
    }
}

/** The track's cover colours become the last colours once there are any, so a track without keeps them. */
class IndicScriptDefaults(
    private val trackColors: List<*>?,
    @Suppress("UNUSED_PARAMETER") private val sourceName: String?,
    private val lastColors: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!trackColors.isNullOrEmpty()) lastColors.value = trackColors
    }
}

/** The saver's fade comes in while it is active with seek controls on, and goes when it is not. */
class ToggleEffect(
    private val active: Boolean,
    private val seekControlsEnabled: Boolean,
    private val fade: AnimatedFloat,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        animator(fade).animateTo(if (active && seekControlsEnabled) 1f else 0f, tween(if (active) 800 else 200))
    }
}

/** Keeps the screen on while the saver is active and asks for it, and lets it go otherwise. */
class CoroutineScope2(
    private val active: Boolean,
    private val keepScreenOn: Boolean,
    @Suppress("UNUSED_PARAMETER") private val seekControlsEnabled: Boolean,
    @Suppress("UNUSED_PARAMETER") private val fade: AnimatedFloat,
    private val window: Window?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val flag = WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
        if (active && keepScreenOn) window?.addFlags(flag) else window?.clearFlags(flag)
    }
}

/** A new cover pulses its glow once (down and back up) when animations are on; the key shown is the cover's. */
class CoverGlowEffect(
    private val track: Song?,
    private val animationsEnabled: Boolean,
    private val style: PerformanceMode,
    private val pulse: AnimationState<Any?, Any?>,
    private val shownKey: ValueState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val glow = animator(pulse)
        if (shownKey is MutableState<*>) (shownKey as MutableState<Any?>).value = track?.coverUri()
        if (!animationsEnabled || track == null || style.ordinal == 0) {
            glow.snapTo(1f)
            return
        }
        glow.snapTo(0.6f)
        glow.animateTo(1f, tween(700))
    }
}

/** A tap on the progress bar (a TV screen gets none). */
class ProgressTapHandler(
    @JvmField val interactive: Boolean,
    @JvmField val seekable: Boolean,
    @JvmField val positionMs: Long,
    @JvmField val onSeek: ValueCallback,
    @JvmField val dragPositionState: MutableValueState<Any?>,
    @JvmField val scope: CoroutineScope,
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/** A drag along the progress bar (a TV screen gets none). */
class ProgressDragHandler(
    @JvmField val onSeek: ValueCallback,
    @JvmField val seekPreviewState: MutableValueState<Any?>,
    @JvmField val positionState: MutableValueState<Any?>,
    @JvmField val interactiveState: MutableValueState<Any?>,
    @JvmField val seekableState: MutableValueState<Any?>,
    @JvmField val dragPositionState: MutableValueState<Any?>,
    @JvmField val seekingState: MutableValueState<Any?>,
    @JvmField val scope: CoroutineScope,
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/** A touch on the screen while the controls are hidden shows them (a TV screen gets none). */
class RevealControlsHandler(
    @JvmField val controlsVisibleState: MutableValueState<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val scope: CoroutineScope,
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/**
 * The saver's brightness (kind 5): while it is active (the screen off) the window's brightness goes
 * off after one frame; when it ends the window gets its first brightness back. (BrightnessFadeCoroutine's
 * fifth step, as the player's window effects launch it.)
 */
class BrightnessFadeEffect(
    private val active: Boolean,
    @Suppress("UNUSED_PARAMETER") private val handle: InteractionHandle?,
    private val window: Window?,
    private val originalBrightness: Float?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : DisplayEffect() {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (active) {
            androidx.compose.runtime.withFrameNanos { }
            window?.attributes = window?.attributes?.apply { screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_OFF }
            return
        }
        if (window != null && originalBrightness != null) {
            val attributes = window.attributes
            attributes.screenBrightness = originalBrightness
            window.attributes = attributes
        }
    }
}
