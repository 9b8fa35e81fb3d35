/*
 * Follows one pointer on a player session. Each loop awaits an event's main pass, checks whether
 * tracking should end, then awaits its final pass. currentRef holds the followed pointer and
 * selectedRef its latest change, or null. holder is set true only by an event of type 2.
 */
package unnamed

class SelectionUpdateContinuation(private val holder: BooleanRef, private val currentRef: ContinuationOwner, private val selectedRef: ContinuationOwner) {
    // Follows the tracked pointer until all pointers are up, an event is consumed,
    // a pointer leaves the bounds, or no pressed pointer is left to follow.
    suspend fun run(session: PlayerSession) {
        var done = false
        while (!done) {
            val event = session.runAndAwait(PointerPass.Main)
            val changes = event.changes
            var allUp = true
            for (i in 0 until changes.size) {
                if (!PointerChecks.changedToUp(changes[i])) {
                    allUp = false
                    break
                }
            }
            // An empty change list also counts as all up and ends tracking.
            if (allUp) {
                done = true
            }
            for (i in 0 until changes.size) {
                val change = changes[i]
                if (change.isConsumed || PointerChecks.isOutOfBounds(change, session.layout.size, session.touchPadding)) {
                    done = true
                    break
                }
            }
            if (event.type == 2) {
                holder.value = true
                done = true
            }
            // The final pass comes after the checks above, so consumption by other handlers in
            // between still stops the loop.
            val finalChanges = session.runAndAwait(PointerPass.Final).changes
            for (i in 0 until finalChanges.size) {
                if (finalChanges[i].isConsumed) {
                    done = true
                    break
                }
            }
            // currentRef must already hold a PointerChange before run is called.
            val tracked = currentRef.value as PointerChange
            if (PointerEvents.isPointerUp(event, tracked.id)) {
                var next: PointerChange? = null
                for (i in 0 until changes.size) {
                    // When the followed pointer lifts, tracking moves to the first pointer still
                    // pressed. With pointers 1 and 2 down, lifting 1 switches to 2.
                    if (changes[i].pressed) {
                        next = changes[i]
                        break
                    }
                }
                if (next == null) {
                    done = true
                } else {
                    currentRef.value = next
                    selectedRef.value = next
                }
            } else {
                var match: PointerChange? = null
                for (i in 0 until changes.size) {
                    if (changes[i].id == tracked.id) {
                        match = changes[i]
                        break
                    }
                }
                // This is null when the tracked id is absent from the event.
                selectedRef.value = match
            }
        }
    }
}
