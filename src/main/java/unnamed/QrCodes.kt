/*
 * QR codes as bitmaps, through the ZXing encoder: the plugin login code (QrLoginFlow) and the
 * phone pairing code (QrPairingContent). Dark modules are black on a white ground.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter

object QrCodes {
    /** The text as a square QR bitmap of sizePx pixels, with a one-module quiet zone or none. */
    @JvmStatic
    fun encode(sizePx: Int, text: String, quietZone: Boolean): Bitmap =
        render(text, sizePx, if (quietZone) 1 else 0)

    /** The text as a 512-pixel QR bitmap with a quiet zone of margin modules. */
    @JvmStatic
    fun create(margin: Int, text: String): Bitmap = render(text, 512, margin)

    private fun render(text: String, sizePx: Int, margin: Int): Bitmap {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to "UTF-8", EncodeHintType.MARGIN to margin)
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, sizePx, sizePx, hints)
        val width = matrix.width
        val height = matrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            for (x in 0 until width) {
                pixels[y * width + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
