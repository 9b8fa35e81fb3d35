/*
 * A function of two arguments.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BinaryFunction extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
