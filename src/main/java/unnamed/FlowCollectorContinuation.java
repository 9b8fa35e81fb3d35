/*
 * Continuation for the outer scheme's collect. invokeSuspend stores the resumed value in session,
 * sets the sign bit of playbackService to mark a resumption, and calls collect again with this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class FlowCollectorContinuation extends ContinuationImpl {
   public SlotState slot;
   public PendingBlock config;
   public Object session;
   public int playbackService;
   public final ListScrollState outer;

   public FlowCollectorContinuation(ListScrollState outer, Continuation completion) {
      super(completion);
      this.outer = outer;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.session = result;
      this.playbackService |= Integer.MIN_VALUE;
      return this.outer.collect(null, null, this);
   }
}
