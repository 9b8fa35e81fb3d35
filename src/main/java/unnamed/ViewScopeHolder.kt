/*
 * Serves as a coroutine scope bound to a view and its owner. dispatch builds a session factory and
 * body from itself and runs them through ScopeUtils.runInScope.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner

import android.view.View
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class ViewScopeHolder(
    val view: View,
    @JvmField val owner: ReferenceHolder,
    val scope: CoroutineScope
) : CoroutineScope by scope {
    /**
     * Starts empty; shared with the launcher.
     */
    val pending = AtomicReference<Any?>(null)

    suspend fun dispatch(lifecycleOwner: LifecycleOwner): Nothing {
        val factory = TextInputSessionFactory(lifecycleOwner, this)
        val body = SessionBody(this)
        ScopeUtils.runInScope(SessionLauncher(factory, pending, body))
    }
}
