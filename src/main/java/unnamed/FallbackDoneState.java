/*
 * Immutable player state that carries a single outcome, with equality, hash and text form all
 * derived only from that outcome.
 */
package unnamed;

public final class FallbackDoneState implements PlayerState2 {
   public final Outcome outcome;

   public FallbackDoneState(Outcome outcome) {
      super();
      // Fails with NullPointerException at construction when outcome is null, so the methods below
      // never see null.
      outcome.getClass();
      this.outcome = outcome;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      }
      if (!(other instanceof FallbackDoneState)) {
         return false;
      }

      FallbackDoneState state = (FallbackDoneState) other;
      if (!Objects2.areEqual(this.outcome, state.outcome)) {
         return false;
      }

      return true;
   }

   @Override
   public final int hashCode() {
      return this.outcome.hashCode();
   }

   @Override
   public final String toString() {
      return "FallbackDone(outcome=" + this.outcome + ")";
   }
}
