/*
 * Two suspend steps for MainActivity. Each sends a DispatchingFunction(16) to the coroutine's
 * channel and then runs action. On success, the first toggles a library flow chosen by route and
 * the second navigates the library to the current route.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import tv.prism.MainActivity

/**
 * Launched as a block (BackPressHandler, after BACK brought the route home and focus could not
 * be restored at once): runs the first step with the values it was built with.
 */
class ActivityStartupTask(
    private val action: Action? = null,
    private val library: LibraryState? = null,
    private val activity: MainActivity? = null,
    @Suppress("UNUSED_PARAMETER") completion: Any? = null,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        runStartup(activity!!, action!!, library!!)
        return Unit
    }

    suspend fun runStartup(activity: MainActivity, action: Action, library: LibraryState) {
        FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
        // Because || short-circuits, action.invoke() is never called while the player is open.
        if (activity.isPlayerOpen() || !(action.invoke() as Boolean)) return

        // Only the exact route "home" picks shuffleFlow, and every other route uses fallbackFlow.
        if (activity.screenRoute == "home") {
            library.shuffleFlow.requestFocus()
        } else {
            library.fallbackFlow.requestFocus()
        }
    }

    suspend fun runNavigate(activity: MainActivity, action: Action, library: LibraryState) {
        FrameClocks.monotonicFrameClock(coroutineContext).withFrameNanos(FrameCallback(16))
        if (action.invoke() as Boolean) {
            library.navigate(activity.screenRoute)
        }
    }
}
