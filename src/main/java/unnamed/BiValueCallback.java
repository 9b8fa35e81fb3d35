/*
 * A suspend lambda of one argument in its compiled form: invoke(scope or value, continuation).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiValueCallback extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object value, Object continuation);
}
