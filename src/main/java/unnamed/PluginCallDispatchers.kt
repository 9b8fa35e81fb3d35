/*
 * Picks the queue a plugin call waits in for a worker permit: the calls that start playback go
 * ahead of browsing, searching and importing.
 */
package unnamed

object PluginCallDispatchers {
    @JvmStatic
    fun dispatcherFor(funcName: String): FetchDispatcher =
        if (funcName == "getMediaSource" || funcName == "getMvSource") FetchDispatcher.PLAYBACK else FetchDispatcher.BACKGROUND
}
