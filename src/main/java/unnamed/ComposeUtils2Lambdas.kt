/*
 * The lambdas that ComposeUtils2's helpers remember and hand to the toolkit: restart blocks that
 * replay a call with its arguments, the auto-focus task, focus-change callbacks that keep a flag
 * in step with the node's focus, the draw and layer blocks of the focus lift and the row wash, the
 * click dispatch of pressable, and the pointer handlers of the press and tap gestures. Draw and
 * layer blocks change nothing on screen (the toolkit stand-in draws nothing); pointer handlers wait
 * for pointer events, which a TV screen doesn't get.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

/** Supplies the fallback target that autoFocus was given. */
class FocusTargetSupplier(private val fallbackTarget: Callback3?, @Suppress("UNUSED_PARAMETER") kind: Int) : Action {
    override fun invoke(): Any? = fallbackTarget
}

/** Replays ComposeUtils2.autoFocus with its arguments (a restart block of composer and changed). */
class AutoFocusRestart(
    private val enabled: Boolean,
    private val target: Callback3?,
    private val fallbackTarget: Callback3?,
    private val immediate: Boolean,
    private val changed: Int,
    private val defaults: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ComposeUtils2.autoFocus(enabled, target, fallbackTarget, immediate, first as Composer, Composer.updateChangedFlags(changed or 1), defaults)
        return Unit
    }
}

/** Replays ComposeUtils2.autoFocusEffect with its arguments. */
class AutoFocusEffectRestart(
    private val enabled: Boolean,
    private val target: Callback3?,
    private val targetProvider: Action?,
    private val immediate: Boolean,
    private val changed: Int
) : BinaryFunction {
    override fun invoke(first: Any?, second: Any?): Any? {
        ComposeUtils2.autoFocusEffect(enabled, target, targetProvider, immediate, first as Composer, Composer.updateChangedFlags(changed or 1))
        return Unit
    }
}

/**
 * The auto-focus task: while enabled and the window has the focus, it asks target (or, when target
 * is null or carried by no node, the one the latest provider gives) to take the focus, after a
 * frame so the nodes of this composition are in place. With immediate it does so again on each
 * launch; otherwise once, and the requested flag remembers that it did.
 */
class AutoFocusTask(
    private val enabled: Boolean,
    private val immediate: Boolean,
    private val windowFocused: Boolean,
    @Suppress("UNUSED_PARAMETER") inputMode: Helper,
    @Suppress("UNUSED_PARAMETER") keyboard: KeyboardHandle,
    private val target: Callback3?,
    private val requested: MutableValue<Any?>,
    private val latestProvider: ReadOnlyState<*>,
    completion: Continuation<*>?
) : SuspendBlock(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        if (!enabled || !windowFocused) return
        if (!immediate && requested.value == true) return
        delay(16)
        val chosen = if (target != null && target.isValid()) target else (latestProvider.value as Action?)?.invoke() as Callback3?
        if (Callback3.request(chosen)) {
            requested.value = true
        }
    }
}

/** The focus lift's layer: scale follows the focus progress; the stand-in draws no layer. */
class FocusLiftLayer(
    @JvmField val instant: Boolean,
    @JvmField val pause: Action,
    @JvmField val scaleProvider: Action,
    @JvmField val liftScale: Float,
    @JvmField val progress: ReadOnlyState<*>
) : ValueCallback {
    override fun invoke(value: Any?): Any? = Unit
}

/** A focus-changed callback that writes whether the node is focused into state. */
class FlagUpdater(private val state: MutableValue<Any?>, @Suppress("UNUSED_PARAMETER") kind: Int) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        state.value = (value as Flag).isFocused()
        return Unit
    }
}

/** The focus lift's highlight, drawn in shape with color while focused or hovered. */
class FocusLiftDraw(
    @JvmField val shape: ButtonStyle?,
    @JvmField val colors: PrismColors,
    @JvmField val mode: PerformanceMode,
    @JvmField val color: Long,
    @JvmField val focused: MutableValue<Any?>,
    @JvmField val hovered: MutableValue<Any?>
) : ValueCallback {
    override fun invoke(value: Any?): Any? = Unit
}

/** The row wash: a rounded highlight in color at the animated alpha. */
class RowWashDraw(
    @JvmField val alpha: Float,
    @JvmField val mode: PerformanceMode,
    @JvmField val selected: Boolean,
    @JvmField val pause: Action,
    @JvmField val targetAlpha: Float,
    @JvmField val cornerRadius: Float,
    @JvmField val color: Long,
    @JvmField val animatedAlpha: ReadOnlyState<*>
) : ValueCallback {
    override fun invoke(value: Any?): Any? = Unit
}

/** Scrolls state while a drag holds a pointer within edge pixels of the list's ends. */
class EdgeScrollHandler(
    @JvmField val scope: TaskScope,
    @JvmField val state: ListScrollState,
    @JvmField val edge: Float
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/** Keeps focusState equal to whether the node carrying target is focused. */
class FocusStateSync(private val focusState: MutableState<Any?>, @JvmField val target: Callback3) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        focusState.value = (value as Flag).isFocused()
        return Unit
    }
}

/** The state of a press gesture: whether a pointer is down on the element. */
class PressGestureState {
    @JvmField
    var pressed: Boolean = false
}

/** Reads whether the gesture's pointer is down. */
class GestureStateReader(private val state: PressGestureState) : Action {
    override fun invoke(): Any? = state.pressed
}

/** Follows the gesture's pointer: no pointer comes to the stand-in, so the press stays up. */
class GestureStateUpdater(@Suppress("UNUSED_PARAMETER") kind: Int, private val state: PressGestureState) : SuspendBlock(null) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        state.pressed = false
    }
}

/** A press gesture's key: how to read it and how to follow it. */
data class GestureKey(@JvmField val reader: GestureStateReader, @JvmField val updater: SuspendBlock)

/** Asks target to take the focus, frame after frame, until it does; transform runs before each try. */
class FocusRetryBlock(
    private val transform: ValueCallback?,
    private val target: Callback3?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int
) {
    suspend fun run(): Boolean {
        while (true) {
            transform?.invoke(target)
            if (Callback3.request(target)) return true
            delay(16)
        }
    }
}

/**
 * pressable's click (kind 1 and 2) or long click (kind 0): a tap that the interceptor consumed is
 * dropped once; by touch, an element that doesn't have the focus takes it first; then the latest
 * action runs.
 */
class ClickDispatch(
    private val tapConsumed: BoolRef,
    private val intercept: Boolean,
    private val inputMode: Helper,
    @Suppress("UNUSED_PARAMETER") modifier: Modifier,
    private val focused: MutableValue<Any?>,
    private val target: Callback3,
    private val latest: ReadOnlyState<*>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : Action {
    override fun invoke(): Any? {
        if (intercept && tapConsumed.value) {
            tapConsumed.value = false
            return Unit
        }
        if (inputMode.currentMode() == Helper.TOUCH && focused.value != true) {
            Callback3.request(target)
        }
        (latest.value as Action?)?.invoke()
        return Unit
    }
}

/** Marks taps as consumed before the click sees them: no pointer comes to the stand-in. */
class TapInterceptor(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val tapConsumed: BoolRef) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}

/** pressable's focus callback on the long-press path: pressed follows the node's focus. */
class PressFocusTracker(
    private val pressed: MutableValue<Any?>,
    @JvmField val pressInteraction: MutableValue<Any?>,
    @JvmField val tracker: InteractionTracker,
    @JvmField val pressOffset: LongHolder,
    @JvmField val pointerId: IntHolder,
    @JvmField val longPressed: MutableValue<Any?>,
    @Suppress("UNUSED_PARAMETER") kind: Int
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        pressed.value = (value as Flag).isFocused()
        return Unit
    }
}

/** Detects a long press by pointer: no pointer comes to the stand-in (OK's long press is the Click). */
class LongPressHandler(
    @JvmField val tracker: InteractionTracker,
    @JvmField val pressOffset: LongHolder,
    @JvmField val pointerId: IntHolder,
    @JvmField val longPressed: MutableValue<Any?>,
    @JvmField val pressInteraction: MutableValue<Any?>,
    @JvmField val latestLongClick: ReadOnlyState<*>,
    @JvmField val latestClick: ReadOnlyState<*>
) : ValueCallback {
    override fun invoke(value: Any?): Any? = Unit
}

/** pressGesture's pointer handler: reports presses to the tracker and onPress; no pointer comes. */
class PressGestureHandler(
    @JvmField val tracker: InteractionTracker?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val latestPress: ReadOnlyState<*>
) : PointerInputEventHandler {
    override suspend fun PointerScope.invoke() {
        awaitCancellation()
    }
}
