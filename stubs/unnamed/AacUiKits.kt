/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit members that AacUiUtil's pieces reach
 * under their own names (UiKeys, LayoutUtil, ShapeUtil, BorderUtil, the box/row/column measure
 * policies, the node factories and setters, text, spacers, clicks, semantics, colour animation ...).
 * Each is the stand-in member it names elsewhere: layouts measure nothing, draw modifiers (border,
 * background, clip, hover, placeholder) keep the chain, a colour animation lands on its target,
 * and texts, clicks, focus requesters and semantics go onto the node as they do everywhere.
 */
package unnamed

/** Alignments and node setters under AacUiUtil's names. */
object UiKeys {
    @JvmField val alignStart: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
    @JvmField val alignTopStart: Alignment = Alignments.ALIGN_TOP_START
    @JvmField val alignCenter: Alignment = Alignments.ALIGN_CENTER
    @JvmField val alignCorner: Alignment = Alignments.ALIGN_TOP_END
    @JvmField val alignCenterVertically: Any = Alignments.alignCenterVertically
    @JvmField val setMeasurePolicy: Any = UiNode.SET
    @JvmField val setLocalMap: Any = UiNode.SET
    @JvmField val setCompositeKeyHash: Any = UiNode.SET
    @JvmField val setModifier: Any = UiNode.SET
}

/** Alignments of a column's children and of a text block. */
object ComposeUiConstants {
    @JvmField val centerAlignment: Any = Alignments.centerHorizontally
    @JvmField val startAlignment: Any = Alignments.ALIGN_START
}

object LayoutUtil {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun padding(modifier: Modifier, all: Float): Modifier = BoxLayout.padding(modifier, all)
    @JvmStatic fun paddingDefaults(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        BoxLayout.padding(modifier, start, top, end, bottom)
}

object AacUiKit {
    @JvmStatic fun areEqual(a: Any?, b: Any?): Boolean = a == b
    @JvmStatic fun paddingEdges(modifier: Modifier?, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        BoxLayout.padding(modifier ?: Modifier, start, top, end, bottom)
    @JvmStatic fun paddingAxes(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        BoxLayout.padding(modifier, horizontal, vertical)
    /** A surface container (modifier, shape, content): one node with the content inside. */
    @JvmStatic fun container(modifier: Modifier, shape: Any?, content: Any?, composer: Composer, changed: Int, defaults: Int) =
        Emit.container(modifier, content, composer, changed)
}

object BorderUtil {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Any?): Modifier = modifier
}

object BackgroundUtil {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Any?): Modifier = modifier
}

object BrushFactory {
    @JvmStatic fun background(modifier: Modifier, color: Long, shape: Any?): Modifier = modifier

    /** A gradient of colors along x from startX to endX. */
    @JvmStatic fun horizontalGradient(colors: List<*>, startX: Float, endX: Float, mask: Int): LinearBrush = LinearBrush(colors, startX, endX)
}

object ComposeUtils3 {
    @JvmStatic fun border(modifier: Modifier, width: Float, color: Long, shape: Any?): Modifier = modifier
}

object ClipUtil {
    @JvmStatic fun clip(modifier: Modifier, shape: Any?): Modifier = modifier
    @JvmStatic fun checkArgument(condition: Boolean) = require(condition)
}

object BoxLayout2 {
    @JvmStatic fun clip(modifier: Modifier, shape: Any?): Modifier = modifier

    /** A one-line settings row (the config page overview's): SettingsItems.row, without a subtitle. */
    @JvmStatic fun row(label: String, onClick: Action, modifier: Modifier, selected: Boolean, enabled: Boolean, subtitle: String?, icon: String?,
            trailing: ComposableBlock?, trailingIcon: String?, weight: Float, wrap: Boolean, dense: Boolean, composer: Composer, changed: Int,
            changed1: Int, defaults: Int) = SettingsItems.row(label, subtitle, icon, onClick, modifier, trailing, trailingIcon, composer)
}

object HoverUtil {
    @JvmStatic fun hoverable(modifier: Modifier, tracker: InteractionTracker?): Modifier = modifier
}

object EventUtil {
    /** handler gets the node's focus changes (the card's selection follows its focus). */
    @JvmStatic fun onEvent(modifier: Modifier, handler: ValueCallback): Modifier = Elements.onFocusChanged(modifier, handler)
}

object AspectUtil {
    @JvmStatic fun square(modifier: Modifier): Modifier = modifier
}

object ShapeUtil {
    @JvmField val roundedShape: Shape = DpFactory.fromPercent(12.0f)

    /** Click and long click of a card, as ComposeUtils2.pressable. */
    @JvmStatic fun clickable(modifier: Modifier, onClick: Action, onLongClick: Action?, role: Any?, intercept: Boolean,
            composer: Composer, changed: Int, defaults: Int): Modifier =
        ComposeUtils2.pressable(modifier, onClick, onLongClick, null, intercept, composer, changed, defaults)

    /** The loading shimmer over a card: drawing only. */
    @JvmStatic fun placeholderEffect(modifier: Modifier, shape: Any?, alpha: Float, color: Any?, composer: Composer, changed: Int, defaults: Int): Modifier = modifier

    /** A text that scrolls while selected: drawing only. */
    @JvmStatic fun selectionAware(modifier: Modifier, selected: Boolean, composer: Composer): Modifier = modifier
}

object ShapeFactory {
    @JvmStatic fun roundedDp(radius: Float): Shape = DpFactory.fromPercent(radius)
    @JvmStatic fun roundedPercent(percent: Int): Shape = DpFactory.pixels(percent)
}

object AacModifierEffects {
    @JvmStatic fun decorate(modifier: Modifier): Modifier = modifier
    @JvmStatic fun outlined(modifier: Modifier, shape: Any?, width: Float, color: Any?, composer: Composer, changed: Int, defaults: Int): Modifier = modifier
    @JvmStatic fun clickable(modifier: Modifier, onClick: Action, onLongClick: Action?, role: Any?, intercept: Boolean,
            composer: Composer, changed: Int, defaults: Int): Modifier =
        ComposeUtils2.pressable(modifier, onClick, onLongClick, null, intercept, composer, changed, defaults)
}

object ComposableLambdaFactory {
    @JvmStatic fun rememberLambda(key: Int, block: Any, composer: Composer): ComposableLambda2 = br2.i0(key, block, composer)
}

object ImageSupport {
    /** A box without content (a scrim, a divider, a fade). */
    @JvmStatic fun box(modifier: Modifier, composer: Composer, changed: Int) = Emit.node(modifier, null)

    /** An empty space (a divider's line). */
    @JvmStatic fun spacer(modifier: Modifier, composer: Composer, changed: Int) = Emit.node(modifier, null)

    @JvmStatic fun boxMeasurePolicy(alignment: Any?, propagateMinConstraints: Boolean): MeasurePolicy =
        BoxLayout.measurePolicy(alignment, propagateMinConstraints)

    @JvmStatic fun measurePolicy(alignment: Alignment, propagateMinConstraints: Boolean): SampleReader =
        ProviderDefaults.lookupDefault(alignment, propagateMinConstraints)

    /** measurePolicy under the name the MV controls (PlayerOverlayContent) call it by. */
    @JvmStatic fun boxPolicy(alignment: Alignment, propagateMinConstraints: Boolean): SampleReader =
        measurePolicy(alignment, propagateMinConstraints)
}

object Measurer {
    @JvmStatic fun columnPolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** The node factories and setters under AacUiUtil's names. */
object AacNodeFactories {
    @JvmField val layoutNodeFactory: NodeFactory = LayoutNodes.g0
    @JvmField val Constructor: NodeFactory = LayoutNodes.g0
}


object NodeUpdates {
    @JvmStatic fun setKeyHash(hash: Int, composer: Composer, setter: Any?, same: Composer) =
        ComposerSupport.setCompositeKeyHash(hash, composer, setter, same)
}


/** A child of a box: fills the box, or sits at an alignment. */
object StackScope {
    @JvmField val instance = StackScope
    fun fillParent(): Modifier = Modifier
    fun alignIn(alignment: Any?): Modifier = Modifier
}

/** A small round badge with a text in it. */
object Badges {
    @JvmStatic fun badge(text: String, modifier: Modifier, color: Long, composer: Composer, changed: Int) =
        Emit.node(Elements.text(modifier, text))
}

/** The text composable under AacUiUtil's names. */
object TextUi {
    @JvmStatic fun text(vararg args: Any?) = TextComposable.text(*args)
}

object TextLayouts {
    @JvmStatic fun basicText(vararg args: Any?) = TextComposable.text(*args)
}

/** A text alignment by its index (3 centre, 5 start ...). */
class TextAlignValue(@JvmField val value: Int)

object TextCheck {
    @JvmStatic fun isBlank(text: CharSequence?): Boolean = StringUtils.isBlank(text)
}

object TextCharsets {
    @JvmField val defaultCharset: java.nio.charset.Charset = Charsets.UTF_8
}

object DimensionUnit {
    /** A letter spacing in sp. */
    @JvmStatic fun spDouble(value: Double): Long = TextUnits.sp(value)

    /** A letter spacing in sp, as the MV controls' hint asks it. */
    @JvmStatic fun spacing(value: Double): Long = TextUnits.sp(value)

    /** A text unit of the given type (the high word: 1L shl 32 sp, 2L shl 32 em) and value. */
    @JvmStatic fun pack(value: Float, type: Long): Long = type or (value.toRawBits().toLong() and 0xffffffffL)
}

/** Whether the platform offers what callbackModifier's element needs: the stand-in doesn't. */
object FeatureSupport {
    @JvmField val isEnabled: Boolean = false
}

/** Alignments under AacUiUtil's names; a column's start also as the androidx alignment its Kotlin lines declare. */
object AacAlignments {
    @JvmField val ALIGN_START: Any = Alignments.ALIGN_START
    @JvmField val ALIGN_TOP_START: Alignment = Alignments.ALIGN_TOP_START
    @JvmField val SCALE_FIT_CENTER: Any = Alignments.SCALE_FIT_CENTER
    @JvmField val boxAlignment: Alignment = Alignments.boxAlignment
    @JvmField val rowAlignment: Any = Alignments.rowAlignment
    @JvmField val columnAlignment: androidx.compose.ui.Alignment = androidx.compose.ui.Alignment.TopStart
}

/** A marker of arrangements (a column's top) that also makes the vertical gradient brush of a border. */
interface UiMarker {
    companion object {
        /** A vertical gradient through the colour stops: the stand-in keeps the stops (it draws nothing). */
        @JvmStatic fun verticalGradient(stops: Array<ColorStop>, tileMode: Long, mask: Int): Any = stops.toList()
    }
}

/** An arrangement that is also a UiMarker. */
class MarkedArrangement(@JvmField val arrangement: SpacedAlignedArrangement) : UiMarker

/** Arrangements under AacUiUtil's names. */
object AacArrangements {
    @JvmField val verticalTop: UiMarker = MarkedArrangement(Arrangements.START)
    @JvmField val horizontalStart: Any = Arrangements.START
    @JvmField val top: Any = Arrangements.START
}

object AacComposeUtils {
    @JvmField val START: SpacedAlignedArrangement = Arrangements.START
    @JvmField val TOP: SpacedAlignedArrangement = Arrangements.START
    @JvmField val verticalTop: SpacedAlignedArrangement = Arrangements.START
}

/** Row and column measure policies under AacUiUtil's names (Animate is the row's). */
object AacLayouts {
    @JvmStatic fun rowMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun Animate(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.rowMeasurePolicy(arrangement, alignment, composer, changed)
    @JvmStatic fun columnMeasurePolicy(arrangement: Any?, alignment: Any?, composer: Composer, changed: Int): MeasurePolicy =
        Layouts.columnMeasurePolicy(arrangement, alignment, composer, changed)
}

/** ComposeUtils2's focus lift and press, with the semantics modifier and the lift's shape under AacUiUtil's names. */
object AacComposeUtils2 {
    @JvmField val contentPadding: ButtonStyle = DpFactory.fromPercent(10.0f)
    @JvmStatic fun focusLift(modifier: Modifier, shape: ButtonStyle?, scale: Float, tint: Color2?, composer: Composer, changed: Int, defaults: Int): Modifier =
        ComposeUtils2.focusLift(modifier, shape, scale, tint, composer, changed, defaults)
    @JvmStatic fun pressable(modifier: Modifier, onClick: Action, onLongClick: Action?, role: ItemRole?, interceptTaps: Boolean,
            composer: Composer, changed: Int, defaults: Int): Modifier =
        ComposeUtils2.pressable(modifier, onClick, onLongClick, role, interceptTaps, composer, changed, defaults)
    @JvmStatic fun semantics(modifier: Modifier, mergeDescendants: Boolean, properties: ValueCallback): Modifier =
        Elements.semantics(modifier, properties)
}

/** The alignment of a spaced arrangement, by kind (5: the start). */
class QueueKind(@Suppress("UNUSED_PARAMETER") kind: Int) : Alignment(-1.0f, -1.0f)

/** A gradient border (width, brush, shape): drawing only. */
data class GradientBorder(@JvmField val width: Float, @JvmField val brush: Any?, @JvmField val shape: Any?) : Modifier

object FocusUtil {
    @JvmStatic fun focusRequester(modifier: Modifier, target: Callback3): Modifier = Elements.focusRequester(modifier, target)
}

/** The element callbackModifier appends (its callback runs where the platform supports it; the stand-in doesn't). */
class AacCallbackElement(@JvmField val callback: () -> Unit) : Modifier

/** The spec element callbackModifier puts before it. */
class SpecElement(@JvmField val spec: Any?) : Modifier

/** The shared spec of callbackModifier's spec element. */
val sharedSpec: Any? = null

object ConstraintsOps {
    @JvmStatic fun minWidth(c: Long): Int = (c ushr 48 and 0xffff).toInt()
    @JvmStatic fun maxWidth(c: Long): Int = (c ushr 32 and 0xffff).toInt()
    @JvmStatic fun minHeight(c: Long): Int = (c ushr 16 and 0xffff).toInt()
    @JvmStatic fun maxHeight(c: Long): Int = (c and 0xffff).toInt()
}

/** What a composer does when a group's body is skipped (skipToGroupEnd). */
fun Composer.fallbackToDestroy() = skipToGroupEnd()

/** A range's built span ending at end (MutableRange.build). */
fun MutableRange.toRange(end: Int): ItemRange = build(end)

/** The first count bytes of an array. */
object ArrayOps {
    @JvmStatic fun takeFirst(count: Int, bytes: ByteArray): List<Byte> = bytes.take(count)
}

/** A node with no children, its drawing in the modifier. */
object AacLayoutNodes {
    @JvmField val g0: NodeFactory = LayoutNodes.g0
    @JvmStatic fun emptyLayout(composer: Composer, modifier: Modifier) = Emit.node(modifier)
}

/** A modifier that draws with a callback (wrap), and a modifier materialized in a composer. */
object ModifierOps {
    @JvmStatic fun wrap(modifier: Modifier, draw: ValueCallback): Modifier = modifier
    @JvmStatic fun materializeModifier(composer: Composer, modifier: Modifier): Modifier = Closeables.materialize(composer, modifier)
}
