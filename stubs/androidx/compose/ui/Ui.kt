/*
 * Stand-in for androidx.compose.ui's Modifier and Alignment as the Kotlin files use them (see
 * unnamed/Composer.java): Modifier is the toolkit stand-in's unnamed.Modifier; alignments are kept
 * as biases (the stand-in lays nothing out).
 */
package androidx.compose.ui

typealias Modifier = unnamed.Modifier

interface Alignment {
    val horizontalBias: Float
    val verticalBias: Float

    interface Horizontal
    interface Vertical

    private class Bias(override val horizontalBias: Float, override val verticalBias: Float) :
        Alignment, Horizontal, Vertical

    companion object {
        val TopStart: Alignment = Bias(-1f, -1f)
        val TopCenter: Alignment = Bias(0f, -1f)
        val TopEnd: Alignment = Bias(1f, -1f)
        val CenterStart: Alignment = Bias(-1f, 0f)
        val Center: Alignment = Bias(0f, 0f)
        val CenterEnd: Alignment = Bias(1f, 0f)
        val BottomStart: Alignment = Bias(-1f, 1f)
        val BottomCenter: Alignment = Bias(0f, 1f)
        val BottomEnd: Alignment = Bias(1f, 1f)
        val Top: Vertical = Bias(0f, -1f)
        val CenterVertically: Vertical = Bias(0f, 0f)
        val Bottom: Vertical = Bias(0f, 1f)
        val Start: Horizontal = Bias(-1f, 0f)
        val CenterHorizontally: Horizontal = Bias(0f, 0f)
        val End: Horizontal = Bias(1f, 0f)

        /** The toolkit stand-in's own alignments, as Kotlin files that import this Alignment name them. */
        val START: unnamed.Alignment = unnamed.Alignment.START
        val Default: unnamed.Alignment = unnamed.Alignment.START
        val CENTER: unnamed.Alignment = unnamed.Alignment.CENTER
        val TOP: unnamed.Alignment = unnamed.Alignment.TOP
        val END: unnamed.Alignment = unnamed.Alignment.END
    }
}
