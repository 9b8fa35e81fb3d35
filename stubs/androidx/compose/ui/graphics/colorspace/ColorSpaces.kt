/*
 * Stand-in for androidx.compose.ui.graphics.colorspace (see unnamed/Composer.java): the sRGB colour
 * space, as unnamed.ColorSpaceRegistry registers it.
 */
package androidx.compose.ui.graphics.colorspace

class ColorSpace(@JvmField val space: unnamed.ColorSpace2)

object ColorSpaces {
    @JvmField
    val Srgb = ColorSpace(unnamed.ColorSpaceRegistry.sRgb)
}
