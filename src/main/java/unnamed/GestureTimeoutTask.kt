/*
 * Classifies a pointer gesture as drag, up or cancel once a timeout ends, and waits for the first
 * pointer event at least 40 time units after a given event.
 */
package unnamed

import unnamed.LongHolder as FrameClock

private suspend fun PlayerSession.detectDragOrUp(timeoutMillis: Long, frameClock: FrameClock): GestureAction {
    val timedOutEvent = PointerTimeouts.awaitWithin(this, timeoutMillis) { this.awaitFrameAction(frameClock) } as PointerEvent?

    if (timedOutEvent != null && (frameClock.value and 0x7fffffff7fffffffL) != 9205357640488583168L) {
        return GestureAction.Drag
    }

    // Otherwise look at the first event of the current pointer state
    val lastEvent = layoutState.currentEvent.changes.firstOrNull() as PointerEvent?
    if (FocusChecks.isValid(lastEvent)) {
        lastEvent!!.release()
        return GestureAction.Up
    }

    // Cancel is returned when no drag was detected and the first current change did not pass
    // FocusChecks.isValid.
    return GestureAction.Cancel
}

private suspend fun PlayerSession.awaitTimeout(event: PointerEvent): PointerEvent {
    // For example, with a timestamp of 1000 the loop keeps awaiting events until one stamped 1040
    // or later arrives, and returns that event.
    val deadline = 40L + event.timestamp
    getViewport()
    var current: PointerEvent
    
    // Loop until the event timestamp reaches the calculated deadline
    do {
        current = PointerEvents.await(this)
    } while (current.timestamp < deadline)
    
    return current
}
