/*
 * Holds the saved locals of a suspended PlaybackSteps.execute call between resumptions.
 * invokeSuspend stores the resumed result, sets the sign bit of the label word, and calls execute
 * again with null for every other parameter and this object as the last argument.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class StateMachineContinuation extends ContinuationImpl {
   public PendingCall pendingResult;
   public ProgressInfo progress;
   public boolean flag;
   public float snapshot;
   public Object result;
   /**
    * The label word that invokeSuspend ORs with the sign bit.
    */
   public int isDone;
   public Object playerState;
   public Object listener;
   public SourceHandle source;
   public Object cacheResult;
   public Object stateSnapshot;
   public Object controlWord;
   public Object savedItem;
   public Object savedEntry;
   public Object savedValue;
   public ValueHolderRef holder;

   public StateMachineContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks a resumed call so the state machine continues where it left off
      this.isDone |= Integer.MIN_VALUE;
      return PlaybackSteps.execute(null, null, null, null, null, null, null, this);
   }
}
