/*
 * A small action chosen by kind over one target (a Callback). execute, and invoke, run the target
 * when it is an action (a Runnable or a no-argument function); the kinds other files build (7, 21,
 * 24) add their bodies where those files come in.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class Mapper implements Callback {
    public final int kind;
    public final Object target;

    public Mapper(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object invoke() {
        execute();
        return kotlin.Unit.INSTANCE;
    }

    public void execute() {
        if (target instanceof Runnable) {
            ((Runnable) target).run();
        } else if (target instanceof Function0) {
            ((Function0<?>) target).invoke();
        }
    }
}
