/*
 * A function of one value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueFunction extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
