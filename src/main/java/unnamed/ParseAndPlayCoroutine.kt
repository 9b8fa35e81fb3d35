/*
 * Resolves a playable stream for a song by asking the plugin list for each fallback quality in
 * turn, then hands the first usable address to the playback session. It publishes the status text,
 * the chosen quality and the qualities that gave no address on the activity's shared state. On
 * failure it either restarts playback from a source index or reports the error.
 */
package unnamed

import android.net.Uri
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import tv.prism.MainActivity
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException as TimeoutException2

class ParseAndPlayCoroutine(
    private val activity: MainActivity,
    private val item: Song,
    private val source: PluginInfo?,
    private val selectedItem: Song,
    private val session: PlaybackSession,
    private val autoPlay: Boolean,
    private val lastListenTime: Long,
    private val recordHistory: Boolean,
    private val useFallback: Boolean,
    private val sourceIndex: Int,
    private val showProgress: Boolean
) {
    suspend operator fun invoke() {
        activity.statusMessage.value = "正在解析：" + item.title
        try {
            val candidates = StreamQualityUtils.getAvailableQualities(source, selectedItem)
            // The fallback list is derived from the user's preferred qualities for this song and
            // the qualities the source offers; its first entry counts as the intended quality.
            val fallback = StreamQualityUtils.pickQualityFallback(activity.preferredQualities(selectedItem), candidates)
            var usedQuality = ""
            val failed = LinkedHashSet<String>()
            var lastError: Exception? = null
            var lastRetryable: String? = null
            var streamResult: JSONObject? = null
            // Try each quality in order until one yields a playable http(s) address.
            for (quality in fallback) {
                var result: JSONObject?
                var error: Exception? = null
                try {
                    result = activity.pluginManager.getMediaSource(source!!, selectedItem, quality) as JSONObject?
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Timeout and retryable failures keep their message so it can prefix the final
                    // status or error, even if a later quality succeeds.
                    if (e is TimeoutException2 || e is RetryableException) {
                        lastRetryable = e.message
                    }
                    lastError = e
                    val msg = e.message
                    // Messages with these markers abort the whole loop at once, without trying the
                    // remaining qualities.
                    if (msg != null && msg.contains("超时")) {
                        throw e
                    }
                    val msg2 = e.message
                    if (msg2 != null && msg2.contains("不支持的模块")) {
                        throw e
                    }
                    result = null
                    error = e
                }
                val url = result?.optString("url") ?: ""
                val parsed = Uri.parse(url)
                var host: String? = null
                if (parsed.scheme !in listOf("http", "https") || parsed.host.also { host = it } == null || host!!.isBlank()) {
                    // Only qualities that answered without an error but gave no usable address are
                    // recorded as failed. Example: with A, B and C, if A returns no address, B
                    // throws a retryable error and C works, then failed is {A}, and the status
                    // mentions B's message and the fallback to C.
                    if (error == null) failed.add(quality)
                    continue
                }
                usedQuality = quality
                streamResult = result
                break
            }
            if (streamResult == null) {
                val message = if (lastRetryable == null) {
                    lastError?.message ?: "插件未返回有效播放地址"
                } else {
                    lastRetryable + "；其余音质未能播放"
                }
                throw IllegalStateException(message)
            }
            // A quality reported by the plugin takes precedence over the quality that was
            // requested.
            var playedQuality = streamResult.optString("quality")
            if (playedQuality.isBlank()) {
                playedQuality = usedQuality
            }
            activity.currentQuality.value = playedQuality
            if (failed.isNotEmpty()) {
                val key = selectedItem.id
                val previous = activity.failedQualities[selectedItem.id] ?: emptySet()
                // The new failures are merged with the ones already stored for this song id.
                activity.failedQualities[key] = previous + failed
            }
            activity.playMedia(session, StreamQualityUtils.buildMediaItem(item, streamResult), activity.clock.position)
            session.prepare()
            activity.currentItemId = item.id
            if (autoPlay) {
                session.play()
                val status = if (lastRetryable != null) {
                    lastRetryable + "；已回退至" + StreamQualityUtils.getQualityLabel(playedQuality) + "：" + item.title
                } else if (fallback.firstOrNull() == usedQuality && playedQuality == usedQuality) {
                    "正在播放：" + item.title
                } else {
                    "正在播放：" + item.title + " · 已回退至 " + StreamQualityUtils.getQualityLabel(playedQuality)
                }
                activity.statusMessage.value = status
                activity.lifecycleScope.launch(block = PlaybackStartedTask(activity, item, null, 4))
            } else {
                activity.statusMessage.value =
                    "上次听到 " + TimeFormat.formatDuration(lastListenTime) + "，按播放继续"
            }
            // The history entry and the remembered source are set in both the autoplay and the
            // paused case.
            PlaybackTracker.setHistoryEntry(HistoryEntry(selectedItem, item.id, recordHistory))
            activity.rememberSource(source, selectedItem)
        } catch (e: CancellationException) {
            throw e
        } catch (e2: Exception) {
            // With fallback enabled, the cached resolution is dropped, the history entry is
            // cleared, and playback restarts from sourceIndex at the clock position. The error is
            // then not reported.
            if (useFallback) {
                activity.getResolveCache().invalidate(item.id)
                PlaybackTracker.setHistoryEntry(null)
                val progress = activity.clock.position
                activity.startPlayback(
                    sourceIndex,
                    false,
                    autoPlay,
                    progress,
                    showProgress,
                    null,
                    false
                )
                return
            }
            val msg3 = e2.message ?: "插件没有返回播放地址"
            activity.onPlaybackError(item, msg3, autoPlay)
        }
    }
}
