/*
 * A lambda of three arguments (for a suspend lambda of two: both values, then the continuation).
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ThreeArgFunction extends Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second, Object third);
}
