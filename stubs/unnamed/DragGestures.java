/*
 * Stand-in for the UI toolkit's drag detector in its compiled form (called with its continuation):
 * it waits for drags until cancelled. No pointer reaches the TV stand-in, so its start, end, cancel
 * and delta handlers are never called.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class DragGestures {
    private DragGestures() {
    }

    public static Object detectDrags(Object scope, Object onStart, Object onEnd, Object onCancel, Object onDrag,
            Continuation continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation(continuation);
    }
}

/** The toolkit's gesture loop (a block run for each gesture), compiled form: it waits until cancelled. */
final class GestureLoops {
    private GestureLoops() {
    }

    static Object runGestureLoop(Object block, Continuation continuation) {
        return kotlinx.coroutines.DelayKt.awaitCancellation(continuation);
    }
}
