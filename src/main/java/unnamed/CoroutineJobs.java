/*
 * Job helpers over a coroutine context, as the program's compiled bodies call them on
 * kotlinx.coroutines: the context's job, a completion handler on it, and cancelling it.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class CoroutineJobs {
    private CoroutineJobs() {
    }

    public static Job getJob(CoroutineContext context) {
        return JobKt.getJob(context);
    }

    /** Runs handler with the cause when the job completes (or, with onCancelling, starts to cancel). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static DisposableHandle invokeOnCompletion(Job job, boolean onCancelling, Object handler) {
        return job.invokeOnCompletion(onCancelling, true, (Function1) handler);
    }

    public static void cancel(CoroutineContext context, java.util.concurrent.CancellationException cause) {
        JobKt.cancel(context, cause);
    }
}
