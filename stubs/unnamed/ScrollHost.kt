/*
 * Part of the UI toolkit stand-in (see Composer): a scrollable host and its scroll position, moved
 * by scrollTo (the stand-in lays nothing out, so any position is accepted as is).
 */
package unnamed

interface ScrollHost {
    val scrollState: ScrollPosition
}

class ScrollPosition(initial: Int = 0) {
    private val state = StateHolder(initial, EqualityPolicy.DEFAULT)

    val value: Int get() = state.value

    /** Moves to position (not below 0); returns the distance moved. */
    suspend fun scrollTo(position: Int): Float {
        val target = maxOf(0, position)
        val moved = (target - state.value).toFloat()
        state.value = target
        return moved
    }
}
