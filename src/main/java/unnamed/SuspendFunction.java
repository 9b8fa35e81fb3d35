/*
 * A suspend lambda of one argument in its compiled form: invoke(argument, continuation).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface SuspendFunction extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object value, Object continuation);
}
