/*
 * Stand-in for androidx.palette (Palette, Palette.Builder, Target, Palette.Swatch), which no
 * registry here has as a jar, under the names PaletteLoadCoroutine calls: PaletteBuilder(bitmap)
 * .generate() quantizes the bitmap's pixels (5 bits a channel, transparent ones skipped) into
 * colour swatches with their pixel counts; the palette's swatchMap holds, for each of the three
 * targets (ColorTargets), the swatch whose saturation and lightness fit the target best, weighed
 * with its share of the pixels as the library weighs them; dominantSwatch is the most frequent.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color

/** A colour of the image (rgb, opaque) and how many pixels have it. */
class Swatch(@JvmField val rgb: Int, @JvmField val population: Int) {
    /** Hue, saturation and lightness (HSL), each of saturation and lightness in 0..1. */
    val hsl: FloatArray by lazy {
        val r = Color.red(rgb) / 255f
        val g = Color.green(rgb) / 255f
        val b = Color.blue(rgb) / 255f
        val max = maxOf(r, g, b)
        val min = minOf(r, g, b)
        val l = (max + min) / 2f
        val d = max - min
        val s = if (d == 0f) 0f else d / (1f - Math.abs(2f * l - 1f))
        floatArrayOf(0f, s.coerceIn(0f, 1f), l)
    }
}

/** A target: the saturation and lightness ranges a swatch must lie in, and the values aimed at. */
class ColorTarget(
    @JvmField val minSaturation: Float, @JvmField val targetSaturation: Float, @JvmField val maxSaturation: Float,
    @JvmField val minLightness: Float, @JvmField val targetLightness: Float, @JvmField val maxLightness: Float,
)

/** The three targets the cover colours take, in order: vibrant, dark vibrant and muted (the library's values). */
object ColorTargets {
    @JvmField val primary = ColorTarget(0.35f, 1f, 1f, 0.3f, 0.5f, 0.7f)
    @JvmField val secondary = ColorTarget(0.35f, 1f, 1f, 0f, 0.26f, 0.45f)
    @JvmField val tertiary = ColorTarget(0f, 0.3f, 0.4f, 0.3f, 0.5f, 0.7f)
}

class PaletteBuilder(private val bitmap: Bitmap) {
    fun generate(): ColorPalette {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
        val counts = LinkedHashMap<Int, Int>()
        for (pixel in pixels) {
            if (Color.alpha(pixel) < 128) continue
            val quantized = Color.rgb(Color.red(pixel) and 0xF8, Color.green(pixel) and 0xF8, Color.blue(pixel) and 0xF8)
            counts[quantized] = (counts[quantized] ?: 0) + 1
        }
        return ColorPalette(counts.map { (rgb, count) -> Swatch(rgb, count) })
    }
}

/** What PaletteBuilder.generate gives: the image's swatches, the best one per target, and the most frequent. */
class ColorPalette(@JvmField val swatches: List<Swatch>) {
    val dominantSwatch: Swatch? = swatches.maxByOrNull { it.population }

    val swatchMap: Map<ColorTarget, Swatch> = LinkedHashMap<ColorTarget, Swatch>().also { map ->
        val most = (dominantSwatch?.population ?: 1).toFloat()
        for (target in listOf(ColorTargets.primary, ColorTargets.secondary, ColorTargets.tertiary)) {
            val best = swatches.filter { swatch ->
                val s = swatch.hsl[1]
                val l = swatch.hsl[2]
                swatch !in map.values && s in target.minSaturation..target.maxSaturation && l in target.minLightness..target.maxLightness
            }.maxByOrNull { swatch ->
                0.24f * (1f - Math.abs(swatch.hsl[1] - target.targetSaturation)) +
                    0.52f * (1f - Math.abs(swatch.hsl[2] - target.targetLightness)) +
                    0.24f * (swatch.population / most)
            }
            if (best != null) map[target] = best
        }
    }
}
