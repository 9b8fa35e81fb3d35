/*
 * Forwards one value of a library state to ListScrollState.scrollToIndex for a player slot. collectorType
 * picks the value: 0 is volumeHigh, 1 panelSize, 3 dragOffset, and 2 or any other number
 * scrollOffset.
 */
package unnamed

class PlayerStateCollector(val state: LibraryState, val playerSlot: Int, val collectorType: Int) {
    suspend fun collect() {
        when (this.collectorType) {
            0 -> ListScrollState.scrollToIndex(this.playerSlot, this.state.volumeHigh.getValue() as ListScrollState)
            1 -> ListScrollState.scrollToIndex(this.playerSlot, this.state.panelSize.getValue() as ListScrollState)
            2 -> ListScrollState.scrollToIndex(this.playerSlot, this.state.getScrollOffset())
            3 -> ListScrollState.scrollToIndex(this.playerSlot, this.state.getDragOffset())
            else -> ListScrollState.scrollToIndex(this.playerSlot, this.state.getScrollOffset())
        }
    }
}
