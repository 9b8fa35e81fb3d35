/*
 * Immutable path segment holding a single x coordinate, compared by value.
 */
package unnamed;

public final class HorizontalTo extends PathCommand {
   public final float x;

   public HorizontalTo(float x) {
      super(3);
      this.x = x;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof HorizontalTo)) {
         return false;
      } else {
         HorizontalTo that = (HorizontalTo)other;
         // Float.compare treats NaN as equal to itself and 0.0 as different from -0.0, which
         // matches the floatToIntBits hash, so equal segments always hash alike.
         return Float.compare(this.x, that.x) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.x);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("HorizontalTo(x=");
      builder.append(this.x);
      builder.append(')');
      return builder.toString();
   }
}
