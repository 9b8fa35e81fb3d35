/*
 * Runs one of three suspend routines over a given scope, chosen by variant. Variant 0 emits a
 * job's child jobs. Variant 1 counts taps into the shared settings and dispatches single, repeat
 * or multi taps. Any other variant turns a pointer press into a focus request plus a press action.
 * The routines use only the constructor fields, so invoke is the single entry point.
 */
package unnamed

import unnamed.ObjectList as NodeStack

internal class NodeSearchCoroutine(
    private val variant: Int,
    private val settings: Settings2?,
    private val session: PlayerSession?,
    private val drag: Any?,
) {
    /**
     * Fixes variant 1 and supplies the settings and session that the tap counter dereferences with
     * !!.
     */
    constructor(settings: Settings2, session: PlayerSession, drag: TaskHolder?) : this(1, settings, session, drag)

    /**
     * Leaves settings and session null, so the variant passed here must be one whose routine never
     * reads them.
     */
    constructor(target: Any?, variant: Int) : this(variant, null, null, target)

    /**
     * The scope's runtime type must match the variant: ChildScope for 0 and PointerScope
     * otherwise, or the cast throws.
     */
    suspend operator fun invoke(scope: Any) {
        when (variant) {
            0 -> (scope as ChildScope).emitChildren(drag as JobCore)
            1 -> (scope as PointerScope).countTaps(settings!!, session!!, drag as TaskHolder?)
            else -> (scope as PointerScope).focusOnTap(drag as TapFocusNode)
        }
    }

    // Emits the child job of every child handle attached to the job's state.
    private suspend fun ChildScope.emitChildren(job: JobCore) {
        // A state that is itself a ChildHandle is the single-child case and is emitted without
        // walking any list.
        val state = JobCore.stateUpdater.get(job)
        if (state is ChildHandle) {
            emit(state.childJob)
            return
        }
        // Any other non-incomplete state, or an incomplete one with no list, emits nothing.
        if (state !is IncompleteState) return
        val list = state.list ?: return
        // The list acts as its own sentinel, so walking from its first node until it comes back
        // round visits each node once.
        var node = LinkedNode.nextUpdater.get(list) as LinkedNode
        while (node != list) {
            if (node is ChildHandle) emit(node.childJob)
            node = node.nextNode
        }
    }

    /**
     * Reads and writes tracker.tapCount and tracker.lastDown across calls, so the count depends on
     * the press seen by the previous call.
     */
    private suspend fun PointerScope.countTaps(tracker: Settings2, handler: PlayerSession, press: TaskHolder?) {
        val event = awaitTapEvent()
        val config = tracker.viewConfig
        val previous = tracker.lastDown
        val first = event.changes[0]
        // A press close enough in time and space to the previous one continues the tap count
        if (previous != null && first.uptime - previous.uptime < config.doubleTapTimeout()) {
            val slop = slopForType(config, previous.type)
            if ((previous.position - first.position).distance() < slop) {
                tracker.tapCount++
            } else {
                tracker.tapCount = 1
            }
        } else {
            tracker.tapCount = 1
        }
        // Stored only after the comparison, so the next call measures against this press.
        tracker.lastDown = first
        val matches = matchesPress(event)
        // The multi-tap path needs a match, one of the 0x21 flag bits and no consumed change. It
        // returns before the single and repeat path.
        if (matches && (event.flags and 0x21) != 0 && event.changes.none { it.isConsumed() }) {
            dispatchMultiTap(handler, tracker, event)
            return
        }
        // A matching event that fails the flag or consumption test falls through here and
        // dispatches nothing.
        if (!matches) {
            if (press != null) {
                val count = tracker.tapCount
                if (count == 1) {
                    dispatchSingleTap(press, event)
                } else {
                    dispatchRepeatTap(press, event, count)
                }
            }
        }
    }

    private suspend fun PointerScope.focusOnTap(target: TapFocusNode) {
        val down = awaitFirstPress(true, PointerPass.Initial)
        // Only down types 3 and 4 are handled; any other type ends the routine at once.
        if (down.type != 3 && down.type != 4) return
        val bounds = owner.boundsSize
        val inBounds = down.position.x >= 0f && down.position.x < bounds.width &&
            down.position.y >= 0f && down.position.y < bounds.height
        // A down outside the bounds is followed on the main pass unless skipFocus is set.
        // Otherwise the initial pass is used.
        val pass = if (!target.skipFocus && !inBounds) PointerPass.Main else PointerPass.Initial

        var change: PointerChange?
        while (true) {
            val event = awaitEvent(pass)
            change = event.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed }
            // A lift, a missing pointer, a timeout or an event of kind 2 clears change. This ends
            // the routine without focus or action.
            if (change == null || change.uptime - down.uptime >= viewConfig().tapTimeout() || event.type == 2) {
                change = null
                break
            }
            // Only this exit keeps change non-null, once the pointer has moved past touch slop.
            if ((change.position - down.position).distance() > viewConfig().touchSlop()) break
        }
        if (change == null) return

        if (!target.skipFocus) {
            // If no focus node is reached from the node itself, the first focusable descendant is
            // tried.
            if (!requestFocusIn(target.node)) {
                focusFirstChild(target.node)
            }
        }
        target.pressAction.perform()
        change.consume()
        // Consume the rest of the gesture for the same pointer
        while (true) {
            val event = awaitEvent(PointerPass.Initial)
            // Stops at the first event that has no unconsumed pressed change for the same pointer.
            val next = event.changes.firstOrNull { !it.isConsumed && it.id == down.id && it.pressed } ?: break
            next.consume()
        }
    }

    // Requests focus on the first focus node found in the node itself or its delegates (kind 0x400).
    private fun requestFocusIn(start: ChainNode?): Boolean {
        var node = start
        var pending: NodeStack? = null
        while (node != null) {
            if (node is FocusNode) {
                node.requestFocus(7)
                return true
            }
            if ((node.kindSet and 0x400) != 0 && node is DelegatingNode) {
                var matched = 0
                var delegate = node.delegate
                while (delegate != null) {
                    if ((delegate.kindSet and 0x400) != 0) {
                        matched++
                        if (matched == 1) {
                            node = delegate
                        } else {
                            if (pending == null) {
                                pending = NodeStack(arrayOfNulls<ChainNode>(16))
                            }
                            if (node != null) {
                                pending.add(node)
                                node = null
                            }
                            pending.add(delegate)
                        }
                    }
                    delegate = delegate.child
                }
                // With a single match, node already holds that delegate, so the pop is skipped.
                if (matched == 1) continue
            }
            // A branch with no FocusNode and zero or several matches resumes from the pending
            // stack.
            node = popNode(pending)
        }
        return false
    }

    // Walks the descendants and requests focus on the first focusable one.
    private fun focusFirstChild(self: ChainNode) {
        if (!self.isAttached) {
            throwIllegalState("visitChildren called on an unattached node")
        }
        val stack = NodeStack(arrayOfNulls<ChainNode>(16))
        // Starts from self.child, or from the children that addChildNodes pushes when there is no
        // child.
        val child = self.child
        if (child == null) {
            addChildNodes(stack, self)
        } else {
            stack.add(child)
        }
        while (stack.size != 0) {
            val popped = stack.removeAt(stack.size - 1)
            // Only when childKindSet has bit 0x400 is the chain under popped searched instead of
            // expanded. A failed requestFocusIn moves on to the next stacked node.
            if ((popped.childKindSet and 0x400) == 0) {
                addChildNodes(stack, popped)
                continue
            }
            var current: ChainNode? = popped
            while (current != null) {
                if ((current.kindSet and 0x400) != 0) {
                    if (requestFocusIn(current)) return
                    break
                }
                current = current.child
            }
        }
    }
}
