/*
 * Part of the UI toolkit stand-in (see Composer): what LayoutUtils' intrinsic-size helpers hand a
 * measure policy — a measure scope with a fixed layout direction (IntrinsicsScope), and a child
 * wrapped so that measuring it answers the intrinsic size asked for (IntrinsicMeasurableWrapper,
 * with which bound, min or max, and which dimension, width or height; the three enum pairs are the
 * layout-modifier, approach-layout and measure-policy forms). The stand-in lays nothing out, so a
 * wrapped child measures as zero by zero unless the child itself answers its intrinsic sizes.
 */
package unnamed

enum class ModifierBound { Min, Max }
enum class ModifierDimension { Width, Height }
enum class ApproachBound { Min, Max }
enum class ApproachDimension { Width, Height }
enum class PolicyBound { Min, Max }
enum class PolicyDimension { Width, Height }

/** The measure scope of an intrinsic measurement: scope's density with the direction given. */
class IntrinsicsScope(@JvmField val scope: IntrinsicScope, private val direction: LayoutDirection) : LayoutDirectionProvider {
    override fun getDensity(): Float = (scope as? Density)?.density ?: 1.0f

    override fun getFontScale(): Float = (scope as? Density)?.fontScale ?: 1.0f

    override fun getLayoutDirection(): LayoutDirection = direction
}

/**
 * A child measured for one intrinsic size: bound says min or max, dimension width or height, kind
 * which of the three forms (0 policy, 1 layout modifier, 2 approach layout) made it.
 */
class IntrinsicMeasurableWrapper(
    @JvmField val measurable: IntrinsicMeasurable,
    @JvmField val bound: Any,
    @JvmField val dimension: Any,
    @JvmField val kind: Int
) : Measurable {
    /**
     * Measures as the intrinsic size asked for: the child reports none, so the measured dimension
     * is 0 and the other one is the bounded side of constraints (0 when unbounded).
     */
    override fun measure(constraints: Long): MeasureScope {
        val widthAsked = dimension.toString() == "Width"
        val width = if (widthAsked) 0 else bounded(ConstraintPacking.maxWidth(constraints))
        val height = if (widthAsked) bounded(ConstraintPacking.maxHeight(constraints)) else 0
        return IntrinsicPlaceable(width, height)
    }

    override fun getParentData(): Any? = (measurable as? Measurable)?.parentData

    private fun bounded(max: Int): Int = if (max == 0xffff) 0 else max

    override fun toString(): String = "IntrinsicMeasurableWrapper($bound $dimension)"
}

/** The placeable an intrinsic measurement gives: only its size is read. */
class IntrinsicPlaceable(width: Int, height: Int) : MeasureScope(width, height) {
    override fun getAlignmentPosition(line: AlignmentLine): Int = AlignmentLine.UNSPECIFIED

    override fun paintWithStyle(position: Long, zIndex: Float, layerBlock: ValueCallback?) {}
}

/** Font scale converters for large font scales: the stand-in keeps the linear scale (none known). */
object FontScaleConverters {
    @JvmField
    val scaleKeys = floatArrayOf()

    @JvmStatic
    fun forScale(fontScale: Float): FontScaleConverter? = null
}

/** Converts font sizes between sp and dp at one non-linear font scale. */
interface FontScaleConverter {
    fun toDp(sp: Float): Float
    fun toSp(dp: Float): Float
}
