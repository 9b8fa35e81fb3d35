/*
 * A painter of an Android drawable that is no bitmap (AsyncPainterState.toPainter): its size is
 * the drawable's own (unspecified when it has none); drawing sizes the drawable to the area and
 * gives it the alpha and colour filter asked for (the toolkit stand-in has no canvas to draw on).
 */
package unnamed

import android.graphics.drawable.Drawable

class DrawableWrapperPainter(@JvmField val drawable: Drawable) : UiState() {
    override fun getIntrinsicSize(): Long {
        val w = drawable.intrinsicWidth
        val h = drawable.intrinsicHeight
        if (w < 0 || h < 0) return 9205357640488583168L
        return (w.toFloat().toRawBits().toLong() shl 32) or (h.toFloat().toRawBits().toLong() and 0xffffffffL)
    }

    override fun onDraw(scope: DrawContext) {
        val size = scope.size
        drawable.setBounds(0, 0, Float.fromBits((size ushr 32).toInt()).toInt(), Float.fromBits(size.toInt()).toInt())
        drawable.alpha = (alpha * 255).toInt().coerceIn(0, 255)
        drawable.colorFilter = null
    }
}
