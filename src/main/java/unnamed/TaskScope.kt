/*
 * The coroutine scope that the screens, jobs and stores launch their work in: the same type as
 * kotlinx.coroutines' CoroutineScope, under the name the Kotlin files use. Java callers name
 * CoroutineScope itself.
 */
package unnamed

typealias TaskScope = kotlinx.coroutines.CoroutineScope
