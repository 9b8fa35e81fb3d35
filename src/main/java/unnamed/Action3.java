/*
 * A step with no argument that the screens keep as a focus or click target: the same kind as
 * Action, with a do-nothing EMPTY and a ShutDown that ends a move, and the static forms the
 * callers use to run one.
 */
package unnamed;

import kotlin.Unit;

public interface Action3 extends Action {
    Action3 EMPTY = () -> Unit.INSTANCE;
    Action3 ShutDown = () -> Unit.INSTANCE;

    /** Runs the step; a null step does nothing. */
    static Object invoke(Action3 action) {
        return action != null ? action.invoke() : Unit.INSTANCE;
    }

    static Object run(Action3 action) {
        return invoke(action);
    }

    /** Runs the step (ConfigResetTask's name: its focus target takes the focus). */
    default Object run() {
        return invoke();
    }

    static Object perform(Action3 action) {
        return invoke(action);
    }

    static Object trigger(Action3 action) {
        return invoke(action);
    }
}
