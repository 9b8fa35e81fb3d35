/*
 * A callback with no argument: the program's zero-argument lambdas. Kotlin callers call it as a function.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public interface Action extends Function0<Object>, CallableBase {
    @Override
    Object invoke();
}
