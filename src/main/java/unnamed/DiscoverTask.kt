/*
 * Looks up the playing song's lyrics in each source still loading (MainActivityAction2 kind 13):
 * the online sources through SourceFetchCoroutine kind 4 (one search a source, cached per song),
 * all at once; each answer replaces that source's state in the activity's map (ready with what it
 * found, empty, or failed) while the song is still the one the map belongs to. The song's own
 * plugin ("plugin") has no lookup here: its lyric comes with the song (the lyrics loader), so its
 * state is left to that loader, or marked unsupported when the plugin is not installed.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import tv.prism.MainActivity

class DiscoverTask(
    @JvmField val pending: Set<*>,
    @JvmField val sources: SourceSet,
    @JvmField val song: Song,
    @JvmField val plugin: PluginInfo?,
    @JvmField val activity: MainActivity,
    continuation: Continuation<*>?,
) : Callback2 {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, continuation: Any?): Any? =
        (DiscoverTask::run as (DiscoverTask, Continuation<Unit>) -> Any?)(this, continuation as Continuation<Unit>)

    suspend fun run() {
        if ("plugin" in pending && plugin == null) publish("plugin", SourceState(SourceStatus.UNSUPPORTED))
        coroutineScope {
            pending.filterIsInstance<String>().filter { it != "plugin" && it in sources.byId }.map { name ->
                async {
                    @Suppress("UNCHECKED_CAST")
                    val fetch = SourceFetchCoroutine(name, song, null, 4) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?
                    val state = when (val answer = runCatching { fetch() }.getOrNull()) {
                        is SourceFound -> SourceState(SourceStatus.READY, answer.result)
                        SourceEmpty -> SourceState(SourceStatus.EMPTY)
                        else -> SourceState(SourceStatus.FAILED)
                    }
                    publish(name, state)
                }
            }.awaitAll()
        }
    }

    private fun publish(name: String, state: SourceState) {
        if (activity.activeKey != song.key) return
        activity.localFiles.value = LinkedHashMap(activity.localFiles.value).apply { put(name, state) }
    }
}
