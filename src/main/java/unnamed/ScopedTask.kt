/*
 * Runs one of three handlers on each value it receives, casting its four untyped fields
 * differently in each mode. Mode 0 replaces the running child job, and mode 1 clears or updates a
 * lifecycle state. Every other mode counts input events and copies the counts into an input state
 * as flags.
 */
package unnamed

import kotlinx.coroutines.Job

import kotlinx.coroutines.CoroutineScope

class ScopedTask(
    val opMode: Any,
    val shared: Any,
    val child: Any,
    val started: Any,
    val mode: Int,
) : FunctionWithReceiver5<Any?, Any?, Unit> {
    // mode selects which of the three behaviours handles the value
    override suspend fun run(it: Any?) {
        when (mode) {
            0 -> {
                // the previous child is cancelled and awaited before the next one starts
                ((opMode as StartState).value as Job?)?.let { job ->
                    job.cancel(ScopeCancelException("Child of the scoped flow was cancelled"))
                    job.join()
                }
                // The new job's handle is stored in the StartState, so the next value finds this
                // job and cancels it.
                val job = CoroutineLauncher.startJob(
                    shared as CoroutineScope,
                    null,
                    StartMode.UNDISPATCHED,
                    ScopedBlock(child as ScopeBody, started as FunctionWithReceiver5<Any?, Any?, Unit>, it, null),
                    1,
                )
                (opMode as StartState).value = job
            }
            1 -> {
                val shouldRun = it as Boolean
                val source = child as Player2
                val state = opMode as LifecycleOwner3
                // A false value or a state that is not ready clears the state. Only when both
                // checks pass is it updated with the source's current value and offset.
                if (!shouldRun || !state.isReady()) {
                    CoroutineLauncher.endSession(state)
                } else {
                    CoroutineLauncher.startSession(shared as ReferenceHolder, state, source.current(), started as AccountSession, source.offset)
                }
            }
            else -> {
                val event = it as InputEvent
                val keyboardCount = child as Counter2
                val focusCount = shared as Counter2
                val attachCount = opMode as Counter2
                // Each listed event type moves exactly one counter up or down. Any other event
                // type changes no counter, but the flags are still compared below.
                when (event) {
                    is NodeAttachEvent -> attachCount.value++
                    is NodeDetachEvent -> attachCount.value--
                    is NodeRemoveEvent -> attachCount.value--
                    is OwnerScope -> focusCount.value++
                    is FocusLossEvent -> focusCount.value--
                    is KeyboardShowEvent -> keyboardCount.value++
                    is KeyboardHideEvent -> keyboardCount.value--
                }

                // A flag is true while its counter is positive. For example, two attaches and one
                // detach leave 1, so attached stays true.
                val newIAPC = attachCount.value > 0
                val newITE = focusCount.value > 0
                val newIDE = keyboardCount.value > 0

                val state = started as InputState
                var stateChanged = false
                // Each flag is written only when it differs, so stateChanged records whether any
                // flag flipped.
                if (state.attached != newIAPC) {
                    state.attached = newIAPC
                    stateChanged = true
                }

                if (state.focused != newITE) {
                    state.focused = newITE
                    stateChanged = true
                }

                if (state.keyboardVisible != newIDE) {
                    state.keyboardVisible = newIDE
                    stateChanged = true
                }

                // markChanged runs at most once per event, and only after at least one flip.
                if (true == stateChanged) NodeChanges.markChanged(state)
            }
        }
    }
}
