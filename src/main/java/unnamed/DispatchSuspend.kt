/*
 * Sends a node-attach event to the player state's sink, wrapped according to kind. Kinds 0 and 1
 * wrap it in CompatEngine, kind 2 sends it unwrapped, and any other kind wraps it in
 * CompatEngine3.
 */
package unnamed

class DispatchSuspend(
    private val state: PlayerState,
    private val event: NodeAttachEvent,
    private val kind: Int
) {
    suspend operator fun invoke() {
        when (kind) {
            0 -> {
                val sink = state.sink
                // With no sink set, the event is dropped; nothing is kept for later.
                if (sink != null) {
                    sink.emit(CompatEngine(event))
                }
            }
            1 -> {
                val sink = state.sink
                if (sink != null) {
                    sink.emit(CompatEngine(event))
                }
            }
            2 -> {
                val sink = state.sink
                if (sink != null) {
                    sink.emit(event)
                }
            }
            else -> {
                val spawnEvent = state.sink
                if (spawnEvent != null) {
                    spawnEvent.emit(CompatEngine3(event))
                }
            }
        }
    }

}
