/*
 * Stores the resumed result and sets label's sign bit before re-entering
 * WaveformSyncProcessor.runSync with this object.
 */
package unnamed;

public final class FunctionContinuation extends ContinuationImpl {
   public java.lang.Object result;
   public int label;
   public final WaveformSyncProcessor owner;

   public FunctionContinuation(WaveformSyncProcessor owner, ContinuationImpl completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final java.lang.Object invokeSuspend(java.lang.Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return WaveformSyncProcessor.runSync(this.owner, null, null, this);
   }
}
