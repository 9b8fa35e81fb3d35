/*
 * A callback that takes two values (a lambda of two arguments).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface Callback2 extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
