/*
 * Coroutine builders as the program's compiled state machines call them on kotlinx.coroutines:
 * launch and async in a scope (null context and start take the defaults; the trailing int is the
 * default-argument mask of that form), and withContext for a body that passes its own
 * continuation (typed Object, so that Kotlin state machines can pass themselves).
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Job;

public final class SharedCalls {
    private SharedCalls() {
    }

    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Object block, int mask) {
        return CoroutineLauncher.launch(scope, context, start, block, mask);
    }

    /** Starts block(scope) as a child that yields a value; await gives it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Deferred async(CoroutineScope scope, CoroutineContext context, Object block, int mask) {
        return BuildersKt.async(scope, context != null ? context : EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (Function2) block);
    }

    public static Object withContext(CoroutineContext context, Object block, Object continuation) {
        return CoroutineLauncher.runWithContext(context, block, continuation);
    }

    /** The layout node of a modifier node, for its density (AppTaskCoroutine's marquee). */
    public static MarqueeLayout requireLayoutNode(MarqueeNode node) {
        return new MarqueeLayout(node.density);
    }
}
