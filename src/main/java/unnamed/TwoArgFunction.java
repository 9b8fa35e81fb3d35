/*
 * A lambda of two arguments (for a suspend lambda of none: receiver or scope, continuation).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface TwoArgFunction extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
