/*
 * Runs one of three pointer-gesture routines in a PointerScope, chosen by variant: a drag passed
 * to trackDragGesture, a horizontal drag with start, delta, end and cancel callbacks, or a press
 * with tap and press-state updates. The untyped slots are cast inside run, so each must hold the
 * type its branch expects or run throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

class PlaybackPollingTask private constructor(
    private val variant: Int,
    private val owner: Any?,
    private val first: Any?,
    private val second: Function<*>,
    private val third: Function<*>,
    private val fourth: Any?
) {
    /**
     * Builds variant 0, the only one that fills owner.
     */
    constructor(
        owner: DragConfig,
        first: DragStartCallback,
        second: (PointerChange, Float) -> Unit,
        third: () -> Unit,
        fourth: DragStopCallback
    ) : this(0, owner, first, second, third, fourth)

    /**
     * Leaves owner null; variant 1 expects plain functions in every slot, other variants a
     * CoroutineScope, PressHandler, TapHandler and PressScope.
     */
    constructor(first: Any?, second: Function<*>, third: Function<*>, fourth: Any?, variant: Int) :
        this(variant, null, first, second, third, fourth)

    suspend fun run(scope: PointerScope) {
        when (variant) {
            0 -> {
                val down = scope.awaitFirstPress(false, PointerPass.Initial)
                scope.trackDragGesture(
                    down,
                    this.owner as DragConfig,
                    this.first as DragStartCallback,
                    this.second as (PointerChange, Float) -> Unit,
                    this.third as () -> Unit,
                    this.fourth as DragStopCallback
                )
            }
            1 -> {
                val onDrag = this.second as (PointerChange, Float) -> Unit
                val down = scope.awaitFirstPress(false)
                // If awaitHorizontalStart returns null, run returns without calling any callback.
                var overSlop = 0f
                // Remembers how far the pointer went past the slop when the drag started
                val start = scope.awaitHorizontalStart(down.id, down.type) { _, over -> overSlop = over }
                    ?: return

                (this.first as (PointerOffset) -> Unit)(PointerOffset(start.position))
                // The first delta is the distance already past the slop, before
                // followHorizontalDrag forwards later changes.
                onDrag(start, overSlop)

                val completed = scope.followHorizontalDrag(start.id, DragForwarder(0, onDrag))
                if (completed) {
                    (this.third as () -> Unit)()
                } else {
                    (this.fourth as () -> Unit)()
                }
            }
            else -> {
                val coroutineScope = this.first as CoroutineScope
                val pressScope = this.fourth as PressScope
                // Started undispatched so reset begins before the press is awaited; its job goes
                // to every launchAfter below.
                val resetJob = coroutineScope.launch(start = CoroutineStart.UNDISPATCHED) { pressScope.reset() }

                val down = scope.awaitFirstPress()
                down.consume()
                val onPress = this.second as PressHandler
                if (onPress !== noPressAction) {
                    coroutineScope.launchAfter(resetJob) { onPress.handle(pressScope, PointerOffset(down.position)) }
                }

                val up = scope.awaitReleaseOrCancel(PointerPass.Main)
                // A null result calls cancel on the press state, and no tap fires.
                if (up == null) {
                    coroutineScope.launchAfter(resetJob) { pressScope.cancel() }
                } else {
                    up.consume()
                    coroutineScope.launchAfter(resetJob) { pressScope.release() }
                    (this.third as TapHandler).onTap(PointerOffset(up.position))
                }
            }
        }
    }
}
