/*
 * The states of an image painter (AsyncPainterState) beside PainterSuccess and ErrorState: nothing
 * asked yet (EmptyPainterState) and loading (LoadingState, with the placeholder shown meanwhile); and
 * the size the painter was last drawn at (SizeValue, packed as two floats).
 */
package unnamed

object EmptyPainterState : LayoutPolicyProvider() {
    override fun createPolicy(): UiState? = null

    override fun toString(): String = "Empty"
}

data class LoadingState(@JvmField val painter: UiState?) : LayoutPolicyProvider() {
    override fun createPolicy(): UiState? = painter
}

data class SizeValue(@JvmField val packed: Long)
