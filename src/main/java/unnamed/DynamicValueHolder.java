/*
 * A StateReader that ignores its scope and returns the held state's current value. Two holders are
 * equal only when they wrap the same state instance.
 */
package unnamed;

public final class DynamicValueHolder implements StateReader {
   public final StateHolder state;

   public DynamicValueHolder(StateHolder state) {
      this.state = state;
   }

   @Override
   public final Object read(ReadScope scope) {
      return this.state.getValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DynamicValueHolder)) {
         return false;
      } else {
         DynamicValueHolder holder = (DynamicValueHolder)other;
         // Compares by identity, while hashCode uses the state's own hashCode, so equal holders
         // always share a hash.
         return this.state == holder.state;
      }
   }

   @Override
   public final int hashCode() {
      return this.state.hashCode();
   }

   @Override
   public final String toString() {
      return "DynamicValueHolder(state=" + this.state + ')';
   }
}
