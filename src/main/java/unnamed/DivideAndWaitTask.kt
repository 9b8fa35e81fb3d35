/*
 * Scrolls the host's scroll state to dividend / divisor using integer division, so 7 and 2 scroll
 * to 3.
 */
package unnamed

class DivideAndWaitTask(
    private val host: ScrollHost,
    private val dividend: Int,
    private val divisor: Int
) {
    suspend operator fun invoke() {
        val scrollState = host.scrollState

        scrollState.scrollTo(dividend / divisor)
    }
}
