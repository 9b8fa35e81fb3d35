/*
 * Holds the locals of a suspended consumeChannel call. On resume it stores the result, sets
 * label's sign bit and re-enters consumeChannel with itself as the continuation.
 */
package unnamed;

import kotlinx.coroutines.Job;

import kotlin.coroutines.Continuation;

public final class ConsumeChannelContinuation extends ContinuationFrame {
    public FetchGroup state;
    public Channel channel;
    public Job job;
    public boolean hasStarted;
    public Object result;
    public int label;

    public ConsumeChannelContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PlayerUtils.consumeChannel(null, null, false, this);
    }
}
