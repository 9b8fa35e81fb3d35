/*
 * The base of the program's suspend state machines in their compiled form: a continuation that,
 * when resumed, runs invokeSuspend with the result and hands the outcome to its completion once
 * it no longer suspends. A resume that comes on another thread than the context's dispatcher
 * wants is dispatched there first, so a body always continues where it began. Chains of these
 * continuations complete in a loop rather than by recursion.
 */
package unnamed;

import java.io.Serializable;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.CoroutineDispatcher;

public abstract class ContinuationImpl implements Continuation<Object>, Serializable {
    /** The continuation that gets this body's outcome. */
    public final Continuation<Object> completion;
    private final CoroutineContext context;

    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation<?> completion) {
        this.completion = (Continuation<Object>) completion;
        this.context = completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public ContinuationImpl(Continuation<?> completion, CoroutineContext context) {
        this.completion = (Continuation<Object>) completion;
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }

    /** Runs the body from its saved label; returns the outcome or COROUTINE_SUSPENDED. */
    public abstract Object invokeSuspend(Object result);

    /** A fresh copy of this body for a new run (suspend lambdas). */
    public Continuation<Object> create(Continuation<Object> completion) {
        throw new UnsupportedOperationException("create(Continuation) has not been overridden");
    }

    public Continuation<Object> create(Continuation<Object> completion, Object value) {
        throw new UnsupportedOperationException("create(Continuation, Object) has not been overridden");
    }

    @Override
    public final void resumeWith(Object result) {
        CoroutineContext ctx = getContext();
        Object interceptor = ctx.get(ContinuationInterceptor.Key);
        if (interceptor instanceof CoroutineDispatcher) {
            CoroutineDispatcher dispatcher = (CoroutineDispatcher) interceptor;
            if (dispatcher.isDispatchNeeded(ctx)) {
                dispatcher.dispatch(ctx, () -> resumeHere(result));
                return;
            }
        }
        resumeHere(result);
    }

    private void resumeHere(Object result) {
        ContinuationImpl current = this;
        Object param = result;
        while (true) {
            Continuation<Object> next = current.completion;
            Object outcome;
            try {
                outcome = current.invokeSuspend(param);
                if (outcome == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return;
                }
            } catch (Throwable e) {
                outcome = ResultKt.createFailure(e);
            }
            if (next instanceof ContinuationImpl) {
                current = (ContinuationImpl) next;
                param = outcome;
            } else {
                if (next != null) {
                    next.resumeWith(outcome);
                } else if (outcome instanceof kotlin.Result.Failure) {
                    Throwable error = ((kotlin.Result.Failure) outcome).exception;
                    Thread thread = Thread.currentThread();
                    thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
                }
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "Continuation at " + getClass().getName();
    }
}
