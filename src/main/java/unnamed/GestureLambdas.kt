/*
 * The gesture bodies that the pointer-input launchers start (PreloadCoroutine's cases,
 * ChartSyncCoroutine's first label): the tap dispatch, the drag start, end, cancel and delta
 * callbacks on their target, and the refresh gesture. They wait for pointer events, which a TV
 * screen doesn't get, so their callbacks are kept and not called.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation

/** The tap gesture's dispatch on target (kind 1), handed to the tap detector. */
class GestureDispatch(
    @JvmField val target: Settings2,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock(completion)

/** A drag's start on target (kind 0). */
class DragStartHandler(@JvmField val target: Settings2, @Suppress("UNUSED_PARAMETER") kind: Int)

/** A drag's end on target: kind 0 when it ends, 1 when it is cancelled. */
class DragEndHandler(@JvmField val target: Settings2, @JvmField val kind: Int)

/** A drag's movement on target (kind 13). */
class DragDeltaHandler(@Suppress("UNUSED_PARAMETER") kind: Int, @JvmField val target: Settings2)

/** The refresh gesture (kind 15) on the pointer scope, reporting to target: it waits for gestures. */
class RefreshCoroutine(
    @JvmField val repository: Repository,
    @JvmField val target: Player2,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock(completion) {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        awaitCancellation()
    }
}

/** A press on the node (kind 1): the press goes to the interaction dispatcher for as long as it lasts. */
class LoadCoroutine(
    @JvmField val dispatcher: LoadDispatcher,
    completion: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock(completion)

/** A tap (kind 0): the tap is counted, and the state notes that one came. */
class AttemptListener(
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @JvmField val tappedState: MutableState<Any?>,
    @JvmField val counter: AttemptCounter,
) : ValueCallback {
    override fun invoke(value: Any?): Any? {
        counter.set(counter.get() + 1)
        tappedState.value = true
        return kotlin.Unit
    }
}
