/*
 * An integer range with value equality. Every empty range (first greater than last) counts as
 * equal to every other empty range. Non-empty ranges compare by first and last only, so the step
 * does not affect equality or hashing.
 */
package unnamed;

public final class IntRange2 extends SteppedRange {
   public IntRange2(int first, int last, int step) {
      super(first, last, step);
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof IntRange2) {
         // The bounds are compared unless both ranges are empty, so 1..0 equals 5..2. An empty
         // range never equals a non-empty one, because at least one comparison of bounds will
         // fail.
         if (!this.isEmpty() || !((IntRange2) other).isEmpty()) {
            SteppedRange range = (IntRange2) other;
            if (this.first != range.first || this.last != range.last) {
               return false;
            }
         }

         return true;
      }

      return false;
   }

   @Override
   public final int hashCode() {
      // All empty ranges share the hash −1, which keeps hashing consistent with equals. For
      // example, 2..5 hashes to 2 × 31 + 5 = 67.
      if (this.isEmpty()) {
         return -1;
      }

      return this.first * 31 + this.last;
   }

   @Override
   public final boolean isEmpty() {
      return this.first > this.last;
   }

   @Override
   public final String toString() {
      return this.first + ".." + this.last;
   }

   /**
    * The canonical empty range: it has first 1 and last 0.
    */
   public static final IntRange2 EMPTY = new IntRange2(1, 0, 1);
}
