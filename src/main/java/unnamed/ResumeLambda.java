/*
 * Coroutine-style lambdas whose invoke takes a Continuation, builds a fresh instance with arity 1
 * and a label taken from this one, and runs invokeSuspend with Unit. Every label's body only
 * passes the incoming result to throwIfFailure and then returns Unit, so the label decides nothing
 * beyond which case runs.
 */
package unnamed;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

/**
 * Suspend lambdas whose bodies only rethrow a failed result.
 */
public final class ResumeLambda extends SuspendLambda implements ValueCallback {
    public final int label;
    public ResumeLambda(int arity, Continuation c, int label) { super(arity, c); this.label = label; }

    /**
     * Labels 0 to 11 are copied exactly, and every other value falls to the default branch and
     * becomes 12. For example, label 20 produces an instance with label 12.
     */
    @Override public final Object invoke(Object o) {
        Unit u = Unit.INSTANCE;
        Continuation c = (Continuation) o;
        switch (label) {
            case 0: new ResumeLambda(1, c, 0).invokeSuspend(u); break;
            case 1: new ResumeLambda(1, c, 1).invokeSuspend(u); break;
            case 2: new ResumeLambda(1, c, 2).invokeSuspend(u); break;
            case 3: new ResumeLambda(1, c, 3).invokeSuspend(u); break;
            case 4: new ResumeLambda(1, c, 4).invokeSuspend(u); break;
            case 5: new ResumeLambda(1, c, 5).invokeSuspend(u); break;
            case 6: new ResumeLambda(1, c, 6).invokeSuspend(u); break;
            case 7: new ResumeLambda(1, c, 7).invokeSuspend(u); break;
            case 8: new ResumeLambda(1, c, 8).invokeSuspend(u); break;
            case 9: new ResumeLambda(1, c, 9).invokeSuspend(u); break;
            case 10: new ResumeLambda(1, c, 10).invokeSuspend(u); break;
            case 11: new ResumeLambda(1, c, 11).invokeSuspend(u); break;
            default: new ResumeLambda(1, c, 12).invokeSuspend(u); break;
        }
        // The value of invokeSuspend is discarded and Unit is returned. Anything thrown by
        // throwIfFailure propagates out of invoke.
        return u;
    }

    /**
     * r is the value the lambda resumes with. Each case passes it to throwIfFailure and returns
     * Unit when that call completes normally.
     */
    @Override public final Object invokeSuspend(Object r) {
        Unit unit = Unit.INSTANCE;
        switch (label) {
            case 0:
                KotlinRuntime.throwOnFailure(r);
                return unit;
            case 1:
                KotlinRuntime.throwOnFailure(r);
                return unit;
            case 2:
                KotlinRuntime.throwOnFailure(r);
                return unit;
            case 3:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 4:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 5:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 6:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 7:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 8:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 9:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 10:
                KotlinRuntime.throwOnFailure(r); return unit;
            case 11:
                KotlinRuntime.throwOnFailure(r); return unit;
            default:
                KotlinRuntime.throwOnFailure(r); return unit;
        }
    }
}
