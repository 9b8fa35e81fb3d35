/*
 * Runs as a loop over pointer events and never returns normally.
 */
package unnamed

class ChannelDrainer {
    // Consumes every incoming event forever
    suspend fun drain(scope: PointerScope): Nothing {
        while (true) {
            for (change in PointerEvents.awaitEvent(scope).changes) {
                change.consume()
            }
        }
    }
}
