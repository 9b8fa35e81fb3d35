/*
 * Saved state of a suspended MusicSourceUi.collectFlow call, holding its pending values and label
 * between resumptions.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/** Continuation state for {@link MusicSourceUi#collectFlow}. */
public final class ComposeSuspendContext extends ContinuationImpl {
    public ComposeFlow pendingValue;
    public PlayerSession pendingMutex;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the top bit of label before re-entering collectFlow with null arguments, so that
        // the call resumes from this continuation's saved fields.
        label |= Integer.MIN_VALUE;
        return MusicSourceUi.collectFlow(null, null, this);
    }

    public ComposeSuspendContext(Continuation completion) {
        super(completion);
    }
}
