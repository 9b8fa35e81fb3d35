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

    /** A node's background colour in a shape (the queue panel's radio row, ComposeLambda2): the toolkit's background. */
    @JvmStatic
    fun background(modifier: Modifier, color: Long, shape: Shape): Modifier = AnimationSpecs.background(modifier, color, shape)
}
