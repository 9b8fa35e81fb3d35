/*
 * Wraps a value so that equality and hash code follow the wrapped value.
 */
package unnamed;

public final class Hit implements HitMarker {
   public final Object value;

   public Hit(Object value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      boolean result = true;
      // Identical references are equal at once; otherwise the other object must be a Hit with an
      // equal value. A null value makes hashCode, and equals against another Hit, throw
      // NullPointerException.
      if (this != other) {
         if (other instanceof Hit && this.value.equals(((Hit) other).value)) {
            return result;
         } else {
            result = false;
         }
      }

      return result;
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode();
   }

   @Override
   public final String toString() {
      return "Hit(value=" + this.value + ")";
   }
}
