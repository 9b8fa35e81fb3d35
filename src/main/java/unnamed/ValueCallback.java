/*
 * A callback that takes one value: the program's one-argument lambdas. Kotlin callers call it as a function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ValueCallback extends Function1<Object, Object> {
    @Override
    Object invoke(Object value);
}
