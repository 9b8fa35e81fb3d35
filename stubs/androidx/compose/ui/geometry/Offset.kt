/*
 * Stand-in for androidx.compose.ui.geometry.Offset as the Kotlin files use it (see
 * unnamed/Composer.java): a 2D offset in pixels; also made from the packed form (x's float bits
 * in the high 32 bits, y's in the low) that the Java draw and scroll code passes around.
 */
package androidx.compose.ui.geometry

data class Offset(val x: Float, val y: Float) {
    constructor(packed: Long) : this(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

    operator fun plus(other: Offset): Offset = Offset(x + other.x, y + other.y)
    operator fun minus(other: Offset): Offset = Offset(x - other.x, y - other.y)

    companion object {
        val Zero: Offset = Offset(0f, 0f)
    }
}
