/*
 * Stand-in for androidx.compose.foundation.shape as the Kotlin files use it (see
 * unnamed/Composer.java): shapes are kept by their corner size; nothing is drawn.
 */
package androidx.compose.foundation.shape

import androidx.compose.ui.unit.Dp

open class RoundedCornerShape(val corner: Dp?) {
    constructor(percent: Int) : this(null)
}

object CircleShape : RoundedCornerShape(null)
