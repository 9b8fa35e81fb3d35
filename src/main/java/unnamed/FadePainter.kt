/*
 * A crossfade between two painters (AsyncPainterState, when the result's transition is a
 * FadeTransition): over durationMs from its first draw, start fades out (or stays, without
 * fadeStart) while end fades in; then end alone is drawn. Its size is the larger of both.
 */
package unnamed

import android.os.SystemClock
import androidx.compose.ui.layout.ContentScale

class FadePainter(
    private var start: UiState?,
    private val end: UiState?,
    @JvmField val contentScale: ContentScale,
    private val durationMs: Int,
    private val fadeStart: Boolean,
) : UiState() {
    private var startedAt = -1L

    override fun getIntrinsicSize(): Long {
        val a = start?.intrinsicSize ?: UNSPECIFIED
        val b = end?.intrinsicSize ?: UNSPECIFIED
        if (a == UNSPECIFIED) return b
        if (b == UNSPECIFIED) return a
        val w = maxOf(Float.fromBits((a ushr 32).toInt()), Float.fromBits((b ushr 32).toInt()))
        val h = maxOf(Float.fromBits(a.toInt()), Float.fromBits(b.toInt()))
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }

    override fun onDraw(scope: DrawContext) {
        val now = SystemClock.uptimeMillis()
        if (startedAt < 0) startedAt = now
        val t = if (durationMs <= 0) 1f else ((now - startedAt).toFloat() / durationMs).coerceIn(0f, 1f)
        if (t >= 1f) start = null
        start?.draw(scope, scope.size, if (fadeStart) alpha * (1f - t) else alpha, colorFilter)
        end?.draw(scope, scope.size, alpha * t, colorFilter)
    }

    private companion object {
        const val UNSPECIFIED = 9205357640488583168L
    }
}
