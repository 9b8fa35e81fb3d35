/*
 * Extends the playing queue with further personal radio tracks and moves input focus a few display
 * frames after they are requested. refreshQueue collects keys of recently played queue entries,
 * fetches up to two pages from AccountLists, and keeps only tracks with unseen keys. Before
 * appending, it checks that PlayerStore still holds a radio request for the same plugin and source
 * and that the plugin is still enabled. It then trims old entries, appends the new tracks, and
 * stores the next page and hasMore back into PlayerStore.radioRequestState. The three focus
 * helpers wait on the monotonic frame clock before calling Callback3.requestFocus.
 */
package unnamed

import android.os.SystemClock
import tv.prism.MainActivity
import java.util.ArrayList
import java.util.HashSet
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

/** The focus target activateAfterFrames falls back to: a focus requester, whose target is itself. */
private typealias TargetHolder = Callback3

/** The focus target activateAfterFrames asks first: a focus requester. */
private typealias TargetHandle = Callback3

/** What retryAction waits for before its tries: the job that makes its place ready. */
private typealias ReadySignal = kotlinx.coroutines.Job

/**
 * Returns once the job completes, whether it finished normally or was cancelled.
 */
private suspend fun ReadySignal.awaitReady() = join()

/**
 * Holds no state of its own; each method reads what it needs from its arguments, PlayerStore and
 * MainActivity.
 */
class PlaybackQueueRefresh {
    // Loads further personal radio tracks and appends them to the playing queue.
    suspend fun refreshQueue(activity: MainActivity, nt: QueueRequest) {
        // The finally block clears this flag on every exit, including the early returns.
        activity.setBuffering2(true)
        try {
            var i1: Int
            var c: Boolean
            val v = ArrayList<Song>()
            val w = HashSet<String>()
            // Keys of the recently played tracks, used to skip duplicates
            if (activity.getPlayMode() == EntryRecord.SHUFFLE) {
                val list = activity.getPlayOrder()
                // In shuffle mode the play order lists queue indices. If the current index is
                // missing, indexOf gives -1, which becomes 0.
                var index = list.indexOf(PlayerStore.currentIndex.intValue)
                if (index < 0) index = 0
                // The window starts up to 20 positions before the current one. For example,
                // position 5 gives -15, which is clamped to 0.
                index -= 20
                if (index < 0) index = 0
                // drop keeps every entry from the window start onward, so upcoming entries are
                // included too. getOrNull skips order values outside the queue.
                for (number in CollectionUtils.drop(list, index)) {
                    CollectionUtils.getOrNull(number, PlayerStore.queue())?.getKey()?.let { k -> w.add(k) }
                }
            } else {
                val list = PlayerStore.queue()
                // For example, a current index of 30 skips the first 10 queue entries.
                var index = PlayerStore.currentIndex.intValue - 20
                if (index < 0) index = 0
                for (k in CollectionUtils.drop(list, index)) {
                    w.add(k.getKey())
                }
            }
            // The page is at least 1, so a stored page of 0 loads page 1.
            i1 = nt.page.coerceAtLeast(1)
            c = nt.hasMore
            var retryCount = 0
            // At most two fetches run. The loop ends early once a fetch yields any new track, or
            // when hasMore is false.
            while (retryCount < 2 && c) {
                // Returns quietly when the stored request is gone or now names a different
                // pluginId or sourceId than nt.
                val snapshot = PlayerStore.radioRequest() ?: return
                if (!ObjectUtils.areEqual(snapshot.pluginId, nt.pluginId) || !ObjectUtils.areEqual(snapshot.sourceId, nt.sourceId)) {
                    return
                }
                val plugin = activity.getPluginList().state.value.plugins.firstOrNull { ObjectUtils.areEqual(it.getId(), nt.pluginId) }
                // The plugin must still exist and be enabled, its descriptor must be enabled, and
                // its current source id must still equal nt.sourceId. Otherwise it shows the
                // message, resets playback jobs and stops.
                if (plugin == null ||
                    !plugin.isEnabled() ||
                    !plugin.toDescriptor().isEnabled() ||
                    !ObjectUtils.areEqual(
                        PlayerUtils2.getSourceId(activity.getPluginList(), plugin),
                        nt.sourceId
                    )
                ) {
                    activity.showAlbumText("私人雷达已停止续播：音源配置或登录状态已变更")
                    activity.resetPlaybackJobs()
                    return
                }
                val currentList = activity.getPluginList()
                val mt = AccountLists.loadPersonalRadioTracks(currentList, plugin, i1)
                // The page never moves backward. With i1 = 3, a result page of 1 gives 4, and a
                // result page of 5 gives 6.
                i1 = ListUtils.max(mt.page + 1, i1 + 1)
                c = mt.hasMore
                for (k in mt.tracks) {
                    // HashSet.add returns false for a key already seen, which drops repeats both
                    // within a page and against the recent queue.
                    if (w.add(k.getKey())) {
                        v.add(k)
                    }
                }
                if (v.isNotEmpty()) {
                    break
                }
                retryCount++
            }
            // The same checks run on the final state, which also covers the case where no fetch
            // ran because hasMore was false.
            val snapshot = PlayerStore.radioRequest() ?: return
            if (!ObjectUtils.areEqual(snapshot.pluginId, nt.pluginId) || !ObjectUtils.areEqual(snapshot.sourceId, nt.sourceId)) {
                return
            }
            val plugin = activity.getPluginList().state.value.plugins.firstOrNull { ObjectUtils.areEqual(it.getId(), nt.pluginId) }
            if (plugin == null ||
                !plugin.isEnabled() ||
                !plugin.toDescriptor().isEnabled() ||
                !ObjectUtils.areEqual(
                    PlayerUtils2.getSourceId(activity.getPluginList(), plugin),
                    nt.sourceId
                )
            ) {
                activity.showAlbumText("私人雷达已停止续播：音源配置或登录状态已变更")
                activity.resetPlaybackJobs()
                return
            }
            // With nothing new, the advanced page and hasMore are still saved, lastSeekPosition is
            // set 15 s ahead, and the queue is left unchanged.
            if (v.isEmpty()) {
                PlayerStore.radioRequestState.value = QueueRequest.withPage(snapshot, i1, c)
                activity.lastSeekPosition = SystemClock.elapsedRealtime() + 15000L
                return
            }

            val finalTracks = if (activity.getPlayMode() == EntryRecord.SHUFFLE) {
                // Only a copy of the new tracks is shuffled, not the existing queue.
                val list2 = CollectionUtils.toMutableList(v)
                java.util.Collections.shuffle(list2)
                list2
            } else {
                v
            }
            if (activity.getPlayMode() != EntryRecord.SHUFFLE) {
                // Keep at most 15 entries before the current one
                val i3 = ListUtils.max(MainActivity.currentIndex() - 15, 0)
                val l = CollectionUtils.plus(CollectionUtils.drop(MainActivity.currentQueue(), i3), finalTracks)
                PlayerStore.replaceQueue(l)
                MainActivity.updateQueueIndex(MainActivity.currentIndex() - i3)
            } else {
                val queue = activity.getPlayOrder()
                val currentQueueIndex = MainActivity.currentIndex()
                val playbackIndex = queue.indexOf(currentQueueIndex)
                // Collects queue indices from play-order positions more than 15 before the current
                // one. It skips out-of-range indices and the current index.
                if (playbackIndex > 15) {
                    // Remove entries played more than 15 steps ago, adjusting the current index
                    val indices = CollectionUtils.distinct(
                        ArrayList<Int>().also { result ->
                            for (index in CollectionUtils.take(queue, playbackIndex - 15)) {
                                if (index >= 0 &&
                                    index < MainActivity.currentQueue().size &&
                                    index != MainActivity.currentIndex()
                                ) {
                                    result.add(index)
                                }
                            }
                        }
                    )
                    // Removing from the highest index down keeps lower indices valid. Each removal
                    // below the current index shifts it down by one, so it still points at the
                    // same track.
                    for (index in CollectionUtils.sortedWith(ListUtils2.descendingOrder, indices)) {
                        PlayerStore.dropAt(index)
                        if (index < MainActivity.currentIndex()) {
                            MainActivity.updateQueueIndex(MainActivity.currentIndex() - 1)
                        }
                    }
                }
                // Appends to the queue as it stands after the removals.
                val l2 = CollectionUtils.plus(MainActivity.currentQueue(), finalTracks)
                PlayerStore.replaceQueue(l2)
            }
            // On success the next page is stored, the lastSeekPosition timestamp is cleared, and
            // the resume state is saved.
            PlayerStore.radioRequestState.value = QueueRequest.withPage(snapshot, i1, c)
            activity.lastSeekPosition = 0L
            activity.saveResumeState()
        } catch (cancellation: CancellationException) {
            // Rethrown so that cancellation propagates instead of being handled like a load
            // failure.
            throw cancellation
        } catch (_: Exception) {
            // Any other exception is swallowed and sets the same 15-second timestamp as the empty
            // case.
            activity.lastSeekPosition = SystemClock.elapsedRealtime() + 15000L
        } finally {
            activity.setBuffering2(false)
        }
    }
    // Waits three frames, then runs the target or, unless kept, the element picked from the list.
    suspend fun runAfterFrames(target: Callback3, targets: List<Callback3>, keepTarget: MutableValueState<Boolean>) {
        repeat(3) {
            FrameClocks.monotonicFrameClock(coroutineContext).awaitFrame(FrameCallback(16))
        }
        var chosen = target
        try {
            // Only when keepTarget is false does a non-null element from targets replace target.
            // Any throw from the focus request is ignored.
            if (!keepTarget.value) {
                val candidate = CollectionUtils.elementOrNull(targets)
                if (candidate != null) {
                    chosen = candidate
                }
            }
            Callback3.requestFocus(chosen)
        } catch (_: Throwable) {
        }
    }
    // Retries the action once per frame, up to eight times, until it reports success.
    suspend fun retryAction(signal: ReadySignal, target: Callback3): Boolean {
        // Waits for the signal before the first try. Each try then waits one frame, so the method
        // spends at most eight frames, and an exception counts as a failed try.
        signal.awaitReady()
        var attempt = 0
        while (attempt < 8) {
            FrameClocks.monotonicFrameClock(coroutineContext).awaitFrame(FrameCallback(16))
            val success = try {
                Callback3.requestFocus(target)
            } catch (_: Throwable) {
                false
            }
            if (success) return true
            attempt++
        }
        return false
    }
    // Waits two frames, then activates the primary target, falling back to the holder's target.
    suspend fun activateAfterFrames(primary: TargetHandle, holder: TargetHolder, state: Config, key: Helper) {
        repeat(2) {
            FrameClocks.monotonicFrameClock(coroutineContext).awaitFrame(FrameCallback(16))
        }
        // Nothing happens when isEnabledAndVisible is false. holder.target is tried only when the
        // request on primary returns false.
        if (isEnabledAndVisible(state, key) && !Callback3.requestFocus(primary)) {
            Callback3.requestFocus(holder.target)
        }
    }
}
