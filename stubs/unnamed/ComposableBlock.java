/*
 * Stand-in for the UI toolkit's composable lambda type (see Composer, ComposableLambda2): a
 * composable body called with (composer, changed) or (argument, composer, changed). A body written
 * for one form answers the other: the argument form passes no argument on.
 */
package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public interface ComposableBlock extends Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object composer, Object changed) {
        return invoke(null, composer, changed);
    }

    @Override
    default Object invoke(Object argument, Object composer, Object changed) {
        return invoke(composer, changed);
    }

    /** Runs the body with one argument (the player controls' spacing), as invoke(argument, composer, changed). */
    default Object invokeWith(Object argument, Composer composer, Integer changed) {
        return invoke(argument, composer, changed);
    }
}
