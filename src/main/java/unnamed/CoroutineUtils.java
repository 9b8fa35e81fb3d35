/*
 * Coroutine helpers the program calls on kotlinx.coroutines: launching in a scope, blocking a
 * plain thread on a suspend lambda, awaiting several deferred results, and the context of a
 * child coroutine.
 */
package unnamed;

import java.util.Collection;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.AwaitKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class CoroutineUtils {
    private CoroutineUtils() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    public static Job launchJob(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    /** Runs block on this thread's own event loop until it completes, and returns its result. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object runBlocking(Object block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (Function2) block);
    }

    /** The results of all the deferred values, in order; the first failure fails the wait. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Object awaitAll(Collection jobs, Object continuation) {
        return AwaitKt.awaitAll((Collection<Deferred<Object>>) jobs, (Continuation<? super java.util.List<? extends Object>>) continuation);
    }

    /** The context of a coroutine started in scope with the extra context. */
    public static CoroutineContext newContext(CoroutineScope scope, CoroutineContext context) {
        return CoroutineContextKt.newCoroutineContext(scope, context);
    }

    /** A scope of its own over the context (a job is added when the context has none). */
    public static CoroutineScope newScope(CoroutineContext context) {
        return kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(context);
    }

    /** Cancels the scope's job and so every coroutine started in it. */
    public static void cancelScope(CoroutineScope scope, java.util.concurrent.CancellationException cause) {
        kotlinx.coroutines.CoroutineScopeKt.cancel(scope, cause);
    }

    public static long keyOf(int nativeKeyCode) {
        return CoroutineLauncher.keyOf(nativeKeyCode);
    }

    /** A rectangle rounded to whole pixels (the toolkit's roundToIntRect). */
    public static IntBounds toIntBounds(Bounds bounds) {
        return new IntBounds(Math.round(bounds.left), Math.round(bounds.top), Math.round(bounds.right), Math.round(bounds.bottom));
    }

    /** A step request's entries up to end (the stand-in's request holds them all). */
    public static java.util.List sliceEntries(StepRequest request, Object from, int end, Object mask) {
        return new java.util.ArrayList<>(request.entries.subList(0, Math.max(0, Math.min(end, request.entries.size()))));
    }

    /** The frame clock of a coroutine context (FrameClocks), as ImmersiveModeCoroutine's frame wait names it. */
    public static FrameClocks.Clock frameClockOf(CoroutineContext context) {
        return FrameClocks.monotonicFrameClock(context);
    }
}
