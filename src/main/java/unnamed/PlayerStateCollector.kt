/*
 * Forwards one value of a library state to Config2.scrollToItem for a player slot. collectorType
 * picks the value: 0 is volumeHigh, 1 panelSize, 3 dragOffset, and 2 or any other number
 * scrollOffset.
 */
package unnamed

class PlayerStateCollector(val state: LibraryState, val playerSlot: Int, val collectorType: Int) {
    suspend fun collect() {
        when (this.collectorType) {
            0 -> Config2.scrollToItem(this.playerSlot, this.state.volumeHigh.getValue() as Config2)
            1 -> Config2.scrollToItem(this.playerSlot, this.state.panelSize.getValue() as Config2)
            2 -> Config2.scrollToItem(this.playerSlot, this.state.scrollOffset())
            3 -> Config2.scrollToItem(this.playerSlot, this.state.dragOffset())
            else -> Config2.scrollToItem(this.playerSlot, this.state.scrollOffset())
        }
    }
}
