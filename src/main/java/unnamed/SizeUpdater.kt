/*
 * Packs width and height into one long, masking height so its raw bits cannot overwrite the width
 * half, and hands it to Layout2.moveTo.
 */
package unnamed

class SizeUpdater(
    private val store: RegexUtils,
    private val width: Float,
    private val height: Float
) {
    suspend fun update() {
        // Both floats packed into one long: width in the high 32 bits, height in the low 32 bits
        val packedSize =
            (width.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 0xFFFFFFFFL)
        Layout2.moveTo(store.position, packedSize)
    }
}
