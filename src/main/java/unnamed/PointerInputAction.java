/*
 * A single pointer-input handler class serves four different gesture setups, chosen by the integer
 * type given at construction. The two captured objects are cast according to that type and passed,
 * with the pointer input scope and continuation, into a coroutine or a dispatch call. Each branch
 * returns the suspension marker unchanged when the work suspends and returns Unit otherwise, so
 * the caller can tell whether to resume later.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class PointerInputAction implements PointerInputEventHandler {
    public final int type;
    // captured values, cast according to type
    public final Object first;
    public final Object second;

    public PointerInputAction(Object settings, int type, Object player) {
        this.type = type;
        this.first = settings;
        this.second = player;
    }

    @Override
    public Object invoke(PointerScope input, Continuation args) {
        int type = this.type;
        Object coroutineSingletons = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        Object unit = Unit.INSTANCE;
        Object runResult = this.first;
        Object continuation;
        // Type 0 runs a chart sync coroutine over settings and player, 1 loads through a
        // dispatcher and feeds a state updater, 2 wires an attempt listener, and any other value
        // builds a toggle over two states.
        switch (type) {
            case 0:
                continuation = BaseCallback.runSuspend(new ChartSyncCoroutine(input, (Settings2) runResult, (Player2) this.second, null, 0), args);
                // The identity comparison with COROUTINE_SUSPENDED follows the suspend-function
                // convention: any other result means the work finished without suspending.
                if (continuation != coroutineSingletons) {
                    return unit;
                }
                return continuation;
            case 1:
                LoadCoroutine loader = new LoadCoroutine((LoadDispatcher) runResult, null, 1);
                continuation = CoroutineRunner.runWithDispatch(input, loader, new StateUpdater((MutableState) this.second, 19), args, 3);
                if (continuation != coroutineSingletons) {
                    return unit;
                }
                return continuation;
            case 2:
                continuation = CoroutineRunner.runWithDispatch(input, null, new AttemptListener(0, (MutableState) runResult, (AttemptCounter) this.second), args, 7);
                if (continuation != coroutineSingletons) {
                    return unit;
                }
                return continuation;
            default:
                continuation = CoroutineRunner.runWithDispatch(input, null, new ToggleAction((MutableState) runResult, (MutableState) this.second, 1), args, 7);
                if (continuation != coroutineSingletons) {
                    return unit;
                }
                return continuation;
        }
    }
}
