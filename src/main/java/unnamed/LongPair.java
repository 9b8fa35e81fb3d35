/*
 * Immutable pair of two longs with value equality, where both halves must match exactly, and a
 * hash that mixes each long's folded 32-bit value.
 */
package unnamed;

public final class LongPair {
   public static final LongPair ZERO = new LongPair(0L, 0L);
   public final long first;
   public final long second;

   public LongPair(long first, long second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof LongPair) {
            LongPair pair = (LongPair)other;
            if (PackedSize.areEqual(this.first, pair.first) && this.second == pair.second) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      // Each long is XOR-folded into an int and the two are combined as h(first) * 31 + h(second),
      // so the pair (1, 2) hashes to 33.
      return (int)(this.first ^ this.first >>> 32) * 31 + (int)(this.second ^ this.second >>> 32);
   }
}
