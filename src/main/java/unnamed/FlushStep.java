/*
 * Shared step, built with 0 ints, 0 objects and flags 3, whose only action is out.d(). All other
 * arguments are ignored.
 */
package unnamed;

public final class FlushStep extends BaseModifier {
   public static final FlushStep INSTANCE = new FlushStep(0, 0, 3);

   public FlushStep(int ints, int objects, int flags) {
      super(ints, objects, flags);
   }

   @Override
   public final void a(StepContext ctx, StepSink out, StepRequest in, fn3 toClose, StepOptions optionsToClose) {
      out.d();
   }
}
