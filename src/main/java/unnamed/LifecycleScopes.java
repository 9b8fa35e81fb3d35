/*
 * A lifecycle's coroutine scope (androidx's own, as its lifecycleScope makes it): AacUiUtil's
 * getOrCreateScope builds and registers it under its own names; Java reaches the scope's class,
 * which the library keeps internal to Kotlin callers.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import kotlin.coroutines.CoroutineContext;

public final class LifecycleScopes {
    private LifecycleScopes() {
    }

    /** A scope of lifecycle with context, not yet watching the lifecycle. */
    public static LifecycleCoroutineScope create(Lifecycle lifecycle, CoroutineContext context) {
        return new LifecycleCoroutineScopeImpl(lifecycle, context);
    }

    /** The scope watches its lifecycle from now (cancelled once it is destroyed), or is cancelled if already destroyed. */
    public static void register(LifecycleCoroutineScope scope) {
        ((LifecycleCoroutineScopeImpl) scope).register();
    }
}
