/*
 * A callback that takes three values (a composable slot: scope, composer and change flags).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface Action2 extends Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second, Object third);
}
