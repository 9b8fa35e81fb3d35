/*
 * Coroutine that forwards channel operations (iteration, resume, await, select, result) to a
 * single ActionRunner2 and ties the coroutine's lifecycle to that runner. Normal completion closes
 * the runner, cancellation cancels it, and failures close it or go to the context's uncaught
 * handler. registerHandler lets at most one close handler be stored or run.
 */
package unnamed;

import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.channels.Channel;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class CompletionHandlerHolder extends CoroutineBase implements fw, Channel {

    public final ActionRunner2 runner;

    @Override
    public final RunnerIterator iterator() {
        ActionRunner2 dispatchControl = this.runner;
        dispatchControl.getClass();
        return new RunnerIterator(dispatchControl);
    }

    public CompletionHandlerHolder(CoroutineContext coroutineContext, ActionRunner2 dispatchControl) {
        super(coroutineContext, true);
        this.runner = dispatchControl;
    }

    @Override
    public final void handleException(Throwable th, boolean handled) {
        // If the runner does not close with th and nothing else handled the exception, it is
        // reported through the context's uncaught handler, so the failure is not silently dropped.
        if (!this.runner.closeOrCancel(th, false) && !handled) {
            Composer2.handleUncaught(this.context, th);
        }
    }

    @Override
    public final Object tryResume(Object obj) {
        return this.runner.tryResume(obj);
    }

    @Override
    public final void completeResume(Object obj) {
        Unit unit = (Unit) obj;
        // On normal completion the runner is closed without a cause.
        Dispatchers2.close(this.runner);
    }

    @Override
    public final Object awaitResult(Continuation continuation) {
        return this.runner.awaitResult(continuation);
    }

    /**
     * First tries to store the handler in an empty slot, retrying only while the slot is still
     * null. If the runner is already closed, it swaps CLOSED for INVOKED and runs the handler at
     * once. Either way, at most one handler is ever stored or run.
     */
    public final void registerHandler(Callback3 handler) {
        ActionRunner2 dispatchControl = this.runner;
        dispatchControl.getClass();
        AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = ActionRunner2.HANDLER;
        do {
            if (atomicReferenceFieldUpdater.compareAndSet(dispatchControl, null, handler)) {
                return;
            }
        } while (atomicReferenceFieldUpdater.get(dispatchControl) == null);
        Object current;
        while (true) {
            current = atomicReferenceFieldUpdater.get(dispatchControl);
            ClosedMarker closed = HandlerMarkers.CLOSED;
            if (current != closed) {
                break;
            }
            ClosedMarker invoked = HandlerMarkers.INVOKED;
            // Already closed: claim the marker and invoke the handler right away
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(dispatchControl, closed, invoked)) {
                    handler.invoke(dispatchControl.closeCause());
                    return;
                }
            } while (atomicReferenceFieldUpdater.get(dispatchControl) == closed);
        }
        // INVOKED means an earlier handler has already been run, so this one is rejected. Any
        // other value is a handler that is still registered, which leads to the illegal-state
        // error.
        if (current == HandlerMarkers.INVOKED) {
            Logger2.illegalState("Another handler was already registered and successfully invoked");
            return;
        }
        IteratorErrors.illegalState(current, "Another handler is already registered: ");
    }

    @Override
    public final Object selectClause(ParallelFetchContinuation clause) {
        ActionRunner2 dispatchControl = this.runner;
        dispatchControl.getClass();
        return ActionRunner2.selectClauseOf(dispatchControl, clause);
    }

    @Override
    public final Object tryResumeWith(Continuation continuation, Object obj) {
        return this.runner.tryResumeWith(continuation, obj);
    }

    @Override
    public final void cancelInternal(CancellationException cancellationException) {
        // The runner is cancelled before the job, so channel users see the cancellation as the
        // coroutine winds down.
        this.runner.closeOrCancel(cancellationException, true);
        cancelWith(cancellationException);
    }

    @Override
    public final Object getResult() {
        return this.runner.getResult();
    }

    @Override
    public final void cancel(CancellationException cause) {
        CancellationException cancellationException;
        Object obj = uj1.n.get(this);
        // Returns at once if the job has already failed or is already cancelling, so repeated
        // calls have no further effect.
        if ((obj instanceof FailedState) || ((obj instanceof RequestState2) && ((RequestState2) obj).isCancelling())) {
            return;
        }
        if (cause == null) {
            // When no cause is given, an mj1 carrying cancellationMessage() and this job is
            // created instead.
            cancellationException = new mj1(cancellationMessage(), null, this);
        } else {
            cancellationException = cause;
        }
        cancelInternal(cancellationException);
    }
}
