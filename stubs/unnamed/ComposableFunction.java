/*
 * Stand-in (see Composer): a function object of one argument, the shape that many composable
 * helpers and callbacks of the screens take: the app's one-argument callback (ValueCallback) under
 * the name some files give it, so that one passes where the other is read.
 */
package unnamed;

public interface ComposableFunction extends ValueCallback {
    @Override
    Object invoke(Object arg);
}
