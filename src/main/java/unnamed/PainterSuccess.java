/*
 * A value object pairing a UiState painter with an ImageSuccess result. The painter is returned as the
 * policy from createPolicy, and both fields take part in equality, hashing and the printed form.
 */
package unnamed;

public final class PainterSuccess extends LayoutPolicyProvider {
   public final UiState painter;
   public final ImageSuccess result;

   public PainterSuccess(UiState painter, ImageSuccess result) {
      super();
      this.painter = painter;
      this.result = result;
   }

   @Override
   public final UiState createPolicy() {
      return this.painter;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PainterSuccess) {
            PainterSuccess success = (PainterSuccess)other;
            if (this.painter.equals(success.painter) && this.result.equals(success.result)) {
               return true;
            }

            return false;
         } else {
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      // Combines both hashes with the usual multiplier 31, so instances equal under equals hash
      // alike. For example, a painter hash of 2 and a result hash of 5 give 2 * 31 + 5 = 67.
      return this.painter.hashCode() * 31 + this.result.hashCode();
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append("Success(painter=");
      builder.append(this.painter);
      builder.append(", result=");
      builder.append(this.result);
      builder.append(')');
      return builder.toString();
   }
}
