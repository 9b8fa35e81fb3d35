/*
 * Emits each value by asking the collector to resume the waiting continuation with it, returning
 * the suspended marker when that call suspends and Unit otherwise.
 */
package unnamed;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

public final class FlowEmitter implements FetchGroup {
    public final ResumeTarget collector;

    public FlowEmitter(ResumeChannel resumeChannel) {
        this.collector = resumeChannel;
    }

    @Override
    public final Object emit(Object obj, Continuation continuation) {
        Object objTryResumeWith = this.collector.tryResumeWith(continuation, obj);
        return objTryResumeWith == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? objTryResumeWith : Unit.INSTANCE;
    }
}
