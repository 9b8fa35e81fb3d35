/*
 * Stand-in for androidx.compose.ui.unit as the Kotlin files use it (see unnamed/Composer.java):
 * Dp is the first commit's unnamed.Dp; TextUnit is a size in sp; IntSize a size in whole pixels.
 */
package androidx.compose.ui.unit

typealias Dp = unnamed.Dp

val Int.dp: Dp get() = unnamed.Dp(toFloat())
val Float.dp: Dp get() = unnamed.Dp(this)
val Double.dp: Dp get() = unnamed.Dp(toFloat())

operator fun Dp.plus(other: Dp): Dp = unnamed.Dp(value + other.value)
operator fun Dp.minus(other: Dp): Dp = unnamed.Dp(value - other.value)
operator fun Dp.times(factor: Float): Dp = unnamed.Dp(value * factor)
operator fun Dp.times(factor: Int): Dp = unnamed.Dp(value * factor)
operator fun Dp.div(factor: Float): Dp = unnamed.Dp(value / factor)
operator fun Dp.div(factor: Int): Dp = unnamed.Dp(value / factor)
operator fun Dp.compareTo(other: Dp): Int = value.compareTo(other.value)

/** A text size in sp. */
data class TextUnit(val value: Float)

val Int.sp: TextUnit get() = TextUnit(toFloat())
val Float.sp: TextUnit get() = TextUnit(this)
val Double.sp: TextUnit get() = TextUnit(toFloat())

/** A width and height in whole pixels. */
data class IntSize(val width: Int, val height: Int)
