/*
 * Runs one of several discover-screen actions picked by index, mostly reading and updating the
 * playback state holder taken from the activity. Indices 2 and 3 act only while the screen route
 * is "discover". They keep a cache key plus a load timestamp, so repeated calls within 15 minutes
 * for the same key skip reloading. Index 1 turns a failure into a status message, while coroutine
 * cancellation still propagates.
 */
package unnamed


import android.os.SystemClock
import kotlinx.coroutines.coroutineScope
import androidx.compose.runtime.intValue
import java.util.concurrent.CancellationException
import org.json.JSONObject
import tv.prism.MainActivity

class DiscoverLoadContinuation(private val activity: MainActivity, private val item: PluginInfo?, private val index: Int) {
    suspend fun run() {
        when (index) {
            0 -> {
                val vk = activity.playbackStateHolder
                DiscoveryRepository.loadSheets(vk, item, false, 10)
            }
            1 -> {
                try {
                    val p1 = activity.pluginManager
                    // A null item makes this throw, and the generic catch below turns that into a
                    // status message.
                    val a1 = item!!.id
                    // The plugin's current enabled flag is negated and passed as the second
                    // argument.
                    val z = !item.enabled
                    p1.setPluginsEnabled(CollectionHelpers.singleton(a1).toList(), z)
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so a cancelled coroutine is not reported as an
                    // ordinary failure.
                    throw e
                } catch (e: Exception) {
                    val message = e.message
                    // Fallback text is used when the exception carries no message.
                    val s1 = if (message == null) "操作失败" else message
                    activity.statusMessage.value = s1
                }
            }
            2 -> {
                if (activity.screenRoute == "discover") {
                    val vk = activity.playbackStateHolder
                    // A null item or a different cache key clears the recommended state and
                    // selects a default tag with an empty id. Because a null item stores an empty
                    // key, every later null call resets again.
                    if (item == null || vk.lastSourceKey != PluginUtils.buildCacheKey(item)) {
                        vk.pinned.value = emptyList()
                        vk.pinnedCount.intValue = 0
                        vk.lastSourceKey = if (item != null) PluginUtils.buildCacheKey(item) else ""
                        vk.lastTagsLoadTime = null
                        vk.selectedTag.value = JSONObject().put("id", "").put("title", "推荐")
                    }
                    if (item != null) {
                        // Tags loaded within the last 15 minutes are reused
                        val d = vk.lastTagsLoadTime
                        // Example: tags loaded at 1,000,000 ms and now at 1,500,000 gives 500,000,
                        // below 900,000, so they are reused. At 2,000,000 the gap is 1,000,000, so
                        // they reload.
                        val cached = d != null && SystemClock.elapsedRealtime() - d < 900000L
                        if (!cached) {
                            vk.loadRecommendTags(item)
                        }
                    }
                }
            }
            3 -> {
                if (activity.screenRoute == "discover") {
                    val vk = activity.playbackStateHolder
                    if (item == null) {
                        vk.tags = emptyList()
                        vk.sheetSourceKey = ""
                        vk.tagMessage.value = "添加支持推荐歌单的音源后显示"
                        vk.hasMore.value = false
                    } else {
                        // The key joins the source cache key and the selected tag id, so key "k"
                        // with tag "7" gives "k|7".
                        val s1 = LayoutUtils.concatThree(PluginUtils.buildCacheKey(item), "|", (vk.selectedTag.value as JSONObject).optString("id"))
                        val equals = s1 == vk.sheetSourceKey
                        val e = vk.lastSheetsLoadTime
                        // The only case that skips loading is an unchanged key loaded less than 15
                        // minutes ago.
                        if (!(equals && e != null && SystemClock.elapsedRealtime() - e < 900000L)) {
                            // A new key drops the old sheet timestamp. Whether the key changed is
                            // also passed to loadSheets.
                            if (!equals) {
                                vk.lastSheetsLoadTime = null
                            }
                            vk.sheetSourceKey = s1
                            DiscoveryRepository.loadSheets(vk, item, !equals, 6)
                        }
                    }
                }
            }
            4 -> {
                if (activity.screenRoute == "discover" && item != null) {
                    val vk = activity.playbackStateHolder
                    // The current generation is read before launching and handed to the loader
                    // along with the item.
                    val y = vk.topListGeneration
                    coroutineScope { TrackLoaderCoroutine(y).preloadTopListDetails(this, vk, item) }
                }
            }
            else -> {
                // Any other index loads top lists with no route check; a null item throws.
                val vk = activity.playbackStateHolder
                vk.loadTopLists(item!!, true)
            }
        }
    }
}
