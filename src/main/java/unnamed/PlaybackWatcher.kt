/*
 * Runs a polling loop for as long as the calling coroutine scope stays active, and reads the
 * activity's player on each pass. On each pass it refreshes the session snapshot, pins
 * positionMillis to the duration, triggers prefetch and radio continuation, and detects stalls.
 * Near the end of a track it also preloads the cover and source for the track at
 * currentTrackIndex. Stall progress is kept across passes in the activity's stallTracker and
 * escalates from retry to reload to an error message. Every pass ends by syncing the player,
 * refreshing sources at most every 15 seconds and sleeping 500 or 1000 ms, so no step may block.
 */
package unnamed

import android.os.SystemClock
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import tv.prism.MainActivity

/**
 * The loop ends only through cancellation of the receiver scope, seen either by isActive or by the
 * suspending delay at the end of a pass.
 */
internal suspend fun CoroutineScope.watchPlayback(activity: MainActivity) {
    // The first source refresh is due 15 seconds after the loop starts, not on the first pass.
    var nextRefreshAt = SystemClock.elapsedRealtime() + 15000L
    while (isActive) {
        val con = activity.getPlayer()
        if (con != null) {
            val sourceFilter = PlayerStore.mediaRegistry
            // Songs the source filter rejects skip all per-track work and go straight to
            // syncPlayer and the delay.
            if (sourceFilter.isKnown(con.currentItem()?.mediaId)) {
                activity.activeSession = activity.buildSnapshot(con)
                val durationMs = con.getDuration()
                // For example, a 180000 ms track with clock.value at 179500 gets positionMillis
                // set to 180000, but only in playerState 3 with no active pending switch and no
                // pending load item; an equal clock skips the write.
                if (durationMs > 0L && activity.playerState.value == 3 &&
                    activity.pendingSwitch?.isActive != true &&
                    activity.trackLoadJob?.pendingItem == null
                ) {
                    if (activity.clock.value != durationMs) {
                        activity.positionMillis = durationMs
                    }
                }
                if (PlayerStore.isReady() && con.isPlaying()) {
                    activity.prefetchNextTrack(false)
                }
                if (PlayerStore.currentMode() != null && con.isPlaying()) {
                    activity.requestRadioContinuation(false)
                }

                // Stall detection: only while nothing else is driving playback.
                if (activity.activeOverlay() == null && activity.pendingSeekMs < 0L &&
                    !MainActivity.appState().blocking && activity.pendingSwitch == null &&
                    activity.trackLoadJob?.pendingItem == null &&
                    activity.syncJob?.isActive != true && activity.retryJob?.isActive != true
                ) {
                    // The current song is read again and re-matched, because it may differ from
                    // the one checked at the top of the pass.
                    val mediaId = con.currentItem()?.mediaId
                    if (mediaId != null && sourceFilter.isKnown(mediaId)) {
                        val tracker = activity.stallTracker
                        val key = activity.currentKey
                        var position = con.getCurrentPosition()
                        if (position < 0L) {
                            position = 0L
                        }
                        val state = con.getPlaybackState()
                        val playWhenReady = con.getPlayWhenReady()
                        val interrupted = activity.interruptions.value != 0
                        val now = SystemClock.elapsedRealtime()
                        // Buffered position is clamped like position so negative values never
                        // enter the tracker.
                        var buffered = con.getBufferedPosition()
                        if (buffered < 0L) {
                            buffered = 0L
                        }
                        // The block yields StallAction.None unless a stall limit is crossed, in
                        // which case return@run leaves early with the escalated action.
                        val action: StallAction = run {
                            // Tracking runs only while both ids are non-blank, playWhenReady is
                            // set, there are no interruptions and the state is not 4; otherwise
                            // the else branch zeroes the timestamps so a later resume starts a
                            // fresh window.
                            if (!key.isBlank() && !mediaId.isBlank() && playWhenReady && !interrupted && state != 4) {
                                if (position < 0L) {
                                    position = 0L
                                }
                                // Buffered is never below position, so a lagging buffer report
                                // cannot look like lost progress.
                                if (buffered < position) {
                                    buffered = position
                                }
                                // A new key resets the whole record, including attempts, so each
                                // key gets its own three-step escalation.
                                if (key != tracker.key) {
                                    tracker.key = key
                                    tracker.mediaId = mediaId
                                    tracker.lastPosition = position
                                    tracker.lastBuffered = buffered
                                    tracker.lastProgressAt = now
                                    tracker.healthySince = now
                                    tracker.attempts = 0
                                } else if (mediaId == tracker.mediaId) {
                                    // Playback counts as progress only if it moves more than 250
                                    // ms; with lastPosition 10000, a position of 10200 is ignored
                                    // and 10300 counts.
                                    if (state == 3 && position > tracker.lastPosition + 250L) {
                                        tracker.lastPosition = position
                                        tracker.lastBuffered = maxOf(tracker.lastBuffered, buffered)
                                        tracker.lastProgressAt = now
                                        val healthySince = tracker.healthySince
                                        if (healthySince == 0L) {
                                            tracker.healthySince = now
                                        } else if (tracker.attempts > 0 && now - healthySince >= 15000L) {
                                            tracker.attempts = 0
                                        }
                                    } else if (state == 2 && buffered > tracker.lastBuffered + 250L) {
                                        tracker.lastBuffered = buffered
                                        tracker.lastProgressAt = now
                                    } else {
                                        // A backward jump lowers lastPosition, so forward play
                                        // from the new point is measured from there.
                                        if (state == 3 && position > 0L && position < tracker.lastPosition) {
                                            tracker.lastPosition = position
                                        }
                                        val lastProgressAt = tracker.lastProgressAt
                                        // A zero timestamp starts a fresh window now, so a stall
                                        // is never reported on the first pass after a reset.
                                        if (lastProgressAt == 0L) {
                                            tracker.lastProgressAt = now
                                        } else {
                                            // Each state has its own allowance; any other state
                                            // returns None and never stalls.
                                            val limit = when (state) {
                                                1 -> 4000L
                                                2 -> 15000L
                                                3 -> 10000L
                                                else -> return@run StallAction.None
                                            }
                                            // For example, in state 3 with lastProgressAt 100000
                                            // and now 110000, 10000 reaches the limit; the
                                            // timestamp is then reset so the next escalation waits
                                            // another full limit.
                                            if (now - lastProgressAt >= limit) {
                                                tracker.lastProgressAt = now
                                                tracker.healthySince = 0L
                                                tracker.attempts++
                                                var resumeAt = tracker.lastPosition
                                                // In state 1, playback resumes at the last recorded
                                                // progress point; otherwise it resumes at whichever
                                                // is later, the current or the recorded position.
                                                if (state != 1) {
                                                    resumeAt = maxOf(position, resumeAt)
                                                }
                                                // The first stall retries, the second reloads, and
                                                // the third or later gives up.
                                                return@run when (tracker.attempts) {
                                                    1 -> StallAction.Retry(resumeAt)
                                                    2 -> StallAction.Reload(resumeAt)
                                                    else -> StallAction.GiveUp
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    // Same key but a different media id only re-baselines the
                                    // record, keeping attempts.
                                    tracker.mediaId = mediaId
                                    tracker.lastPosition = position
                                    tracker.lastBuffered = buffered
                                    tracker.lastProgressAt = now
                                    tracker.healthySince = now
                                }
                            } else {
                                tracker.lastProgressAt = 0L
                                tracker.healthySince = 0L
                            }
                            StallAction.None
                        }
                        when (action) {
                            StallAction.None -> {}
                            is StallAction.Retry -> activity.recoverPlayback(con, mediaId, action.position, false)
                            is StallAction.Reload -> activity.recoverPlayback(con, mediaId, action.position, true)
                            StallAction.GiveUp -> {
                                // The error is shown for the selected track; nothing is shown if
                                // selectedIndex is out of range.
                                val track = PlayerStore.queue().getOrNull(PlayerStore.currentIndex.intValue)
                                if (track != null) {
                                    activity.showSourceError(track, "播放中途持续停滞，请重试或切换音源")
                                }
                            }
                        }
                    }
                }

                // Near the end of a track: warm up the next cover and resolve its source.
                if (MainActivity.appState() == AppState.Ready && con.isPlaying() &&
                    activity.activeOverlay() == null && activity.pendingSwitch == null &&
                    activity.trackLoadJob == null && activity.syncJob?.isActive != true
                ) {
                    // For example, clock 200000 and position 180000 give 20000 remaining, which
                    // lies in the window of 1500 to 25000 ms; tracks of 12 s or less never
                    // qualify.
                    val remaining = activity.clock.value - activity.playbackPosition.value
                    if (activity.clock.value > 12000L && 1500L <= remaining && remaining < 25001L) {
                        val key = activity.currentKey.takeUnless { it.isBlank() }
                        if (key != null) {
                            val index = activity.currentTrackIndex()
                            if (index != null) {
                                val track = PlayerStore.queue().getOrNull(index)
                                if (track != null) {
                                    val coverUrl = track.artwork
                                    // lastPreloadKey pairs the track id with its cover URL, so
                                    // each pair is preloaded once; only http, https and content
                                    // URLs are fetched.
                                    if (!coverUrl.isBlank() && activity.lastPreloadKey != track.id + "|" + coverUrl &&
                                        (coverUrl.startsWith("http://") || coverUrl.startsWith("https://") ||
                                            coverUrl.startsWith("content://"))
                                    ) {
                                        activity.lastPreloadKey = track.id + "|" + coverUrl
                                        val loader = ImageLoaders.getImageLoader(activity)
                                        val scope = loader.scope
                                        // Falls back to the cover URL itself when no original URL
                                        // is derived.
                                        val fullUrl = CoverImageUrls.resizeCoverUrl(coverUrl) ?: coverUrl
                                        val fullRequest = LoadRequestBuilder(activity)
                                        fullRequest.data = fullUrl
                                        // The "#full" suffix keeps the full image's cache entry
                                        // apart from the thumbnail loaded from the same URL.
                                        fullRequest.memoryKey = MemoryKey("$fullUrl#full")
                                        val fullImage = fullRequest.build()
                                        // The requests are fire-and-forget on the loader's own
                                        // scope, and their results are never awaited; they only
                                        // fill the cache.
                                        scope.async { loader.execute(fullImage) }
                                        val thumbRequest = LoadRequestBuilder(activity)
                                        thumbRequest.data = coverUrl
                                        thumbRequest.size(96)
                                        thumbRequest.allowHardware = false
                                        val thumbImage = thumbRequest.build()
                                        scope.async { loader.execute(thumbImage) }
                                    }
                                    // Local tracks need no source resolution.
                                    if (track.pluginId != "local") {
                                        val resolved = activity.resolvedSource
                                        // Resolution is skipped when resolvedSource already holds
                                        // this track id at this index, or when a resolve job is
                                        // still running.
                                        if (resolved?.track?.id != track.id || activity.resolvedSource?.index != index) {
                                            if (activity.resolveJob?.isActive != true) {
                                                val sources = activity.pluginManager.liveState.value.plugins
                                                // With no match, the track itself is the target, and
                                                // its source must exist and be enabled.
                                                val target = activity.pinnedSources.findReplacement(track, sources) ?: track
                                                val source = sources.firstOrNull { it.id == target.pluginId && it.enabled }
                                                if (source != null) {
                                                    val trackId = track.id
                                                    val targetId = target.id
                                                    val sourceId = source.id
                                                    val configHash = source.variables.hashCode()
                                                    val meta = source.metadata
                                                    val signature = activity.sourceSignature(target)
                                                    // The key includes the source's config hash, meta
                                                    // and signature, so a changed source resolves again
                                                    // for the same track, while an unchanged key is
                                                    // never relaunched.
                                                    val resolveKey =
                                                        "$key|$index|$trackId|$targetId|$sourceId:$configHash:$meta:$signature"
                                                    if (activity.lastResolveKey != resolveKey) {
                                                        activity.lastResolveKey = resolveKey
                                                        // The job runs on the activity's lifecycleScope
                                                        // rather than the loop's scope, and is tracked in
                                                        // resolveJob.
                                                        activity.resolveJob = activity.lifecycleScope.launch {
                                                            activity.resolveSource(source, target, key, track, index)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Runs on every pass, including passes where getPlayer returned null.
        activity.syncPlayer(con)
        val now = SystemClock.elapsedRealtime()
        if (now >= nextRefreshAt) {
            activity.refreshSources()
            nextRefreshAt = now + 15000L
        }
        val started = activity.lifecycle.currentState >= Lifecycle.State.STARTED
        val playingInForeground = activity.hasActivePlayback() && !activity.isPlaybackPaused() &&
            activity.activeOverlay() == null
        val hasSelection = !activity.hasActivePlayback() && activity.activeOverlay() == null &&
            PlayerStore.queue().getOrNull(PlayerStore.currentIndex.intValue) != null
        // The loop polls at 500 ms while the activity is started and either playing in the
        // foreground or showing a selected track without playback; otherwise it polls at 1000 ms.
        delay(if (started && (playingInForeground || hasSelection)) 500L else 1000L)
    }
}

/** The watchdog as MainActivityJob's deferred start launches it: watchPlayback in the launched scope. */
internal class PlaybackWatcher(private val activity: MainActivity) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        scope.watchPlayback(activity)
        return Unit
    }
}
