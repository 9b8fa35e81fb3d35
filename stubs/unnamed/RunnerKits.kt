/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit internals that MultiTaskRunner's
 * toolkit kinds name — the text field's value and node (Interaction, NodeRef, NodeConfig,
 * LocalEntry, ActionFunction), its caret (CursorState, Cursor2, TextLayoutHolder, LayoutResult,
 * Bounds, StrokeBrush, CaretDrawScope), a popup's surface (Surface2, PopupConfig, DisposableScope,
 * ViewDisposer), a style builder, and a fling (AnimationController, SliderState, AxisTracker). The
 * stand-in lays out no text, opens no popup window and gets no pointer, so these hold what the
 * kinds read and write; a popup surface is added to and removed from the window manager as asked.
 */
package unnamed

import android.content.Context
import android.view.View
import android.view.WindowManager

/** A text field's value as its node sees it: the selection range (start high, end low). */
open class Interaction(@JvmField var text: String = "", @JvmField var range: Long = 0L)

/** A reference to a node that may not be attached yet. */
class NodeRef(@JvmField var node: ModifierNode? = null)

/** What a text field runs for its keyboard action. */
interface ActionFunction

/** The options of a text field's node. */
open class NodeConfig

/** A composition-local value a node reads where it sits. */
open class LocalEntry

/** The caret's blink: animation holds its alpha (shown: the stand-in does not blink). */
class CursorState(@JvmField var animation: Number = 1.0f)

/**
 * Maps an offset of the text to an offset of the text as shown (toTransformed) and back (mapIndex);
 * MediaUtils is the identity.
 */
interface Cursor2 {
    fun toTransformed(offset: Int): Int

    fun mapIndex(offset: Int): Int
}

/** A rectangle in pixels. */
class Bounds(@JvmField val left: Float, @JvmField val top: Float, @JvmField val right: Float, @JvmField val bottom: Float) {
    /** Moved by a packed offset (x in the high 32 bits, y in the low, each a float's bits). */
    fun translate(offset: Long): Bounds {
        val x = Float.fromBits((offset ushr 32).toInt())
        val y = Float.fromBits(offset.toInt())
        return Bounds(left + x, top + y, right + x, bottom + y)
    }

    companion object {
        @JvmField
        val ZERO = Bounds(0f, 0f, 0f, 0f)
    }
}

/** A laid-out text: its paragraphs give the caret's rectangle at an offset. */
class LayoutResult(@JvmField val paragraphs: Paragraphs) {
    fun interface Paragraphs {
        fun getCursorRect(offset: Int): Bounds
    }
}

/** Holds a text field's latest layout (none while the stand-in lays out no text). */
open class TextLayoutHolder {
    @JvmField
    var layout: LayoutResult? = null

    @JvmName("getLayout")
    fun layoutOrNull(): LayoutResult? = layout
}

/** The brush a caret is drawn with. */
class StrokeBrush(@JvmField val color: Long)

/** What a content draw block draws into: the content first, then its own lines. */
abstract class CaretDrawScope(size: Long, density: Float) : DrawScope(size, density, null) {
    /** The drawing target whose size bounds the lines. */
    class Context(@JvmField val target: DrawScope)

    @JvmField
    val context = Context(this)

    abstract fun drawContent()
}

/** The options of a popup (LambdaWrapper's kind 0 names them SurfaceRequest). */
open class SurfaceRequest

open class PopupConfig : SurfaceRequest()

/** The scope a popup's disposable effect starts in. */
open class DisposableScope

/** A popup's own view in the window manager. */
open class Surface2(context: Context) : View(context) {
    @JvmField
    val windowManager: WindowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager

    @JvmField
    val layoutParams = WindowManager.LayoutParams()

    @JvmField
    var onDismiss: Action? = null

    @JvmField
    var config: SurfaceRequest? = null

    @JvmField
    var testTag: String? = null

    /** update, as LambdaWrapper's kind 0 calls it on each recomposition of the popup. */
    fun present(onDismiss: Action?, config: SurfaceRequest?, testTag: String?, direction: Any?) = update(onDismiss, config, testTag, direction)

    fun update(onDismiss: Action?, config: SurfaceRequest?, testTag: String?, direction: Any?) {
        this.onDismiss = onDismiss
        this.config = config
        this.testTag = testTag
        this.layoutDirection = if (direction?.toString() == "Rtl") View.LAYOUT_DIRECTION_RTL else View.LAYOUT_DIRECTION_LTR
    }
}

/** The dispose result of a popup's effect: kind 1 takes its surface off the window manager. */
class ViewDisposer(@JvmField val kind: Int, @JvmField val view: Any?) {
    fun dispose() {
        val surface = view as? Surface2 ?: return
        if (surface.isAttachedToWindow) surface.windowManager.removeViewImmediate(surface)
    }
}

/** Sets the two colours of a style. */
open class StyleBuilder {
    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    fun setPrimary(value: Any?) {
        primary = value
    }

    fun setSecondary(value: Any?) {
        secondary = value
    }
}

/** One change of a drag: its time and its position (x high, y low); plus adds two. */
class SliderState(@JvmField val time: Long, @JvmField val position: Long) {
    fun plus(other: SliderState): SliderState {
        val x = Float.fromBits((position ushr 32).toInt()) + Float.fromBits((other.position ushr 32).toInt())
        val y = Float.fromBits(position.toInt()) + Float.fromBits(other.position.toInt())
        return SliderState(other.time, (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL))
    }
}

/** The samples of one axis of a drag, for its velocity. */
class AxisTracker {
    @JvmField
    val samples = ArrayList<Pair<Float, Long>>()

    fun add(value: Float, time: Long) {
        samples.add(value to time)
    }
}

/** A drag or fling: its pending changes (pointer), its velocity trackers, and a step of a scroll. */
class AnimationController(@JvmField val pointer: ArrayDeque<SliderState>, @JvmField val tracker: Any?) {
    /** Scrolls by delta in scope; gives back what was consumed (all of it: nothing limits the stand-in). */
    fun step(scope: Any?, delta: Float): Float = delta

    companion object {
        /** The next pending change, or null. */
        @JvmStatic
        fun peek(pointer: ArrayDeque<SliderState>): SliderState? = pointer.removeFirstOrNull()
    }
}

/** The packed text range's defaults. */
object RangeConstants {
    /** The empty range at offset 0. */
    const val DEFAULT = 0
}

/** Line drawing in a draw scope: the stand-in draws nothing. */
object DrawHelpers {
    @JvmStatic
    fun drawLine(scope: DrawScope, brush: StrokeBrush, start: Long, end: Long, width: Float, alpha: Float, flags: Int) {
    }
}
