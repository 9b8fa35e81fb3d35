/*
 * Delegates to the activity's fetchLyricsWithTimeout with the given source, song and callbacks,
 * returning its result.
 */
package unnamed

import tv.prism.MainActivity

suspend fun ActivityLaunchCoroutine(
    activity: MainActivity, source: PluginInfo, options: Song,
    callbacks: FetchDispatcher,) = activity.fetchPluginLyrics(source, options, callbacks)
