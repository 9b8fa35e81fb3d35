/*
 * A callable of two arguments (a composable body: composer and change flags).
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public interface BiCallable extends Function2<Object, Object, Object> {
    @Override
    Object invoke(Object first, Object second);
}
