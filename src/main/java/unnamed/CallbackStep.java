/*
 * Shared step, built with 0 ints, 2 objects and flags 1, that calls a stored callback with a
 * stored argument.
 */
package unnamed;

public final class CallbackStep extends BaseModifier {
   public static final CallbackStep INSTANCE = new CallbackStep(0, 2, 1);

   public CallbackStep(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public final void a(StepContext ctx, StepSink out, StepRequest in, fn3 toClose, StepOptions optionsToClose) {
      // Object slot 0 must hold the ValueCallback callback and slot 1 its y20 argument. Any other type fails
      // the cast.
      ValueCallback callback = (ValueCallback)ctx.f(0);
      y20 argument = (y20)ctx.f(1);
      callback.invoke(argument);
   }
}
