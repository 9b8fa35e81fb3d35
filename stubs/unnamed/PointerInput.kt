/*
 * Part of the UI toolkit stand-in (see Composer): pointer events. The TV stand-in gets no pointer,
 * so a wait for the next pointer event never ends (it is cancelled with its node); the types are
 * what pointer handlers read.
 */
package unnamed

/**
 * One pointer's change in an event; type is the pointer's kind (1 touch, 2 mouse, 3 stylus, 4
 * eraser, 0 unknown); history holds the samples the platform batched into this change, oldest first.
 */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val position: Long,
    @JvmField val uptime: Long,
    @JvmField val pressed: Boolean,
    @JvmField val type: Int = 1,
    private val history: List<HistoricalPoint> = emptyList(),
) {
    /** The batched samples between the previous change and this one. */
    fun historical(): List<HistoricalPoint> = history

    var isConsumed: Boolean = false
        private set

    fun consume() {
        isConsumed = true
    }
}

/** One batched sample of a pointer: its packed position and its time. */
class HistoricalPoint(@JvmField val uptimeMillis: Long, @JvmField val position: Long)

/**
 * The changes of all pointers at one moment; type is the event's kind (1 press, 2 release, 3 move,
 * 4 enter, 5 exit, 6 scroll, 0 unknown).
 */
class PointerEventList(@JvmField val changes: List<PointerChange>, @JvmField val type: Int = 0)

object PointerEvents {
    /** A pointer-event handler on modifier: no pointer event reaches the stand-in. */
    @JvmStatic
    fun onPointer(modifier: Modifier, handler: Any?): Modifier = modifier

    /** The next pointer event in scope on the main pass: none comes to the stand-in. */
    @JvmStatic
    suspend fun awaitEvent(scope: PointerScope): PointerEventList = scope.awaitEvent(PointerPass.Main)

    @JvmStatic
    suspend fun await(scope: Any?): PointerEventList = kotlinx.coroutines.awaitCancellation()

    /** Whether pointer id is up (not pressed) in event. */
    @JvmStatic
    fun isPointerUp(event: Any?, id: Long): Boolean =
        (event as? PointerEventList)?.changes?.none { it.id == id && it.pressed } ?: true
}
