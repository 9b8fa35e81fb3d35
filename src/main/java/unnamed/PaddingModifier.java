/*
 * Modifier whose execute extends the timing context horizontally from its minWidth, with a case-5
 * CaseCallback over the bounds, and then calls growI.
 */
package unnamed;

public final class PaddingModifier extends BaseModifier {
   public static final PaddingModifier DEFAULT = new PaddingModifier(0, 0, 3);

   public PaddingModifier(int left, int top, int right) {
      super(left, top, right);
   }

   @Override
   public final void execute(ElementRenderContext context, Renderer renderer, TimingContext timing, MutableBounds bounds, Insets padding) {
      timing.extendHorizontal(timing.minWidth, new CaseCallback(5, bounds));
      timing.growI();
   }
}
