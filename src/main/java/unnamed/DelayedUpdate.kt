/*
 * Each method, only when enabled, builds a different block from the float state and runs it
 * through vn3.h with holder at RESUMED.
 */
package unnamed

class DelayedUpdate(
    val enabled: Boolean,
    val holder: h20,
    val source: ParcelableFloatState
) {
    suspend fun updateFirst() {
        if (enabled) {
            val block = ej(source, null, 11)
            vn3.h(holder, rs1.RESUMED, block)
        }
    }

    suspend fun updateSecond() {
        if (enabled) {
            val block = pg3(source, null, 1)
            vn3.h(holder, rs1.RESUMED, block)
        }
    }
}
