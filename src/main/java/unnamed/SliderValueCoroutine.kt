/*
 * Applies a scroll amount to a target. Variant 0 sends it through the node's scroll-by semantics
 * action and returns a float, while any other variant moves a PlayerState position by whole steps
 * and returns Unit.
 */
package unnamed

suspend fun sliderValueCoroutine(variant: Int, target: Any, amount: Float): Any {
    when (variant) {
        0 -> {
            val driver = target as ScrollSemanticsDriver
            val config = driver.node.config
            val scrollBy = (config.properties.get(SemanticsActionKeys.scrollByOffset) as (suspend (DurationHolder) -> DurationHolder)?)
                ?: throw ComposerSupport.illegalState("Required value was null.")
            config.require(SemanticsPropertyKeys.verticalScrollAxisRange)
            // Packs x = 0 and y = amount into a single long.
            val packed = (0.0f.toRawBits().toLong() shl 32) or (amount.toRawBits().toLong() and 0xffffffffL)
            val result = scrollBy(DurationHolder(packed))
            // The low 32 bits of the returned long are unpacked into a float, mirroring how amount
            // was packed into the y half.
            return Float.fromBits((result.packedValue and 0xffffffffL).toInt())
        }
        else -> {
            val state = target as ListScrollState
            // amount.toInt() truncates toward zero, so 4.9 adds 4 and -0.7 adds nothing. scrollBy
            // then gets the difference from current, not the absolute position.
            val valid = UiUtils.clamp(state.current.get() + amount.toInt(), 0, state.max.get())
            ScrollHelpers.scrollBy(state, valid - state.current.get())
            return Unit
        }
    }
}
