/*
 * A callback that takes two values.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiCallback extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
