/*
 * Wraps a value supplied under a zh3 key together with its optional and required flags and the
 * accessor and scope it came with. isPending starts true and is the only mutable field.
 */
package unnamed;

public final class ProvidedValue {
   public final zh3 key;
   public final boolean isOptional;
   public boolean isPending;
   public final PlatformSingletons accessor;
   public final ValueCallback scope;
   public final boolean isRequired;
   public final Object value;

   public ProvidedValue(zh3 key, Object value, boolean isOptional, PlatformSingletons accessor, ValueCallback scope, boolean isRequired) {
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
      // value is passed with a message to r20.b, and null is returned.
      if (this.isOptional) {
         return null;
      } else {
         Object value = this.value;
         if (value != null) {
            return value;
         } else {
            r20.b("Unexpected form of a provided value");
            CoroutineIntrinsics.c();
            return null;
         }
      }
   }
}
