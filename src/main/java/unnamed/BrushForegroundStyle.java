/*
 * Foreground style backed by a brush with an alpha. Its color is always ColorValue.UNSPECIFIED, so
 * the paint information lives only in the brush.
 */
package unnamed;

public final class BrushForegroundStyle implements ForegroundStyle {
   public final BrushData brush;
   public final float alpha;

   public BrushForegroundStyle(BrushData brush, float alpha) {
      this.brush = brush;
      this.alpha = alpha;
   }

   @Override
   public final PaintBrush getBrush() {
      return this.brush;
   }

   @Override
   public final float getAlpha() {
      return this.alpha;
   }

   @Override
   public final long getColor() {
      int marker = ColorValue.MARKER;
      return ColorValue.UNSPECIFIED;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof BrushForegroundStyle)) {
         return false;
      } else {
         BrushForegroundStyle that = (BrushForegroundStyle)other;
         // Two styles are equal when their brushes are equal by Objects2.areEqual and their alphas
         // compare equal with Float.compare.
         return Objects2.areEqual(this.brush, that.brush) && Float.compare(this.alpha, that.alpha) == 0;
      }
   }

   @Override
   public final int hashCode() {
      // Mixes the same two fields as equals, computing brush hash × 31 plus the alpha's bits, so
      // equal styles hash alike.
      int hash = this.brush.hashCode() * 31;
      return Float.floatToIntBits(this.alpha) + hash;
   }

   @Override
   public final ForegroundStyle merge(ForegroundStyle other) {
      return UiHelpers.mergeStyles(this, other);
   }

   @Override
   public final ForegroundStyle takeOrElse(Callback fallback) {
      ForegroundStyle style;
      // The fallback is invoked only when this style equals UnspecifiedForeground.INSTANCE;
      // otherwise this style is returned and the callback never runs.
      style = !this.equals(UnspecifiedForeground.INSTANCE) ? this : (ForegroundStyle)fallback.invoke();
      return style;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("BrushStyle(value=");
      builder.append(this.brush);
      builder.append(", alpha=");
      builder.append(this.alpha);
      builder.append(')');
      return builder.toString();
   }
}
