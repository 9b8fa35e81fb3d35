/*
 * Wraps a value supplied under a AsyncImageStateFactory key together with its optional and required flags and the
 * accessor and scope it came with. isPending starts true and is the only mutable field.
 */
package unnamed;

public final class ProvidedValue implements ProvidedEntry {
   public final AsyncImageStateFactory key;
   public final boolean isOptional;
   public boolean isPending;
   public final EqualityPolicy accessor;
   public final ValueCallback scope;
   public final boolean isRequired;
   public final Object value;

   public ProvidedValue(AsyncImageStateFactory key, Object value, boolean isOptional, EqualityPolicy accessor, ValueCallback scope, boolean isRequired) {
      super();
      this.key = key;
      this.isOptional = isOptional;
      this.accessor = accessor;
      this.scope = scope;
      this.isRequired = isRequired;
      this.value = value;
      this.isPending = true;
   }

   public final Object getValue() {
      // An optional entry always reads as null, even when a value was stored. Otherwise a null
      // value is an error: ErrorHelpers.throwIllegalState throws with the message.
      if (this.isOptional) {
         return null;
      } else {
         Object value = this.value;
         if (value != null) {
            return value;
         } else {
            ErrorHelpers.throwIllegalState("Unexpected form of a provided value");
            return null;
         }
      }
   }
}
