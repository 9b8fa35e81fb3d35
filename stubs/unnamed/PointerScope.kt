/*
 * Stand-in for the UI toolkit's pointer input scope (see Composer): what a pointer handler runs in,
 * with its node and the next event of a pass, and the gesture steps that handlers build on it (first
 * press, release or cancel, a horizontal drag past the touch slop and its following moves), each
 * reading the events as they come. No pointer reaches the TV stand-in, so no handler is run in one
 * and a wait for an event never ends (it is cancelled with its node).
 */
package unnamed

import android.view.ViewConfiguration
import kotlin.math.abs
import kotlin.math.sign

interface PointerScope {
    /** The pointer-input node this scope belongs to. */
    val node: PointerInputNode
        get() = PointerInputNode.NONE

    /** The width of the node in pixels (the stand-in lays nothing out: 0). */
    val width: Int
        get() = 0

    /** The timeouts and the touch slop that gestures are measured by: the platform's defaults. */
    fun viewConfig(): PointerViewConfig = PointerViewConfig

    /** The next pointer event on pass. */
    suspend fun awaitEvent(pass: PointerPass): PointerEventList = kotlinx.coroutines.awaitCancellation()

    /**
     * The first change of the first event on pass in which every pointer is pressed (and, with
     * requireUnconsumed, none is consumed yet).
     */
    suspend fun awaitFirstPress(requireUnconsumed: Boolean = true, pass: PointerPass = PointerPass.Main): PointerChange {
        while (true) {
            val changes = awaitEvent(pass).changes
            if (changes.isNotEmpty() && changes.all { it.pressed && !(requireUnconsumed && it.isConsumed) }) {
                return changes[0]
            }
        }
    }

    /**
     * The change that lifts the last pressed pointer, or null when a change is consumed before that
     * (another gesture took the pointers).
     */
    suspend fun awaitReleaseOrCancel(pass: PointerPass = PointerPass.Main): PointerChange? {
        while (true) {
            val changes = awaitEvent(pass).changes
            if (changes.all { !it.pressed }) {
                return changes.firstOrNull()
            }
            if (changes.any { it.isConsumed }) {
                return null
            }
        }
    }

    /**
     * Follows pointer id (of pointer type type) until it has moved further sideways than the touch
     * slop: that change is handed to onSlop with the distance past the slop, consumed and returned.
     * Null when the pointers are lifted or a change is consumed first. When id is lifted while
     * another pointer is pressed, that pointer is followed instead.
     */
    suspend fun awaitHorizontalStart(id: Long, type: Int, onSlop: (PointerChange, Float) -> Unit): PointerChange? {
        // A mouse (type 2) starts a drag after a far shorter move than a finger.
        val slop = viewConfig().touchSlop() * (if (type == 2) 0.125f / 18f else 1f)
        var pointer = id
        var lastX = Float.NaN
        var moved = 0f
        while (true) {
            val changes = awaitEvent(PointerPass.Main).changes
            val change = changes.firstOrNull { it.id == pointer } ?: return null
            if (change.isConsumed) {
                return null
            }
            if (!change.pressed) {
                val other = changes.firstOrNull { it.pressed } ?: return null
                pointer = other.id
                lastX = Float.fromBits((other.position shr 32).toInt())
                continue
            }
            val x = Float.fromBits((change.position shr 32).toInt())
            if (!lastX.isNaN()) {
                moved += x - lastX
            }
            lastX = x
            if (abs(moved) >= slop) {
                onSlop(change, moved - sign(moved) * slop)
                change.consume()
                return change
            }
        }
    }

    /**
     * Hands each move of pointer id to onDrag until the pointers are lifted (true) or a change is
     * consumed by another gesture (false); a lifted id passes on to another pressed pointer.
     */
    suspend fun followHorizontalDrag(id: Long, onDrag: (PointerChange) -> Unit): Boolean {
        var pointer = id
        while (true) {
            val changes = awaitEvent(PointerPass.Main).changes
            val change = changes.firstOrNull { it.id == pointer } ?: return false
            if (!change.pressed) {
                pointer = (changes.firstOrNull { it.pressed } ?: return true).id
                continue
            }
            if (change.isConsumed) {
                return false
            }
            onDrag(change)
        }
    }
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

/** The platform's gesture timeouts (ms) and touch slop (px) that pointer handlers measure by. */
object PointerViewConfig {
    fun tapTimeout(): Long = ViewConfiguration.getTapTimeout().toLong()

    fun doubleTapTimeout(): Long = ViewConfiguration.getDoubleTapTimeout().toLong()

    fun touchSlop(): Float = ViewConfiguration.getTouchSlop().toFloat()
}

/** The passes a pointer event goes through, in order. */
enum class PointerPass { Initial, Main, Final }
