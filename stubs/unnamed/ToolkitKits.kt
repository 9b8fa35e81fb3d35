/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit functions that ComposeUtils2 (focus
 * lift, row wash, pressable ...) reaches under these names — composition locals of the platform
 * (keyboard, input mode, indication; window info and density are DensityKey's), remember helpers, hover, draw,
 * cursor, clip-free layers, pointer input, scrolling and a float animation. The stand-in draws
 * nothing and gets no pointer, so draw, layer, hover, cursor and pointer-input modifiers keep the
 * chain as it is (pointer input adds an element that no event reaches), and a float animation
 * lands on its target at once.
 */
package unnamed

import kotlinx.coroutines.withTimeoutOrNull

/** A composition local whose default comes from its factory. */
class LocalHolder(factory: Action) : CompositionLocal(factory) {
    /** The provided value that gives this local value. */
    fun provideFor(value: Any?): ProvidedValue = provides(value)

    companion object {
        /** The local through which a home screen hands its PlayerController2 to what it holds. */
        @JvmField
        val INSTANCE = LocalHolder(LocalDefaultFactory(0))

        /** The bring-into-view spacing a scrolled list gives its children (no value until provided). */
        @JvmField
        val LOCAL = LocalHolder(LocalDefaultFactory(0))
    }
}

/** A local's default value, by kind: 2 is a flag that is off until provided. */
class LocalDefaultFactory(private val kind: Int) : Action {
    override fun invoke(): Any? = if (kind == 2) false else null
}

object SetFactory {
    @JvmStatic
    fun of(elements: Array<*>): Set<*> = linkedSetOf(*elements)
}

object CollectionKit {
    @JvmStatic
    fun sizeOrDefault(items: Iterable<*>, default: Int): Int = if (items is Collection<*>) items.size else default
}

/** The software keyboard controller: the stand-in shows no soft keyboard. */
open class KeyboardHandle {
    open fun show() {}
    open fun hide() {}
}

object KeyboardLocals {
    @JvmField
    val controller = CompositionLocal(Action { KeyboardHandle() })
}

/** The toolkit's input mode local, and the platform locals under the names ComposeUtils2's callers use. */
object UiLocals {
    /** The window info (DensityKey's): whether the window is visible and focused, and its size. */
    @JvmField
    val windowInfo: CompositionLocal = DensityKey.localWindowInfo

    /** The input mode: the stand-in is driven by keys, as a remote's D-pad. */
    @JvmField
    val inputMode: CompositionLocal = l30.m

    /** The density (DensityKey's). */
    @JvmField
    val density: CompositionLocal = DensityKey.localDensity

    /** The accessibility manager: none on the stand-in (null). */
    @JvmField
    val localAccessibility = CompositionLocal(Action { null })

    /** The layout direction: left to right unless provided. */
    @JvmField
    val localLayoutDirection = CompositionLocal(Action { LayoutDirection.Ltr })

    @JvmStatic
    fun localInputMode(): CompositionLocal = inputMode

    @JvmStatic
    fun localWindowInfo(): CompositionLocal = windowInfo
}

object RememberKit {
    private fun <T> remember(composer: Composer, create: () -> T): T {
        val created = create()
        composer.updateRememberedValue(created)
        return created
    }

    /** An interaction tracker remembered at this place (the caller found the slot empty). */
    @JvmStatic
    fun rememberTracker(composer: Composer): InteractionTracker = remember(composer) { InteractionTracker() }

    /** A focus requester remembered at this place (the caller found the slot empty). */
    @JvmStatic
    fun rememberFocusTarget(composer: Composer): Callback3 = remember(composer) { Callback3() }
}

object ModifierKit {
    /** Whether tracker has a hover going: a remembered state; no pointer hovers on the stand-in. */
    @JvmStatic
    fun observeHover(tracker: InteractionTracker?, composer: Composer): MutableValue<Any?> {
        var slot = composer.rememberedValue()
        if (slot === EmptyMarker.marker) {
            slot = StateHolder<Any?>(false)
            composer.updateRememberedValue(slot)
        }
        @Suppress("UNCHECKED_CAST")
        return slot as MutableValue<Any?>
    }

    /** A graphics layer whose block sets scale and alpha: the stand-in draws no layer. */
    @JvmStatic
    fun withLayer(modifier: Modifier, block: ValueCallback?): Modifier = modifier

    @JvmStatic
    fun clickableWith(modifier: Modifier, enabled: Boolean, label: String?, role: ItemRole?, onClick: Action, mask: Int): Modifier =
        Elements.clickable(modifier, (mask and 1) != 0 || enabled, onClick)

    @JvmStatic
    fun combinedClickableWith(
        modifier: Modifier,
        tracker: InteractionTracker?,
        indication: IndicationKind?,
        role: ItemRole?,
        onLongClick: Action?,
        onClick: Action,
        mask: Int
    ): Modifier = Elements.combinedClickable(modifier, true, onClick, onLongClick)
}

object HoverKit {
    @JvmStatic
    fun trackHover(modifier: Modifier, tracker: InteractionTracker?): Modifier = modifier
}

object DrawKit {
    /** The hand pointer icon. */
    @JvmField
    val handCursor: Any = "hand"

    /** Draws block around the content: the stand-in draws nothing. */
    @JvmStatic
    fun drawWith(modifier: Modifier, block: ValueCallback?): Modifier = modifier
}

object CursorKit {
    @JvmStatic
    fun withCursor(modifier: Modifier, cursor: Any?): Modifier = modifier
}

/** The look of a press or focus indication (the stand-in shows none). */
class IndicationKind(@JvmField val name: String) {
    companion object {
        @JvmField
        val DEFAULT = IndicationKind("default")
    }
}

object IndicationKit {
    @JvmField
    val local = CompositionLocal(Action { IndicationKind.DEFAULT })

    @JvmStatic
    fun apply(modifier: Modifier, tracker: InteractionTracker?, kind: IndicationKind?): Modifier = modifier
}

/** The semantic role of a clickable element (button, checkbox ...). */
class ItemRole(@JvmField val name: String)

/**
 * A pointer-input element: its handler runs on pointer events for as long as its keys stay the
 * same. No pointer event reaches the stand-in.
 */
class PointerInputElement(
    @JvmField val key1: Any?,
    @JvmField val key2: Any?,
    @JvmField val keys: Array<Any?>?,
    @JvmField val handler: Any?,
    @Suppress("UNUSED_PARAMETER") mask: Int
) : Modifier {
    override fun equals(other: Any?): Boolean =
        other is PointerInputElement && other.key1 == key1 && other.key2 == key2 &&
            (other.keys?.contentEquals(keys) ?: (keys == null)) && other.handler === handler

    override fun hashCode(): Int = (key1?.hashCode() ?: 0) * 31 + (key2?.hashCode() ?: 0)
}

object PointerInputKit {
    @JvmStatic
    fun withPointerInput(modifier: Modifier, key1: Any?, key2: Any?, handler: Any?): Modifier =
        modifier.then(PointerInputElement(key1, key2, null, handler, 0))
}

object EffectKit {
    /** Detects drags with block on pointer input: no pointer reaches the stand-in. */
    @JvmStatic
    fun detectDrag(modifier: Modifier, block: ValueCallback?): Modifier = modifier
}

object ScrollKit {
    @JvmStatic
    suspend fun scrollBy(state: ListScrollState, delta: Int) {
        state.scrollTo(state.firstVisibleIndex, state.firstVisibleOffset + delta)
    }

    /** The stand-in has no frames to animate over: the scroll lands at once. */
    @JvmStatic
    suspend fun animateBy(state: ListScrollState, delta: Int, spec: Any?) = scrollBy(state, delta)
}

object TimeoutKit {
    /** block's result, or null when it takes longer than timeoutMillis. */
    @JvmStatic
    suspend fun runWithTimeout(timeoutMillis: Long, block: FocusRetryBlock): Any? =
        withTimeoutOrNull(timeoutMillis) { block.run() }
}

object FloatAnimations {
    private fun follow(target: Any, composer: Composer): ReadOnlyState<Any?> {
        var slot = composer.rememberedValue()
        if (slot === EmptyMarker.marker) {
            slot = StateHolder<Any?>(target)
            composer.updateRememberedValue(slot)
        }
        @Suppress("UNCHECKED_CAST")
        val state = slot as StateHolder<Any?>
        if (state.value != target) state.value = target
        return state
    }

    /**
     * A state that follows target through spec: the stand-in has no frame clock for the screens,
     * so the value lands on the target at once.
     */
    @JvmStatic
    fun animateTo(target: Float, spec: Any?, label: String?, composer: Composer): ReadOnlyState<Any?> = follow(target, composer)

    /** animateTo for a colour (a packed Color2): the state holds the boxed Color2. */
    @JvmStatic
    fun animateColor(target: Long, spec: Any?, label: String?, composer: Composer): ReadOnlyState<Any?> = follow(Color2(target), composer)

    /** animateTo for a size in dp: the state holds the boxed Dp. */
    @JvmStatic
    fun animateDp(target: Float, spec: Any?, label: String?, composer: Composer): ReadOnlyState<Any?> = follow(Dp(target), composer)
}

object LayerEffects {
    /** The decorative layer effects (blur, glow): the stand-in draws none. */
    @JvmStatic
    fun applyTo(modifier: Modifier): Modifier = modifier
}

/** A plain mutable flag shared by the lambdas of one call. */
class BoolRef {
    @JvmField
    var value: Boolean = false
}

/** A plain mutable long shared by the lambdas of one call (a frame timestamp starts at 0). */
class LongHolder(@JvmField var value: Long) {
    constructor() : this(0L)
}

/** Two pixel distances: from an edge, and the gap after it. */
data class EdgeDistances(@JvmField val edge: Float, @JvmField val gap: Float) : ContentInsets

/** The neighbours that a focus move goes to from a node (its focus properties). */
open class FocusLinks {
    @JvmField
    var first: Callback3? = null

    @JvmField
    var second: Callback3? = null

    @JvmField
    var third: Callback3? = null

    fun setFirstLink(target: Callback3?) {
        first = target
    }

    fun setSecondLink(target: Callback3?) {
        second = target
    }

    fun setThirdLink(target: Callback3?) {
        third = target
    }
}

/** A place that can take the focus: its requester, and whether a node carries it now. */
class FocusSlot(@JvmField val target: Callback3) {
    fun isAvailable(): Boolean = target.isValid()
}

/** The element that marks a node as the focus slot's place. */
data class FocusSlotElement(@JvmField val slot: FocusSlot) : Modifier

/** The element that marks a node as one that may (true) or may not (false) keep the focus flag. */
data class FocusFlagElement(@JvmField val flag: Boolean) : Modifier
