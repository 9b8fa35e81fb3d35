/*
 * Stand-in (see Composer): a composable body with a receiver, called as (receiver, composer,
 * changed flags).
 */
package unnamed;

public interface ComposableBodyFunction extends kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    @Override
    Object invoke(Object receiver, Object composer, Object changed);
}
