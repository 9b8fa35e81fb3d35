/*
 * A fixed measure result: it holds a size, a map of alignment lines and a placement block.
 */
package unnamed;

import java.util.Map;

public final class EdgeBounds implements MeasureOutcome {
   public final int width;
   public final int height;
   public final Map lines;
   public final ComposableFunction placement;

   public EdgeBounds(int width, int height, Map lines, ComposableFunction placement) {
      this.width = width;
      this.height = height;
      this.lines = lines;
      this.placement = placement;
   }

   @Override
   public final void place() {
   }

   @Override
   public final Map lines() {
      return this.lines;
   }

   @Override
   public final BiCallback extraBlock() {
      return null;
   }

   @Override
   public final int height() {
      return this.height;
   }

   @Override
   public final ComposableFunction placementBlock() {
      return this.placement;
   }

   @Override
   public final ComposableFunction rulerBlock() {
      return null;
   }

   @Override
   public final int width() {
      return this.width;
   }
}
