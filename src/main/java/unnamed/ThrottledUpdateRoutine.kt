/*
 * Reads initial-pass pointer events forever. lj3 becomes true the first time a type 1 or 3 event
 * arrives. A type 5 event clears lastPosition on fm, so the next release starts a fresh reference
 * point. On a type 3 event, the first unconsumed, unpressed change whose type is not 1 is compared
 * with that reference. Only a release far enough from it is counted, and j decides which counter
 * receives the count.
 */
package unnamed

import android.os.SystemClock
import unnamed.LongHolder as FrameClock

/**
 * Counts taps that land further than [float] from the previous one; repeated counts are throttled to one per 500 ms.
 */
suspend fun throttledUpdateRoutine(fm: ContinuationOwner, float: Float, f: FrameClock, lj3: ValueHolder<Boolean>, j: ValueHolder<ImmersionMode>, tiebl: ValueHolder<Boolean>, ll: AttemptCounter, tx: AttemptCounter, j2: ValueHolder<Boolean>, ee: AttemptCounter, r: PointerScope) {
    while (true) {
        val u = r.awaitEvent(PointerPass.Initial)
        if (!lj3.getValue()) {
            val type = u.type
            if (type == 1 || type == 3) {
                lj3.setValue(true)
            }
        }
        val type = u.type
        if (type == 5) {
            fm.value = null
        } else if (type == 3) {
            val lj = u.changes.firstOrNull { !it.isConsumed && !it.pressed && it.type != 1 }
            if (lj != null) {
                val c = lj.position
                val n = fm.value as DurationHolder?
                if (n == null) {
                    fm.value = DurationHolder(c)
                } else if (!(DurationHolder.distance(DurationHolder.minus(c, n.packed)) <= float)) {
                    fm.value = DurationHolder(c)
                    val uptimeMillis = SystemClock.uptimeMillis()
                    val value = j.value
                    // Outside Standard mode, while isBuffering holds and ll is at most 0, tx grows
                    // by at most one per 500 ms, so a release 300 ms after lastTick is dropped and
                    // one 600 ms after is counted. Otherwise tiebl is set, ll is reset and tx is
                    // incremented at once.
                    if (value != ImmersionMode.Standard) {
                        val z = PlayerUiState.isBuffering(tiebl)
                        if (z && ll.getCount() <= 0) {
                            if (uptimeMillis - f.value >= 500) {
                                CounterUtils.addToCounter(tx, 1)
                                f.value = uptimeMillis
                            }
                        } else {
                            tiebl.setValue(true)
                            ll.setCount(0)
                            tx.setCount(tx.getCount() + 1)
                            f.value = uptimeMillis
                        }
                    } else if (!j2.getValue()) {
                        j2.setValue(true)
                        ee.setCount(ee.getCount() + 1)
                        f.value = uptimeMillis
                    } else if (uptimeMillis - f.value >= 500) {
                        CounterUtils.addToCounter(ee, 1)
                        f.value = uptimeMillis
                    }
                }
            }
        }
    }
}
