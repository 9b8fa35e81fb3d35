/*
 * Fetches a playable MV source for a track, optionally at a requested quality, and hands it to the
 * activity's player state. It first posts a progress message, then waits up to 15 seconds for
 * requestMvPlaybackSource. Results and errors apply only while requestId still equals
 * requestCounter, so a newer request overrides older ones. The finally block clears loading state,
 * currentQuery and currentJob.
 */
package unnamed

import android.content.SharedPreferences

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.StreamQualityUtils as QualityLabels
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun MvPlaybackController.switchMvQuality(
    isSwitching: Boolean,
    requestId: Int,
    quality: String?,
    track: Song,
    prefs: SharedPreferences,
    sourceKey: String
) {
    try {
        // The branches are checked in order, so a quality switch wins over a load while something
        // is already playing, and either of those wins over the status-only cases.
        if (isSwitching) {
            setError(InputMethodState(requestId, "正在切换至 ${QualityLabels.format(0, quality!!)}…"))
        } else if (activity.nowPlaying != null) {
            setError(InputMethodState(requestId, "正在加载 MV…"))
        } else if (activity.isPlayerOpen()) {
            activity.statusMessage.value = "正在解析 MV…"
        } else {
            activity.statusMessage.value = "正在加载 MV：${track.key}"
        }
        // A timeout makes withTimeoutOrNull return null, so a timeout and a null source both raise
        // an exception through error, which the generic handler below reports.
        val source = withTimeoutOrNull(15_000L) {
            requestMvPlaybackSource(track, sourceKey, quality)
        } ?: error("音源没有返回可播放的 MV 地址，或请求已超时")
        val streamQuality = source.quality
        // Only the latest request may update the player.
        if (requestId == requestCounter.intValue) {
            if (activity.nowPlaying == null) {
                // This becomes true only when a player exists and is playing; a null player gives
                // false.
                hasPositionSnapshot.value = activity.player?.isPlaying() == true
            }
            activity.shouldSeekToStart = false
            activity.player?.pause()
            // A null quality leaves the saved preference untouched.
            if (quality != null) {
                prefs.edit().putString("pref_mv_quality", quality).apply()
            }
            val currentUrl = activity.nowPlaying?.url.orEmpty()
            val message = if (isSwitching) {
                // The label comes from the first quality whose key matches streamQuality ignoring
                // case, so "1080P" matches key "1080p". With no match, streamQuality is formatted,
                // or the requested quality is used when streamQuality is blank.
                val actualQuality = source.qualities
                    .firstOrNull { it.key.equals(streamQuality, ignoreCase = true) }
                    ?.label
                    ?: QualityLabels.format(0, if (streamQuality.isBlank()) quality!! else streamQuality)
                // A non-blank current URL equal to the new one means the switch returned the same
                // stream.
                if (!currentUrl.isBlank() && source.url == currentUrl) {
                    InputMethodState(requestId, "该音源此曲仅提供单一画质流")
                } else {
                    InputMethodState(requestId, "已切换至 $actualQuality")
                }
            } else {
                null
            }
            setError(message)
            activity.isLoadingFree.value = track
            activity.continueConfig.value = source
            activity.statusMessage.value = ""
        }
    } catch (error: CancellationException) {
        throw error
    } catch (error: Exception) {
        if (requestId == requestCounter.intValue) {
            val reason = "MV 解析失败：${error.message ?: "音源不可用"}"
            if (activity.nowPlaying != null) {
                setError(InputMethodState(requestId, reason))
            }
            val tracks = PlayerStore.queue()
            // An out-of-range index gives null, so lastError is then left unchanged.
            val activeTrack = tracks.getOrNull(PlayerStore.currentIndex.intValue)
            if (activeTrack?.id == track.id) {
                lastError.value = reason
            }
            activity.statusMessage.value = reason
        }
    } finally {
        // The second test lets a stale request still clean up while it is registered as
        // currentJob.
        if (requestId == requestCounter.intValue || currentJob == currentCoroutineContext()[Job]) {
            setLoading(false)
            currentQuery.value = ""
            currentJob = null
        }
    }
}

/** The MV address of the track from its plugin: the preferred quality, or the requested one when given. */
private suspend fun MvPlaybackController.requestMvPlaybackSource(track: Song, preferredQuality: String, quality: String?): MvSource? =
    activity.pluginManager.fetchMvSource(track, preferredQuality, quality)

/**
 * The MV load as MvPlaybackController.play launches it: isSwitching when the song's MV is on
 * screen already (quality then is the one asked for), else quality is null; preferredQuality is
 * the quality saved last (none before the first choice).
 */
class SwitchMvQualityCoroutine(
    private val isSwitching: Boolean, private val controller: MvPlaybackController, private val requestId: Int,
    private val quality: String?, private val track: Song, private val prefs: SharedPreferences,
    private val preferredQuality: String?, completion: kotlin.coroutines.Continuation<*>?,
) : SuspendLambda(2, completion), SuspendFunction {
    override suspend fun invokeSuspend(scope: CoroutineScope) {
        controller.switchMvQuality(isSwitching, requestId, quality, track, prefs, preferredQuality.orEmpty())
    }
}
