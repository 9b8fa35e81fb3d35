/*
 * Value wrapper for one long that carries two 32-bit ints, with value equality, a folded hash and
 * "first x second" formatting.
 */
package unnamed;

public final class PackedSize {
   public final long packed;

   public PackedSize(long packed) {
      this.packed = packed;
   }

   public static final boolean areEqual(long first, long second) {
      return first == second;
   }

   // upper 32 bits first, lower 32 bits second
   public static String format(long packed) {
      // For a packed value of (3L << 32) | 4 this yields "3 x 4"; each half is cast to int, so a
      // half at or above 2^31 prints as negative.
      return (int)(packed >> 32) + " x " + (int)(packed & 4294967295L);
   }

   @Override
   public boolean equals(Object other) {
      if (other instanceof PackedSize) {
         long otherPacked = ((PackedSize)other).packed;
         if (this.packed == otherPacked) {
            return true;
         }
      }

      return false;
   }

   @Override
   public int hashCode() {
      long packed = this.packed;
      return (int)(packed ^ packed >>> 32);
   }

   @Override
   public String toString() {
      return format(this.packed);
   }
}
