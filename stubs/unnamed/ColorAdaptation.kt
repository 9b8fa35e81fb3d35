/*
 * Stand-in for the UI toolkit's colour-space adaptation (see ColorSpace2), under the names that
 * ConfigSaver's colour-space code takes by import alias: a white point by its chromaticity (er4),
 * an RGB space with its own name, primaries, white point and RGB-to-XYZ transform (op3), the
 * Bradford chromatic adaptation (c7) and the 3x3 product of two matrices (q0). Matrices are nine
 * floats, column-major.
 */
package unnamed

/** A white point by its x, y chromaticity; a() is its XYZ with Y = 1. */
class WhitePoint(@JvmField val a: Float, @JvmField val b: Float) {
    fun a(): FloatArray = floatArrayOf(a / b, 1f, (1f - a - b) / b)

    companion object {
        /** The D50 illuminant, the white of the connection space. */
        @JvmField
        val D50 = WhitePoint(0.34567f, 0.35850f)
    }
}

/** A chromatic adaptation transform by its matrix b; c is Bradford's. */
class ChromaticAdaptation(@JvmField val b: FloatArray) {
    companion object {
        @JvmField
        val c = ChromaticAdaptation(floatArrayOf(0.8951f, -0.7502f, 0.0389f, 0.2664f, 1.7135f, -0.0685f, -0.1614f, 0.0367f, 1.0296f))
    }
}

/**
 * An RGB space of its own primaries (h) and white point (d), whose transform (i) takes linear RGB
 * to XYZ; k and n are its encoding and decoding curves and g their parameters, kept as given
 * (the stand-in converts linear values), e..f its channel range.
 */
class RgbSpace(
    @JvmField val a: String,
    @JvmField val h: FloatArray,
    @JvmField val d: WhitePoint,
    @JvmField val i: FloatArray,
    @JvmField val k: Any?,
    @JvmField val n: Any?,
    @JvmField val e: Float,
    @JvmField val f: Float,
    @JvmField val g: Any?,
    id: Int,
) : ColorSpace2(a, ColorModels.RGB, id) {
    private val fromXyzMatrix = ColorMatrices.inverse(i)

    override fun getMin(component: Int): Float = e

    override fun getMax(component: Int): Float = f

    private fun toXyzVector(r: Float, g: Float, b: Float): FloatArray =
        ColorMatrices.times(i, r.coerceIn(e, f), g.coerceIn(e, f), b.coerceIn(e, f))

    override fun packColor(first: Float, second: Float, third: Float): Long {
        val xyz = toXyzVector(first, second, third)
        return (java.lang.Float.floatToRawIntBits(xyz[0]).toLong() shl 32) or
            (java.lang.Float.floatToRawIntBits(xyz[1]).toLong() and 0xffffffffL)
    }

    override fun toXyz(first: Float, second: Float, third: Float): Float = toXyzVector(first, second, third)[2]

    override fun fromXyz(x: Float, y: Float, z: Float, alpha: Float, target: ColorSpace2): Long {
        val rgb = ColorMatrices.times(fromXyzMatrix, x, y, z)
        return pack(rgb[0].coerceIn(e, f), rgb[1].coerceIn(e, f), rgb[2].coerceIn(e, f), alpha, target)
    }
}

/** The toolkit's colour-space matrix helpers. */
object ColorMatrices {
    /** lhs times rhs, both column-major 3x3. */
    @JvmStatic
    fun multiply(lhs: FloatArray, rhs: FloatArray): FloatArray {
        val out = FloatArray(9)
        for (col in 0 until 3) {
            for (row in 0 until 3) {
                out[col * 3 + row] = lhs[row] * rhs[col * 3] + lhs[3 + row] * rhs[col * 3 + 1] + lhs[6 + row] * rhs[col * 3 + 2]
            }
        }
        return out
    }

    /** matrix (column-major 3x3) times the vector (x, y, z). */
    @JvmStatic
    fun times(m: FloatArray, x: Float, y: Float, z: Float): FloatArray =
        floatArrayOf(m[0] * x + m[3] * y + m[6] * z, m[1] * x + m[4] * y + m[7] * z, m[2] * x + m[5] * y + m[8] * z)

    /** The inverse of a 3x3 matrix, through its adjugate. */
    @JvmStatic
    fun inverse(m: FloatArray): FloatArray {
        val c0 = m[4] * m[8] - m[7] * m[5]
        val c1 = m[7] * m[2] - m[1] * m[8]
        val c2 = m[1] * m[5] - m[4] * m[2]
        val det = m[0] * c0 + m[3] * c1 + m[6] * c2
        return floatArrayOf(
            c0 / det, c1 / det, c2 / det,
            (m[6] * m[5] - m[3] * m[8]) / det, (m[8] * m[0] - m[6] * m[2]) / det, (m[2] * m[3] - m[5] * m[0]) / det,
            (m[3] * m[7] - m[6] * m[4]) / det, (m[6] * m[1] - m[7] * m[0]) / det, (m[0] * m[4] - m[3] * m[1]) / det,
        )
    }
}

/**
 * The toolkit's colour and shape helpers as ConfigSaver reads them (rk): a packed colour's relative
 * luminance (i0), a packed colour from a 0xAARRGGBB long (g) and the rectangle shape (j).
 */
object GraphicsKit {
    @JvmStatic
    fun i0(color: Long): Float = ColorPacking.luminance(color)

    @JvmStatic
    fun g(argb: Long): Long = ColorPacking.longToColorBits(argb)

    @JvmField
    val j: Shape = ShapeDefaults.RECTANGLE
}

/** A palette's derived contrast colour under the short name ConfigSaver reads (its ninth field). */
val PrismColors.i: Long get() = contrastColor

/**
 * The toolkit's background modifier (k: the stand-in draws nothing, so the chain stays as it is)
 * and colour-model comparison (v) as ConfigSaver reads them (nn).
 */
object BackgroundKit {
    @JvmStatic
    fun k(modifier: Modifier, color: Long, shape: Any?): Modifier = BackgroundUtil.background(modifier, color, shape)

    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Any?): Modifier = k(modifier, color, shape)

    @JvmStatic
    fun v(model: Long, other: Long): Boolean = ColorModels.modelEquals(model, other)
}

/** A colour space's model under the short name ConfigSaver reads (b). */
val ColorSpace2.b: Long get() = model

/** A connector between two RGB spaces (i40); it converts through the connection space like any other. */
class RgbConnector(source: RgbSpace, destination: RgbSpace) : ColorConnector(source, destination, 0)
