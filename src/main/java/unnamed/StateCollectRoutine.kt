/*
 * Runs one of four pointer handlers, chosen by kind, against the PointerScope passed in payload.
 * Kind 0 tracks a single pressed pointer into BufferHolder and sets pointerId to -1 once nothing
 * is pressed. Kind 1 sets flag on event type 1 and clears it on type 5 when no change is pressed.
 * Kind 2 consumes the first value, reports its position, then consumes a following main-pass event
 * if one arrives. Every other kind forwards the negated EventChecks result to onChanged for each
 * initial-pass event.
 */
package unnamed

/** Pointer input handlers; [kind] selects the one that runs on [payload]. */
suspend fun stateCollectRoutine(kind: Int, subject: Any, payload: Any) {
    when (kind) {
        0 -> {
            val bb = subject as BufferHolder
            val r = payload as PointerScope
            val b = MainScreen.awaitFirst(r, 2)
            bb.pointerId = b.id
            bb.lastPosition = b.position
            while (true) {
                val k = PointerEvents.awaitEvent(r)
                val lj = k.changes.filter { it.pressed }
                // The same pointer id is preferred, so focus does not jump between fingers;
                // otherwise the first pressed change is taken.
                val n = lj.firstOrNull { Objects2.areEqual(it.id, bb.pointerId) } ?: ListUtils2.first(lj)
                if (n != null) {
                    bb.pointerId = n.id
                    bb.lastPosition = n.position
                }
                if (lj.isEmpty()) { bb.pointerId = -1L; return }
            }
        }
        1 -> {
            val j = subject as IntHolder
            val r = payload as PointerScope
            while (true) {
                val u = r.awaitEvent(PointerPass.Initial)
                when (u.type) {
                    1 -> j.flag = true
                    5 -> if (u.changes.none { it.pressed }) j.flag = false
                }
            }
        }
        2 -> {
            val r = payload as PointerScope
            val b = BufferUtils.awaitValue(r)
            b.consume()
            (subject as ValueCallback).invoke(DurationHolder(b.position))
            val fo = MainScreen.awaitMain(r, PointerPass.Main)
            fo?.consume()
        }

        else -> {
            val r = payload as PointerScope
            while (true) {
                val u = r.awaitEvent(PointerPass.Initial)
                (subject as PlaybackViewModelAction).onChanged(!EventChecks.check(u))
            }
        }
    }
}
