/*
 * The lambdas of LyricsUiKt.DrawHeartIcon, the round icon button: its click (a pulse of the
 * button's scale, then onClick; a click on a heart arms the like animation), the like animation
 * played when the heart's icon name changes after such a click (the heart grows back from 0.6
 * while a glow behind the button fades out), the two flags' timeouts, the glow's drawing and the
 * button's restart.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

private fun animated(animationsEnabled: Boolean, renderMode: PerformanceMode) =
    animationsEnabled && renderMode != PerformanceMode.Lite

/** A click: the pulse (with animations, not in Lite), a heart's click arms the like animation (armed), then onClick. */
class IconClickHandler(
    private val iconName: String, private val animationsEnabled: Boolean, private val renderMode: PerformanceMode,
    private val scope: CoroutineScope, private val onClick: Action, private val armed: MutableState<Any?>,
    private val playing: MutableState<Any?>, private val pulseScale: AnimationState<Any?, Any?>,
) : Action {
    override fun invoke(): Any {
        if (animated(animationsEnabled, renderMode)) {
            scope.launch {
                pulseScale.animateTo(0.86f, AnimationSpecs.tween(80, 0, null))
                pulseScale.animateTo(1f, AnimationSpecs.tween(160, 0, null))
            }
        }
        if (iconName.startsWith("heart")) {
            armed.value = true
        }
        onClick.invoke()
        return Unit
    }
}

/**
 * The icon name changed: after an armed click that turned the heart into heartFilled, the like
 * animation plays (playing is set while it runs); otherwise the heart stands at rest.
 */
class LikeSyncCoroutine(
    private val iconName: String, private val animationsEnabled: Boolean, private val renderMode: PerformanceMode,
    private val armed: MutableState<Any?>, private val playing: MutableState<Any?>,
    private val entryScale: AnimationState<Any?, Any?>, private val entryAlpha: AnimationState<Any?, Any?>,
    completion: Continuation<*>?,
) : SuspendBlock(completion), SuspendFunction {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        val wasArmed = armed.value == true
        armed.value = false
        if (!wasArmed || iconName != "heartFilled" || !animated(animationsEnabled, renderMode)) {
            entryScale.snapTo(1f)
            entryAlpha.snapTo(0f)
            return
        }
        playing.value = true
        entryScale.snapTo(0.6f)
        entryAlpha.snapTo(1f)
        scope.launch { entryAlpha.animateTo(0f, AnimationSpecs.tween(LIKE_MS, 0, null)) }
        entryScale.animateTo(1f, AnimationSpecs.tween(LIKE_MS / 2, 0, null))
    }

    companion object {
        const val LIKE_MS = 600
    }
}

/** Kind 2: an armed click whose icon never changed (the save failed) disarms after a while; kind 3: playing clears after the animation. */
class StateEffect(private val flag: MutableState<Any?>, completion: Continuation<*>?, private val kind: Int) :
    SuspendBlock(completion), SuspendFunction {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (flag.value != true) return
        delay(if (kind == 2) 3000L else LikeSyncCoroutine.LIKE_MS.toLong())
        flag.value = false
    }
}

/** The glow behind the button while the like animation fades: the accent at the entry alpha times 0.35. */
class HeartGlowDraw(private val entryAlpha: AnimationState<Any?, Any?>, @Suppress("UNUSED_PARAMETER") kind: Int,
    private val colors: PrismColors) : ComposableFunction {
    override fun invoke(scope: Any?): Any? {
        val alpha = (entryAlpha.value as Number).toFloat()
        if (alpha > 0f) {
            val s = scope as DrawScope
            ComposerSupport.drawCircle(s, Color2.copyWithAlpha(alpha * 0.35f, colors.accent),
                SizeOps.minDimension(s.getSize()) / 2f, s.getOffset(), null, 120)
        }
        return Unit
    }
}

/** LyricsUiKt.DrawHeartIcon again (its restart). */
class HeartIconUpdate(
    private val iconName: String, private val label: String, private val onClick: Action, private val modifier: Modifier,
    private val enabled: Boolean, private val onAction: Action, private val text: String?, private val size: Float,
    private val selected: Boolean, private val changed: Int, private val defaultsMask: Int,
) : Callback2 {
    override fun invoke(composer: Any?, changedArg: Any?): Any {
        LyricsUiKt.DrawHeartIcon(iconName, label, onClick, modifier, enabled, onAction, text, size, selected,
            composer as Composer, changed or 1, defaultsMask)
        return Unit
    }
}
