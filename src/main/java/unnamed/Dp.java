/*
 * Wraps a float dimension in which NaN means unspecified, with static helpers that work on raw
 * floats. compareTo and toString go through those helpers.
 */
package unnamed;

public final class Dp implements Comparable {
   public final float value;

   public Dp(float value) {
      this.value = value;
   }

   public static final Dp box_impl(float value) {
      return new Dp(value);
   }

   // Unspecified (NaN) values compare as equal to anything.
   public static int compareValues(float first, float second) {
      // compareValues(NaN, 3f) is 0, so an unspecified value is neither smaller nor larger than
      // anything.
      if (!Float.isNaN(first) && !Float.isNaN(second)) {
         return Float.compare(first, second);
      }

      return 0;
   }

   /**
    * Float.compare counts NaN as equal to NaN, and 0.0f as different from -0.0f.
    */
   public static final boolean equalValues(float first, float second) {
      return Float.compare(first, second) == 0;
   }

   public static String toDisplayString(float value) {
      String text;
      if (Float.isNaN(value)) {
         text = "Dp.Unspecified";
      } else {
         StringBuilder builder = new StringBuilder();
         // For 4f this gives "4.0.dp", because the float prints as "4.0".
         builder.append(value);
         builder.append(".dp");
         text = builder.toString();
      }

      return text;
   }

   /** The boxed value (the player screens' name for box_impl). */
   public static Dp of(float value) {
      return new Dp(value);
   }

   /** equalValues under the player screens' name. */
   public static boolean same(float first, float second) {
      return equalValues(first, second);
   }

   /** compareValues under the player screens' name. */
   public static int compare(float first, float second) {
      return compareValues(first, second);
   }

   public final float unbox() {
      return this.value;
   }

   public final float floatValue() {
      return this.value;
   }

   @Override
   public final int compareTo(Object other) {
      return compareValues(this.value, ((Dp)other).value);
   }

   public final float getValue() {
      return this.value;
   }

   @Override
   public final boolean equals(Object other) {
      // equals matches equalValues, and hashCode uses Float.hashCode, which keeps them consistent
      // for NaN and for signed zero.
      if (other instanceof Dp) {
         if (Float.compare(this.value, ((Dp)other).value) == 0) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      return Float.hashCode(this.value);
   }

   @Override
   public final String toString() {
      return toDisplayString(this.value);
   }
}
