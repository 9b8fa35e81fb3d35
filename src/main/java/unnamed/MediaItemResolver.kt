/*
 * Resolves a playable stream for a song through a plugin, trying qualities in turn until one
 * returns an http or https URL with a host. handleResolved then checks several times that the
 * activity still shows the same source and song with no pending action. If so, it trims the player
 * queue to the current item, appends the new media item and records a PendingTransition, which is
 * later enriched with source details and lyrics.
 */
package unnamed

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONObject
import tv.prism.MainActivity
import java.util.UUID
import java.util.concurrent.CancellationException

suspend fun CoroutineScope.resolveMediaItem(
    plugin: PluginInfo, 
    song: Song, 
    activity: MainActivity, 
    sourceId: String, 
    fallbackSong: Song, 
    position: Int
) {
    try {
        val holder = ContinuationOwner(0).apply {
            this.quality = ""
        }

        val qualityFallbacks = StreamQualityUtils.getAvailableQualities(plugin, song)
        val qualitiesToTry = StreamQualityUtils.pickQualityFallback(activity.preferredQualities(song), qualityFallbacks)

        for (qualityId in qualitiesToTry) {
            // A failing plugin call, or a result that is not a JSONObject, counts as no result for
            // this quality, so the loop moves on to the next one.
            val details: JSONObject? = try {
                activity.pluginManager.getMediaSource(plugin, song, qualityId) as JSONObject
            } catch (e: Throwable) {
                null
            }

            val urlValue = details?.optString("url") ?: ""
            val uri = Uri.parse(urlValue)

            if (details != null && uri.scheme in listOf("http", "https") && !uri.host.isNullOrBlank()) {
                holder.quality = qualityId

                if (details != null && activity.activeSourceId == sourceId) {
                    handleResolved(activity, plugin, song, fallbackSong, position, sourceId, details, holder)
                }
                return
            }
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still stops, while any other exception ends
        // resolution silently.
        throw e
    } catch (e: Exception) {
        // Resolution failures are ignored
    }
}

private suspend fun CoroutineScope.handleResolved(
    activity: MainActivity,
    plugin: PluginInfo,
    song: Song,
    fallbackSong: Song,
    position: Int,
    sourceId: String,
    result: JSONObject,
    info: ContinuationOwner
) {
    val key = activity.currentTrackIndex()
    val currentSong = key?.let { PlayerStore.queue().getOrNull(it.toInt()) } as Song?

    if (currentSong?.getKey() != fallbackSong.getKey() || activity.pendingAction() != null) return

    val chosenQuality = result.optString("quality").let { if (it.isBlank()) info.quality as String else it }

    val mediaItem = try {
        StreamQualityUtils.buildMediaItem(fallbackSong, result)
    } catch (e: Throwable) {
        null
    } ?: return

    val item = mediaItem.toBuilder().apply {
        // A fresh random id sets this media item apart, and the transition check at the end relies
        // on that id.
        id = UUID.randomUUID().toString()
    }.build()

    val player = activity.getPlayer() ?: return
    if (activity.activeSourceId != sourceId) return

    val latestKey = activity.currentTrackIndex()
    val latestSong = latestKey?.let { PlayerStore.queue().getOrNull(it.toInt()) } as Song?

    if (latestSong?.getKey() != fallbackSong.getKey() || activity.pendingAction() != null) return

    val item2 = PlayerStore.currentItem.value as ItemInfo? ?: return
    val itemId = item2.id ?: return
    val mediaItemId = player.currentMediaItem()?.id

    if (mediaItemId != itemId) return

    val index = MainActivity.indexOfMediaId(player, itemId)
    if (index < 0) return

    // Keep only the current item in the queue before appending the resolved one
    val totalCount = player.mediaItemCount()
    // Example: with 5 items and the current one at index 2, items 3 and 4 are removed first, then
    // items 0 and 1. Removing the tail first keeps index valid for the second call.
    val afterIndex = 1 + index

    if (totalCount > afterIndex) {
        try {
            player.removeMediaItems(afterIndex, player.mediaItemCount())
        } catch (e: Throwable) {}
    }

    if (index > 0) {
        try {
            player.removeMediaItems(0, index)
        } catch (e: Throwable) {}
    }

    player.checkThread()

    val runnable = player.impl
    // When the controller is not connected the item is not added, but the transition below is
    // still recorded.
    if (runnable.isConnected()) {
        runnable.addMediaItem(item)
    } else {
        Logger.warn("MediaController", "The controller is not connected. Ignoring addMediaItem().")
    }

    val transition = PendingTransition(
        item = fallbackSong,
        song = song,
        plugin = plugin,
        result = result,
        quality = chosenQuality,
        mediaItem = item,
        position = position,
        source = null,
        items = emptyList(),
        lyrics = EmptyLyricState(null, 3),
        isLoading = false
    )
    activity.pendingTransition = transition

    val resolved = try {
        // A timeout, a null result or any exception stops here and leaves the basic transition in
        // place.
        withTimeoutOrNull(activity.TIMEOUT_MS) {
            activity.lookupLyrics(plugin, song)
        } as SourceLookup?
    } catch (e: Throwable) {
        null
    } ?: return

    val resolvedItem = resolved.score

    var page: List<Any?> = emptyList()
    if (resolvedItem != null && resolvedItem.isLoaded()) {
        page = withContext(Dispatchers.IO) {
            loadLyricsPage(resolvedItem)
        }
    }

    val lyricRow = MainActivity.buildLyricRow(activity, resolvedItem, page)

    val pendingTransition = activity.pendingTransition
    // The transition is upgraded only if it still holds this item's media id, because a newer
    // resolution may have replaced it during the loads.
    if (pendingTransition?.mediaItem?.id == item.id) {
        activity.pendingTransition = PendingTransition.withSource(
            transition,
            resolvedItem,
            page,
            lyricRow
        )
    }
}
