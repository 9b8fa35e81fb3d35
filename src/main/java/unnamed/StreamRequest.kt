/*
 * One try of QualityResolver: asks the song's plugin for its stream at one quality (through the
 * plugin manager and its address cache). A plugin that answers nothing, or an address without a
 * url, marks the outcome unavailable, so that the quality is blocked for the song; a failure of the
 * call itself (thrown) leaves it unmarked.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import tv.prism.MainActivity

class StreamRequest(
    private val activity: MainActivity,
    private val plugin: PluginInfo,
    private val song: Song,
    private val quality: String,
    private val outcome: ResultBox,
) : suspend (CoroutineScope) -> JSONObject? {
    override suspend fun invoke(scope: CoroutineScope): JSONObject? {
        val source = activity.pluginManager.getMediaSource(plugin, song, quality)
        if (source == null || source.optString("url").isBlank()) {
            outcome.unavailable = true
        }
        return source
    }
}
