/*
 * Float bias that places a value within a span; equality and hashing follow the float's bits.
 */
package unnamed;

public final class VerticalBias extends Alignment {
   public final float bias;

   public VerticalBias(float bias) {
      super(0.0F, bias);
      this.bias = bias;
   }

   /**
    * Scales half of (value - offset) by 1 + bias and rounds. For offset 0 and value 100, a bias of
    * -1 gives 0, 0 gives 50 and 1 gives 100.
    */
   public final int resolveOffset(int offset, int value) {
      return Math.round((1.0F + this.bias) * ((value - offset) / 2.0F));
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof VerticalBias)) {
         return false;
      } else {
         VerticalBias that = (VerticalBias)other;
         return Float.compare(this.bias, that.bias) == 0;
      }
   }

   @Override
   public final int hashCode() {
      return Float.floatToIntBits(this.bias);
   }

   @Override
   public final String toString() {
      return "Vertical(bias=" + this.bias + ')';
   }
}
