/*
 * Coroutine-scope helpers the key handlers call before they launch anew (KeyEventHandler2).
 */
package unnamed

import kotlinx.coroutines.cancelChildren
import kotlin.coroutines.CoroutineContext

object ScopeHelpers {
    /** Cancels the jobs running under the context's job (the page's earlier step-back work). */
    @JvmStatic
    fun cancelAll(context: CoroutineContext) = context.cancelChildren()
}
