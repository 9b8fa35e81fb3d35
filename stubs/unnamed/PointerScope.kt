/*
 * Stand-in for the UI toolkit's pointer input scope (see Composer): what a pointer handler runs in,
 * with its node and the next event of a pass. No pointer reaches the TV stand-in, so no handler is
 * run in one and a wait for an event never ends (it is cancelled with its node).
 */
package unnamed

interface PointerScope {
    /** The pointer-input node this scope belongs to. */
    val node: PointerInputNode
        get() = PointerInputNode.NONE

    /** The width of the node in pixels (the stand-in lays nothing out: 0). */
    val width: Int
        get() = 0

    /** The next pointer event on pass. */
    suspend fun awaitEvent(pass: PointerPass): PointerEventList = kotlinx.coroutines.awaitCancellation()
}

/** A node that takes pointer input; its last event is the one being handled. */
interface PointerInputNode {
    val lastEvent: PointerEventList
        get() = PointerEventList(emptyList())

    companion object {
        /** A node that has had no pointer event. */
        @JvmField
        val NONE: PointerInputNode = object : PointerInputNode {}
    }
}

/** The passes a pointer event goes through, in order. */
enum class PointerPass { Initial, Main, Final }
