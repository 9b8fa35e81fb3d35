/*
 * The colour helpers that pack colours into Long values (moved here from AacUiUtil, whose other
 * members are far from these). An sRGB colour is stored as 32-bit ARGB in the upper half; any
 * other colour is stored as three half-float channels, a 10-bit alpha and a 6-bit colour-space id.
 * lerpColor mixes two colours in a common space, luminance weighs an RGB colour's linear channels,
 * and toArgb gives a colour as a 32-bit ARGB int in sRGB.
 */
package unnamed

object ColorPacking {
    /**
     * Places the 32-bit ARGB value in the upper half and leaves the low 32 bits zero. Example:
     * 0xFF000000 sign-extends, but the shift discards the extension, giving
     * 0xFF00000000000000.
     */
    @JvmStatic
    fun intToColorBits(value: Int): Long {
        return (value.toLong()) shl 32
    }

    /**
     * Shifts the whole Long, so only its low 32 bits survive in the upper half.
     */
    @JvmStatic
    fun longToColorBits(value: Long): Long {
        return value shl 32
    }

    /**
     * Builds a packed colour. The sRGB path yields ARGB in the upper 32 bits. Other spaces
     * yield red, green and blue as half floats at bits 48, 32 and 16, a 10-bit alpha at bit 6,
     * and the space id in the low 6 bits.
     */
    @JvmStatic
    fun computeColor(red: Float, green: Float, blue: Float, alpha: Float, colorSpace: ColorSpace2): Long {
        if (colorSpace.isSrgb()) {
            // Each channel is clamped to 0 to 1, scaled to 255 and rounded by adding 0.5
            // before truncating. Example: 0.5 gives 128 and 1.2 gives 255.
            val a: Int = ((if (alpha < 0.0f) 0.0f else if (alpha > 1.0f) 1.0f else alpha) * 255.0f + 0.5f).toInt()
            val r: Int = ((if (red < 0.0f) 0.0f else if (red > 1.0f) 1.0f else red) * 255.0f + 0.5f).toInt()
            val g: Int = ((if (green < 0.0f) 0.0f else if (green > 1.0f) 1.0f else green) * 255.0f + 0.5f).toInt()
            val b: Int = ((if (blue < 0.0f) 0.0f else if (blue > 1.0f) 1.0f else blue) * 255.0f + 0.5f).toInt()
            // Example: red 1, green 0, blue 0, alpha 1 gives ARGB 0xFFFF0000, which is then
            // shifted into the upper half.
            return (((a shl 24) or (r shl 16) or (g shl 8) or b).toLong()) shl 32
        }
        // The component count is taken from the upper half of the model value, and only
        // three-component models are accepted.
        if ((colorSpace.model shr 32).toInt() != 3) {
            ErrorHelpers.throwIllegalArgument("Color only works with ColorSpaces with 3 components")
        }
        val id: Int = colorSpace.id
        if (id == -1) {
            ErrorHelpers.throwIllegalArgument("Unknown color space, please use a color space in ColorSpaces")
        }
        // Each channel is clamped to that component's own range in the space before conversion
        // to a half float.
        val r = packHalf(red, colorSpace.getMin(0), colorSpace.getMax(0))
        val g = packHalf(green, colorSpace.getMin(1), colorSpace.getMax(1))
        val b = packHalf(blue, colorSpace.getMin(2), colorSpace.getMax(2))
        // Alpha keeps 10 bits. Example: 0.5 gives 512 and 1 gives 1023.
        val a: Long = ((if (alpha < 0.0f) 0.0f else if (alpha > 1.0f) 1.0f else alpha) * 1023.0f + 0.5f).toInt().toLong() and 0x3FF
        // Masking the id to 6 bits limits it to 0 to 63; any higher bits would be dropped.
        return ((r.toLong() and 0xFFFF) shl 48) or ((g.toLong() and 0xFFFF) shl 32) or ((b.toLong() and 0xFFFF) shl 16) or (a shl 6) or (id.toLong() and 0x3F)
    }

    @JvmStatic
    fun computeRatio(red: Float, green: Float, blue: Float): Long {
        return computeColor(red, green, blue, 1.0f, ColorSpaceRegistry.sRgb)
    }

    /**
     * Alpha is fixed at 255 and each channel keeps only its low 8 bits. Example: red 300
     * becomes 44.
     */
    @JvmStatic
    fun computeIndex(red: Int, green: Int, blue: Int): Long {
        return intToColorBits((0xFF shl 24) or ((red and 0xFF) shl 16) or ((green and 0xFF) shl 8) or (blue and 0xFF))
    }

    // Interpolates two colours linearly in an intermediate colour space and converts
    // the result to the colour space of the stop colour.
    @JvmStatic
    fun lerpColor(start: Long, stop: Long, fraction: Float): Long {
        // Both ends are converted into one common space first, so the channel arithmetic mixes
        // like values regardless of each input's space.
        val cs = ColorSpaceRegistry.sRgbOut
        val s = Color2.convert(start, cs)
        val e = Color2.convert(stop, cs)
        val sa = Color2.getAlpha(s)
        val sr = Color2.getRed(s)
        val sg = Color2.getGreen(s)
        val sb = Color2.getBlue(s)
        val ea = Color2.getAlpha(e)
        val er = Color2.getRed(e)
        val eg = Color2.getGreen(e)
        val eb = Color2.getBlue(e)
        // The fraction is clamped to 0 to 1. Example: 0.25 gives green = eg × 0.25 + sg ×
        // 0.75, and 1.5 behaves as 1.
        var f = fraction
        if (f < 0f) f = 0f
        if (f > 1f) f = 1f
        val inverse = 1f - f
        val green = eg * f + sg * inverse
        val blue = eb * f + sb * inverse
        val alpha = f * ea + inverse * sa
        val r = halfBits(er * f + sr * inverse)
        val g = halfBits(green)
        val b = halfBits(blue)
        // Alpha is clamped again after mixing, then stored in 10 bits like the alpha in
        // computeColor.
        val a: Long = (Math.max(0.0f, Math.min(alpha, 1.0f)) * 1023.0f + 0.5f).toInt().toLong() and 0x3FF
        // The mix is packed in the common space's id, then converted to the space of the stop
        // colour, so the result shares the stop colour's space.
        return Color2.convert(
            ((g.toLong() and 0xFFFF) shl 32) or ((r.toLong() and 0xFFFF) shl 48) or ((b.toLong() and 0xFFFF) shl 16) or
                    (a shl 6) or (cs.id.toLong() and 0x3F),
            Color2.getColorSpace(stop)
        )
    }

    @JvmStatic
    fun luminance(color: Long): Float {
        // Only RGB-model spaces are accepted; any other model throws with the model's name in
        // the message.
        val cs = Color2.getColorSpace(color)
        if (!ColorModels.modelEquals(cs.model, 12884901888L)) {
            ErrorHelpers.throwIllegalArgument(
                "The specified color must be encoded in an RGB color space. The supplied color space is " +
                        ColorModels.modelName(cs.model)
            )
        }

        // Each channel is passed through the space's transfer function before weighting.
        val transform = (cs as RgbColorSpace).transfer
        val r = transform.apply(Color2.getRed(color).toDouble())
        val g = transform.apply(Color2.getGreen(color).toDouble())

        // Weighted sum of the linearized channels.
        val y = transform.apply(Color2.getBlue(color).toDouble()) * 0.0722 + (g * 0.7152 + r * 0.2126)
        // The weights sum to 1, so pure white yields 1. Clamping keeps any rounding or
        // out-of-range input inside 0 to 1.
        return y.toFloat().coerceIn(0f, 1f)
    }

    // Packs the value, clamped to [min, max], into half-precision float bits.
    private fun packHalf(value: Float, min: Float, max: Float): Short {
        // Example: value 2 with range 0 to 1 becomes 1 before conversion.
        val lower = if (value < min) min else value
        val clamped = if (lower > max) max else lower
        return halfBits(clamped)
    }

    // Converts a float to half-precision float bits.
    private fun halfBits(value: Float): Short {
        val f = java.lang.Float.floatToRawIntBits(value)

        // The float's sign, 8-bit exponent and 23-bit fraction are split apart. Subtracting
        // 112 rebiases the exponent from float to half.
        val sign = f ushr 31
        val exp = (f ushr 23) and 0xFF
        val frac = f and 0x7FFFFF

        // Example: 1.0f has exponent 127 and fraction 0, so the normal branch gives 15 shl 10,
        // which is 0x3C00.
        val halfBits = when {
            // Keeps a NaN a NaN by setting a fraction bit, while infinity gets fraction 0.
            exp == 0xFF -> // NaN / Infinity
                (sign shl 15) or (0x1F shl 10) or
                        if (frac != 0) 0x200 else 0

            exp - 112 >= 0x1F -> // Overflow
                (sign shl 15) or (0x1F shl 10) or 0

            // If the rebiased exponent is 0 or less, the value cannot be normal in half
            // precision. Below -10 it flushes to a signed zero.
            exp - 112 <= 0 -> { // Underflow
                if (exp - 112 < -10) {
                    (sign shl 15)
                } else {
                    // The implicit leading one is restored, then shifted right so the value
                    // fits a subnormal half with exponent field 0.
                    var fracWithLeadingOne = frac or 0x800000
                    val shift = 1 - (exp - 112)

                    fracWithLeadingOne = fracWithLeadingOne shr shift
                    // Bit 12 is the highest of the 13 fraction bits that are about to be
                    // dropped, so adding 0x2000 rounds half up before the shift.
                    if (fracWithLeadingOne and 0x1000 != 0) {
                        fracWithLeadingOne += 0x2000
                    }

                    (sign shl 15) or (fracWithLeadingOne shr (23 - 10))
                }
            }

            else -> {
                // The normal case keeps the top 10 fraction bits beside the rebiased exponent.
                val base = (sign shl 15) or ((exp - 112) shl 10) or (frac shr (23 - 10))
                // Rounds up when the highest dropped bit is set. A carry out of the fraction
                // moves into the exponent field.
                if (frac and 0x1000 != 0) base + 1 else base
            }
        }

        return halfBits.toShort()
    }

    @JvmStatic
    fun toArgb(color: Long): Int {
        val srgb = Color2.convert(color, ColorSpaceRegistry.sRgb)
        return (srgb ushr 32).toInt()
    }
}
