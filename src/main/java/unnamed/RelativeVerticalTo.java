/*
 * Path command value holding a single vertical offset dy, with equality, hashing and text form
 * based on dy alone.
 */
package unnamed;

public final class RelativeVerticalTo extends PathCommand {
   public final float dy;

   public RelativeVerticalTo(float dy) {
      super(3);
      this.dy = dy;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RelativeVerticalTo)) {
         return false;
      } else {
         // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which matches
         // floatToIntBits in hashCode.
         return Float.compare(this.dy, ((RelativeVerticalTo)other).dy) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.dy);
   }

   @Override
   public final String toString() {
      return "RelativeVerticalTo(dy=" + this.dy + ")";
   }
}
