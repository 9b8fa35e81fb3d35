/*
 * Runs one of several background tasks for the activity, chosen by the index given at
 * construction: update checks, download and install, queue continuation, observing a value,
 * clearing a label after a delay, exporting a backup and a deferred startup sequence. The branches
 * chain together: index 8 launches index 6, which after a delay launches index 5. Every branch
 * reads or writes shared activity state, and only index 7 returns something other than Unit.
 */
package unnamed

import android.os.SystemClock
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import androidx.compose.runtime.snapshotFlow
import androidx.lifecycle.lifecycleScope
import tv.prism.MainActivity

/**
 * The index picks the branch; any value outside 0 to 8 falls through to the install branch.
 */
internal class MainActivityJob(
    private val activity: MainActivity,
    private val index: Int
) : suspend (CoroutineScope) -> Any? {
    /** The compiled-form callers' constructor: the continuation they pass is not needed. */
    constructor(activity: MainActivity, @Suppress("UNUSED_PARAMETER") completion: Any?, index: Int) : this(activity, index)

    override suspend fun invoke(scope: CoroutineScope): Any? {
        when (index) {
            0 -> {
                activity.appUpdates.checkForUpdates(true)
            }
            1 -> {
                activity.appUpdates.downloadUpdate()
            }
            2 -> {
                // Controls stay visible for the whole fetch, and the finally block always hides
                // them, even on an early return, an error or cancellation.
                activity.setControlsVisible(true)
                try {
                    val (currentKey, inQueue) = activity.fetchContinuation()
                    // With no queue the branch returns early, so the controls are hidden but no
                    // status message or deadline is set.
                    if (!PlayerStore.hasQueue()) return Unit
                    val snapshot = activity.libraryRepository.stateView.value
                    val plugins = activity.pluginManager.liveState.value.plugins
                    val playable = MediaHelper.collectPlayableTracks(snapshot, plugins)
                    // Collects keys for the current song and everything after it, in queue order
                    // and without duplicates. A negative index is clamped to 0, so nothing is
                    // dropped in that case.
                    val recentKeys = PlayerStore.queue().drop(PlayerStore.currentIndex.intValue.coerceAtLeast(0))
                        .mapTo(linkedSetOf(), MediaHelper::trackKey)
                    val related = MediaHelper.mergeInterleaved(
                        playable,
                        currentKey,
                        PlayerStore.relatedSongIds,
                        recentKeys, 0
                    ) as List<Song>
                    if (related.isNotEmpty()) {
                        // Keeps at most ten songs before the current one. With index 25, guard is
                        // 15, so the first 15 songs are dropped and the index becomes 10. With
                        // index 4, guard is 0 and the queue only grows.
                        val guard = (PlayerStore.currentIndex.intValue - 10).coerceAtLeast(0)
                        PlayerStore.replaceQueue(PlayerStore.queue().drop(guard) + related)
                        // Shifts the index by the same guard so it still points at the same song
                        // after the drop.
                        MainActivity.updateQueueIndex(PlayerStore.currentIndex.intValue - guard)
                        activity.cacheKey.value = if (inQueue) {
                            "发现内容暂不可用，继续收听熟悉的旋律"
                        } else {
                            "熟悉的旋律，穿插一些新发现"
                        }
                        activity.saveResumeState()
                    } else {
                        activity.cacheKey.value = "暂时没有更多曲目，可添加音源或收藏后再试"
                    }
                    // Sets a point 30 seconds ahead on the monotonic clock. This is done both
                    // after success and after an ordinary failure.
                    activity.bufferedPosition2 = SystemClock.elapsedRealtime() + 30_000L
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    activity.cacheKey.value = "续曲暂不可用，已保留当前队列"
                    activity.bufferedPosition2 = SystemClock.elapsedRealtime() + 30_000L
                } finally {
                    activity.setControlsVisible(false)
                }
            }
            3 -> {
                // Suspends for as long as the flow lasts, passing each value that differs from the
                // previous one to the collector.
                val changes = snapshotFlow(ActivityValueSource(activity, 12)).distinctUntilChanged()
                changes.collect(ActivityValueCollector(2, activity))
            }
            4 -> {
                // Waits four seconds, then clears the album name.
                delay(4000L)
                activity.albumName.value = ""
            }
            5 -> {
                activity.appUpdates.checkForUpdates(false)
            }
            6 -> {
                delay(10000L)
                // Starts a new index-5 job only when none is stored or the stored one is no longer
                // active, so repeated runs do not stack update checks.
                if (activity.loadJob2 == null || !activity.loadJob2!!.isActive) {
                    activity.loadJob2 = CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        null,
                        null,
                        MainActivityJob(activity, 5),
                        3
                    )
                }
            }
            7 -> {
                // The only branch that returns a value: the exported backup converted to a string.
                return SettingsBackup.exportBackup(
                    context = activity,
                    repository = activity.libraryRepository,
                    pluginManager = activity.pluginManager
                ).toString()
            }
            8 -> {
                // Let two frames pass before starting up
                val currentContext = currentCoroutineContext()
                FrameClocks.monotonicFrameClock(currentContext).withFrameNanos(FrameCallback(16))
                FrameClocks.monotonicFrameClock(currentContext).withFrameNanos(FrameCallback(16))

                // isLoading is set before any work, so a later run of this branch skips the
                // startup. A destroyed activity is also skipped.
                if (!activity.isLoading.value && !activity.isDestroyed) {
                    activity.isLoading.value = true
                    // A negative durationMillis counts as no saved state. Only then is the current
                    // song restored, and its source is loaded only if a plugin with a matching id
                    // exists.
                    val hasSavedPlaybackState = activity.durationMillis >= 0L
                    activity.setStartupPending(false)

                    if (!hasSavedPlaybackState) {
                        MainActivity.getCurrentSong()?.let { targetSong ->
                            val targetSongKey = targetSong.getKey()
                            activity.seekTarget = CoroutineLauncher.seekTargetFor(activity, targetSongKey)
                            val matchingPlugin = activity.pluginManager.liveState.value.plugins
                                .firstOrNull { plugin ->
                                    plugin.id == targetSong.pluginId
                                }
                            if (matchingPlugin != null) {
                                activity.loadSourceAsync(matchingPlugin, targetSong)
                            }
                        }
                    }

                    // Launches, in order, plugin startup on the main dispatcher, the delayed
                    // update check (index 6) and the playback watcher.
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        MainDispatcher.dispatcher,
                        null,
                        PluginStartupTask(activity, null, 1),
                        2
                    )
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        null,
                        null,
                        MainActivityJob(activity, 6),
                        3
                    )
                    CoroutineLauncher.launch(
                        activity.lifecycleScope,
                        null,
                        null,
                        PlaybackWatcher(activity),
                        3
                    )
                }
            }
            else -> {
                activity.appUpdates.installUpdate(activity)
            }
        }
        return Unit
    }
}
