/*
 * Immutable pair of two nullable objects, compared slot by slot with Objects.equals and printed as
 * Pair{first second}.
 */
package unnamed;

import java.util.Objects;

public final class ObjectPair2 {
   public final Object first;
   public final Object second;

   public ObjectPair2(Object first, Object second) {
      this.first = first;
      this.second = second;
   }

   @Override
   public final boolean equals(Object obj) {
      // A null argument or any non-pair gives false.
      if (!(obj instanceof ObjectPair2)) {
         return false;
      } else {
         ObjectPair2 other = (ObjectPair2)obj;
         Object otherFirst = other.first;
         Object ownFirst = this.first;
         return Objects.equals(otherFirst, ownFirst) && Objects.equals(other.second, this.second);
      }
   }

   @Override
   public final int hashCode() {
      Object value = this.first;
      int secondHash = 0;
      int firstHash;
      if (value == null) {
         firstHash = 0;
      } else {
         firstHash = value.hashCode();
      }

      value = this.second;
      if (value != null) {
         secondHash = value.hashCode();
      }

      // Null slots hash as 0 and the two hashes are XORed. So (x, y) and (y, x) share a hash, and
      // any pair whose two hashes are equal hashes to 0.
      return firstHash ^ secondHash;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Pair{");
      builder.append(this.first);
      builder.append(" ");
      builder.append(this.second);
      builder.append("}");
      return builder.toString();
   }
}
