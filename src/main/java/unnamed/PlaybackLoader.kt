/*
 * Loads a track into the player and fills a track list with recommendations. load tries the
 * resolver's candidates in turn. Each attempt attaches a stream, prepares the player and waits for
 * pending.loadSignal to be completed with a duration; a complete result is published, and anything
 * else is recorded before the next try. loadRecommendations picks a random sheet from the source,
 * preferring sheets not in activity.recentSheets, and uses a top list from the fallback source
 * when nothing was added. cuePage plays a per-page cue when the selection moves to another index.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import org.json.JSONObject
import tv.prism.MainActivity
import java.util.concurrent.CancellationException
import kotlin.math.min

object PlaybackLoader {

    // Tries the resolver's candidates one after another until one plays, the request is stale or nothing is left.
    suspend fun load(pending: PendingLoad, activity: MainActivity, player: Player, track: Song, flag: FailureFlag): Boolean {
        // Captured before the loop so each attempt can tell whether the resolver handed back a
        // different track than the one requested.
        val requestedId = track.id
        val playWhenReady = pending.playWhenReady
        val resolver = pending.resolver
        while (true) {
            // The check is repeated after resolver.next() because next suspends and a newer
            // request may replace this one meanwhile; returning false then leaves the status and
            // UI untouched.
            if (!PlaybackHelpers.isCurrent(activity, pending, track)) return false
            if (resolver.pendingSwitch != null) {
                PlaybackBus.status.value = PlaybackStatus.Switching
            }
            activity.applyPlaybackMode(activity.settings().playbackMode)
            // A null from next() means no candidates are left; load returns false without setting
            // flag.failed.
            val result = resolver.next() ?: return false
            if (!PlaybackHelpers.isCurrent(activity, pending, track)) return false
            val signal = CompletableDeferred<Long>()
            // The deferred is published on pending so the player side can complete it with the
            // duration; the finally block clears it only while it still holds this attempt's
            // signal, so a newer attempt's signal survives.
            pending.loadSignal = signal
            var error: Exception? = null
            var ready = false
            try {
                val spec = StreamQualityUtils.buildMediaItem(track, result.info)
                pending.playerHandle = activity.attachStream(player, spec, pending.startPosition)
                player.prepare()
                if (playWhenReady) {
                    player.play()
                }
                // Waits at most 10000 ms; a null result means the signal never arrived and is
                // recorded as an IllegalStateException.
                val durationMs = withTimeoutOrNull(10000L) { signal.await() }
                if (durationMs == null) {
                    error = IllegalStateException("\u97f3\u9891\u52a0\u8f7d\u8d85\u65f6")
                } else {
                    // For example, 215000 ms becomes 215.0 seconds; zero or negative durations
                    // become 0.0 before the completeness and preview checks.
                    val seconds = if (durationMs > 0L) durationMs / 1000.0 else 0.0
                    ready = PlaybackChecks.isComplete(track, result.track, seconds)
                    if (ready) {
                        if (durationMs > 0L) {
                            activity.setDuration(durationMs)
                        }
                    } else if (PlaybackChecks.isPreview(track, seconds)) {
                        val finder = activity.alternativeFinder()
                        val resolvedTrack = result.track
                        val quality = result.info.optString("quality").ifBlank { result.quality }
                        finder.search(resolvedTrack, quality)
                        if (result.track.id == requestedId) {
                            error = IllegalStateException("\u4ec5\u83b7\u53d6\u5230\u8bd5\u542c\u7247\u6bb5\uff0c\u672a\u627e\u5230\u5b8c\u6574\u7248\u672c")
                        }
                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine stops; every other exception becomes
                // this attempt's error.
                throw e
            } catch (e: Exception) {
                error = e
            } finally {
                if (pending.loadSignal === signal) {
                    pending.loadSignal = null
                }
            }

            if (!PlaybackHelpers.isCurrent(activity, pending, track)) {
                // The player is reset only while this attempt's handle is still active, so a newer
                // request's player is left alone.
                if (PlaybackBus.players.isActive(pending.playerHandle)) {
                    activity.resetPlayer(player, true)
                }
                return false
            }
            if (ready) {
                activity.restorePosition(pending.startPosition)
                PlaybackBus.status.value = PlaybackStatus.Ready
                activity.currentTrackKey = track.key()
                val key = track.key()
                val resolved = result.track
                PlaybackBus.post(TrackChange(resolved, key, false))
                // Same key means the original track played, so any stored substitution is dropped.
                // A different key is stored only when rememberSubstitution is set and the tracks
                // match.
                if (resolved.key() == track.key()) {
                    activity.substitutions().remove(track.key())
                } else if (pending.rememberSubstitution && PlaybackChecks.matches(track, resolved)) {
                    SubstitutionStore.record(activity.substitutions(), track.key(), result.track)
                }
                activity.setQualityLabel(result.info.optString("quality").ifBlank { result.quality })
                // Merges into the activity's per-source sets; for example, existing {a} plus
                // failed {b} gives {a, b}.
                for ((source, qualities) in resolver.failedQualities) {
                    val skipped = activity.failedQualities
                    skipped[source] = (skipped[source] ?: emptySet()) + qualities
                }
                activity.applyTrackSettings(TrackSettings.load(activity, resolved.key()))
                activity.updateNowPlaying(result.origin, resolved)
                if (activity.syncOnLoad.value) {
                    activity.sync(true)
                }
                val prefix = if (playWhenReady) "\u6b63\u5728\u64ad\u653e\uff1a" else "\u5df2\u6682\u505c\uff1a"
                val title = track.title()
                // A substituted track gets a note naming both sources. Otherwise, a fallback note
                // is added, with the reason when one is set, or without it when a fallback source
                // exists and the resolver is not manual.
                val suffix = if (resolved.id != requestedId) {
                    " \u00b7 \u5df2\u7531" + track.sourceName() + "\u5207\u5230" + resolved.sourceName()
                } else {
                    val reason = resolver.fallbackReason
                    if (reason != null) {
                        " \u00b7 " + reason + "\uff1b\u5df2\u56de\u9000\u81f3" + StreamQualityUtils.getQualityLabel(activity.currentQuality())
                    } else if (resolver.fallbackSource != null && !resolver.isManual) {
                        " \u00b7 \u5df2\u56de\u9000\u81f3" + StreamQualityUtils.getQualityLabel(activity.currentQuality())
                    } else {
                        ""
                    }
                }
                activity.statusMessage.value = prefix + title + suffix
                if (playWhenReady) {
                    // Launched on the lifecycle scope so load returns true without waiting for
                    // onPlaybackStarted.
                    activity.lifecycleScope.launch { activity.onPlaybackStarted(track) }
                }
                return true
            }
            // error may be null here, when the result was incomplete but nothing threw.
            resolver.recordFailure(error)
            // Gives up only for an automatic resolver with no qualities or sources left while the
            // player still has a current item; otherwise the player is reset and the loop asks for
            // the next candidate.
            if (!resolver.isManual && !resolver.hasMoreQualities() && !resolver.hasMoreSources() && player.currentItem() != null) {
                flag.failed = true
                return false
            }
            activity.resetPlayer(player, playWhenReady)
        }
    }

    /**
     * Appends to tracks in place and reports failures through flag.failed instead of throwing;
     * every normal return is true.
     */
    suspend fun loadRecommendations(source: PluginInfo?, activity: MainActivity, tracks: ArrayList<Song>, flag: FailureFlag, fallback: PluginInfo?): Boolean {
        if (source != null) {
            try {
                // The selected tag is used only when recommendTag starts with the source id
                // followed by "|"; otherwise a new tag object with an empty id is sent.
                val useTag = activity.sheets().recommendTag.startsWith(source.id + "|", false)
                val tag = if (useTag) activity.sheets().selectedTag.value else JSONObject().put("id", "").put("title", "\u63a8\u8350")
                // Cached sheets are reused only in the tag case and when non-empty; otherwise page
                // 1 is fetched, capped at 100 entries, and non-object entries are dropped.
                val candidates: List<JSONObject> = if (useTag && activity.sheets().cachedSheets().isNotEmpty()) {
                    activity.sheets().cachedSheets()
                } else {
                    val response = MainActivity.callSource(activity, source, "getRecommendSheetsByTag", JSONArray().put(tag).put(1)) as? JSONObject
                    val data = response?.optJSONArray("data") ?: JSONArray()
                    (0 until min(data.length(), 100)).mapNotNull { data.optJSONObject(it) }
                }
                // Sheets shown recently are skipped while others remain.
                val unseen = candidates.filter { !activity.recentSheets.contains(source.id + ":" + it.optString("id")) }
                // When every candidate was shown recently, all candidates are used again; no
                // candidates means no sheet, no tracks and no failure flag.
                val pool = if (unseen.isNotEmpty()) unseen else candidates
                val sheet = pool.randomOrNull()
                if (sheet != null) {
                    val info = MainActivity.callSource(activity, source, "getMusicSheetInfo", JSONArray().put(sheet).put(1)) as? JSONObject
                    // A reply without musicList throws, which the catch below turns into
                    // flag.failed.
                    val musicList = info?.optJSONArray("musicList") ?: throw IllegalStateException("\u6b4c\u5355\u6ca1\u6709\u8fd4\u56de\u66f2\u76ee")
                    val loaded = (0 until min(musicList.length(), 100)).mapNotNull { index ->
                        musicList.optJSONObject(index)?.let { source.toSearchItem(it) }
                    }
                    tracks += loaded
                    activity.recentSheets.add(source.id + ":" + sheet.optString("id"))
                    // Keeps the 12 most recent entries; the 13th addition removes the oldest at
                    // index 0.
                    while (activity.recentSheets.size > 12) {
                        activity.recentSheets.removeAt(0)
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                flag.failed = true
            }
        }
        // Runs whenever tracks is still empty, including after the first stage failed, so
        // flag.failed may already be set.
        if (tracks.isEmpty() && fallback != null) {
            try {
                // Prefers the first cached top list. Otherwise it fetches the groups and takes the
                // first sheet of the first group, among the first 30, whose data array has one.
                var sheet = activity.sheets().topLists().firstOrNull()
                if (sheet == null) {
                    val groups = MainActivity.callSource(activity, fallback, "getTopLists", JSONArray()) as? JSONArray
                    sheet = groups?.let { lists ->
                        (0 until min(lists.length(), 30)).firstNotNullOfOrNull { lists.optJSONObject(it)?.optJSONArray("data")?.optJSONObject(0) }
                    }
                }
                if (sheet != null) {
                    // The fallback sheet contributes at most 100 tracks.
                    tracks += activity.sheets().loadSheet(fallback, sheet).take(100)
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                flag.failed = true
            }
        }
        return true
    }

    /**
     * The cue plays only when enabled, not suppressed, and index differs from the current
     * selection. With keyboardOnly set, it also needs the holder's mode() to differ from 1. A
     * missing cue at index falls back to fallbackCue.
     */
    fun cuePage(enabled: Boolean, index: Int, settings: CueSettings, inputModes: InputModes, suppressed: ToggleState, selection: IndexState, cues: List<PageCue>, fallbackCue: PageCue) {
        if (enabled && !suppressed.value && selection.current() != index &&
            (!settings.keyboardOnly || (inputModes as Helper).currentMode() != 1)
        ) {
            // Throwable is caught, so no failure from PageCue.play leaves cuePage.
            try {
                PageCue.play(cues.getOrNull(index) ?: fallbackCue)
            } catch (e: Throwable) {
                // Failures while playing the cue are ignored.
            }
        }
    }
}
