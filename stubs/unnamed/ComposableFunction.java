/*
 * Stand-in (see Composer): a function object of one argument, the shape that many composable
 * helpers and callbacks of the screens take.
 */
package unnamed;

public interface ComposableFunction extends kotlin.jvm.functions.Function1<Object, Object> {
    @Override
    Object invoke(Object arg);
}
