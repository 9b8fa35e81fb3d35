/*
 * Stand-in for androidx.compose.ui.graphics.Color (see unnamed/Composer.java): a packed colour
 * (unnamed.Color2's packing) that converts to another colour space.
 */
package androidx.compose.ui.graphics

import androidx.compose.ui.graphics.colorspace.ColorSpace

@JvmInline
value class Color(val value: Long) {
    fun convert(colorSpace: ColorSpace): Color = Color(unnamed.Color2.convert(value, colorSpace.space))
}
