/*
 * Part of the UI toolkit stand-in (see Composer) and of the Kotlin runtime's platform pieces: the
 * members that ConfigSaver.kt's first half (its route restore, drag modifiers, semantics state
 * descriptions, list and card composables, cursor and suppressed-exception helpers) reaches under
 * short names (ny3, jy3, gj1, sv2, nf1 ...). ConfigSaver imports each under its short name. The
 * stand-in lays out and draws nothing, so edges and drag modifiers keep the chain, and an infinite
 * animation holds its target value.
 */
package unnamed

import android.os.Build
import java.lang.reflect.Method

/** The semantics property keys a state description reads (ny3): the ones the stand-in writes and the others. */
object StateDescriptionKeys {
    @JvmField val a: ActionTarget = ActionTarget.CONTENT_DESCRIPTION
    @JvmField val B: ActionTarget = ActionTarget.TEXT
    @JvmField val y: ActionTarget = ActionTarget.ROLE
    @JvmField val J: ActionTarget = ActionTarget.SELECTED
    /** The state description set explicitly. */
    @JvmField val b: ActionTarget = ActionTarget("StateDescription")
    /** A toggleable state (TriState). */
    @JvmField val K: ActionTarget = ActionTarget("ToggleableState")
    /** A progress (ProgressBarRangeInfo). */
    @JvmField val c: ActionTarget = ActionTarget("ProgressBarRangeInfo")
    /** The text of an editable field (AnnotatedString). */
    @JvmField val F: ActionTarget = ActionTarget("EditableText")
}

/** Semantics keys of a node's own flags: primaryKey marks a node hidden from accessibility. */
object TrackKeys {
    @JvmField val primaryKey: ActionTarget = ActionTarget("InvisibleToUser")
    @JvmField val titles: ActionTarget = ActionTarget.TEXT
}

/** A semantics node's parts under their short names: outer node (a), layout node (c), configuration (d), merged configuration (k). */
val TrackGroup.a: Any? get() = outerNode
val TrackGroup.c: UiNode? get() = node
val TrackGroup.d: TrackSource get() = config
fun TrackGroup.k(): TrackSource = config

/** A configuration's properties (n), read by key (g) or tested (c). */
val TrackSource.n: TrackSource.Props get() = props
fun TrackSource.Props.g(key: Any?): Any? = getOrNull(key)
fun TrackSource.Props.c(key: Any?): Boolean = contains(key)

/** A role's value (a). */
val RoleRef.a: Int get() = value

/** A progress's value (a) and range (b); a range's end (a). */
val ProgressBarRangeInfo.a: Float get() = current
val ProgressBarRangeInfo.b: FloatRange get() = range
val FloatRange.a: Float get() = endInclusive

/** The platform's API level, when known (gj1.a). */
object ApiLevel {
    @JvmField val a: Int? = Build.VERSION.SDK_INT
}

/** Throwable.addSuppressed found by reflection for platforms before it was public (sv2.a). */
object SuppressedMethod {
    @JvmField val a: Method? = try {
        Throwable::class.java.getMethod("addSuppressed", Throwable::class.java)
    } catch (e: NoSuchMethodException) {
        null
    }
}

/** A scrolled container's clip at its edge (Flow.withEdge): the stand-in draws nothing, so the chain stays. */
object ScrollEdges {
    @JvmStatic fun withEdge(alignment: Any?, edge: Any?): Modifier = Modifier
}

/** The drag-to-scroll element of a scroll state (the overscroll, fling and interaction arguments are kept). */
class DragSettings(
    @JvmField val overscroll: Any?,
    @JvmField val fling: Any?,
    @JvmField val bringIntoView: Any?,
    @JvmField val interactionSource: Any?,
    @JvmField val orientation: Orientation,
    @JvmField val state: Any?,
    @JvmField val enabled: Boolean,
    @JvmField val reverse: Boolean,
) : Modifier

/** The scrolled layout of a scroll state: the stand-in lays nothing out. */
class DragReset(@JvmField val state: Any?, @JvmField val vertical: Boolean) : Modifier

/** An infinite transition: the animations it runs (pf1). */
class InfiniteTransitionState {
    @JvmField val animations: MutableList<InfiniteValue> = ArrayList()
}

/** An infinite repeatable spec (mf1): the spec it repeats. */
class InfiniteSpec(@JvmField val spec: Any?)

/** One value of an infinite transition (nf1): the stand-in has no frames, so it shows its initial value. */
class InfiniteValue(
    @JvmField val transition: InfiniteTransitionState,
    initial: Float,
    target: Float,
    spec: InfiniteSpec,
) {
    @JvmField var initial: Float = initial
    @JvmField var target: Float = target
    @JvmField var spec: InfiniteSpec = spec
    @JvmField val state: MutableState<Float> = StateHolder(initial)

    /** New bounds and spec from a recomposition. */
    fun update(initial: Float, target: Float, spec: InfiniteSpec) {
        this.initial = initial
        this.target = target
        this.spec = spec
        state.value = initial
    }
}

/** The update block of an infinite value (qa, kind 4): the latest bounds and spec reach the value. */
class InfiniteValueUpdate(
    private val initial: Float,
    private val value: InfiniteValue,
    private val target: Float,
    private val spec: InfiniteSpec,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : u11 {
    override fun a(): Any? {
        value.update(initial, target, spec)
        return Unit
    }
}

/** The effect that adds an infinite value to its transition while it is composed (l, kind 21). */
class InfiniteValueEffect(
    private val transition: InfiniteTransitionState,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    private val value: InfiniteValue,
) : ValueCallback {
    override fun invoke(scope: Any?): Any? {
        transition.animations.add(value)
        return Runnable { transition.animations.remove(value) }
    }
}

/** An image of the toolkit backed by an Android bitmap (lb). */
class BitmapImage(@JvmField val bitmap: android.graphics.Bitmap)

/**
 * A painter of an image (jq): its size is the bitmap's (packed width and height), t is the filter
 * quality it is drawn with. The stand-in draws nothing.
 */
class BitmapPainter(@JvmField val image: BitmapImage, @JvmField val size: Long) : UiState() {
    @JvmField var t: Int = 1

    /** A painter of a bitmap at its own size (the QR code cards, SourceCardContent). */
    constructor(bitmap: android.graphics.Bitmap) : this(BitmapImage(bitmap), (bitmap.width.toLong() shl 32) or bitmap.height.toLong())

    override fun getIntrinsicSize(): Long =
        (java.lang.Float.floatToRawIntBits((size ushr 32).toFloat()).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits((size and 0xffffffffL).toFloat()).toLong() and 0xffffffffL)

    override fun onDraw(scope: DrawContext) {}
}

/** An array's elements joined with ", " (li.k0; the mask takes every default). */
object ArrayJoins {
    @JvmStatic fun k0(@Suppress("UNUSED_PARAMETER") mask: Int, array: Array<*>): String = array.joinToString()
}

/** A list built in place: a new builder (J) and the list it built (D). */
object ListBuilders {
    @JvmStatic fun J(): MutableList<Any?> = ArrayList()
    @JvmStatic fun D(builder: MutableList<Any?>): List<Any?> = builder
}

/** The nodes of a child list (kf2) and their count (p). */
class ChildList(@JvmField val items: List<UiNode>) {
    val p: Int get() = items.size
}

/** A layout node's children (ve2): their list (o) and the child at an index. */
class ChildVector(@JvmField val o: ChildList) {
    fun get(index: Int): UiNode = o.items[index]
}

/** A measurable's layout node (u0) and its children (o): on the stand-in a node is its own measurable. */
fun UiNode.u0(): UiNode = this
fun UiNode.o(): ChildVector = ChildVector(ChildList(ArrayList(children)))

/** A child's lookahead (l) and measure (m) measurables: the stand-in has one pass, the node itself. */
fun UiNode.l(): UiNode = this
fun UiNode.m(): UiNode = this

/** Whether a node measures in a lookahead pass: the stand-in has none. */
fun l0(@Suppress("UNUSED_PARAMETER") node: UiNode): Boolean = false
