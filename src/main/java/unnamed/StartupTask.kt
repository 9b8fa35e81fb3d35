/*
 * Runs one of five coroutines chosen by variant, each casting target to the type its branch needs:
 * waiting a frame then collecting view state, scrolling a list to the top, building and starting a
 * radio queue, rotating a preset index every minute, or copying an editor's selection to the
 * clipboard. forced changes what each branch does. Only the radio branch touches the global
 * PlayerQueue and reports progress through the activity's status value.
 */
package unnamed

import java.util.ArrayList
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import tv.prism.MainActivity
import unnamed.ComposeUtils2.frameClock
import unnamed.FrameCallback as FrameAction

class StartupTask(
    private val target: Any?,
    private val forced: Boolean,
    private val variant: Int
) {
    constructor(forced: Boolean, target: Any?, variant: Int) : this(target, forced, variant)

    suspend fun run() {
        when (variant) {
            0 -> {
                frameClock(coroutineContext).withFrame(FrameAction(16))
                val state = this.target as ViewState
                val action = ViewStateAction(this.forced, state, 1)
                collectViewState(state, action)
            }
            1 -> {
                if (this.forced) {
                    val scrollState = this.target as ListScrollState
                    scrollState.scrollTo(0)
                }
            }
            2 -> {
                val activity = this.target as MainActivity
                val status = activity.radioStatus

                // Loading is switched on before any work, and the finally block always turns it
                // off, even on failure or cancellation.
                activity.setRadioLoading(true)
                status.value = "极光电台 正在开启…"
                try {
                    val pq = activity.loadRadioCandidates() as Pair<*, *>
                    val discovered = pq.first as List<Song>
                    val discoveryUnavailable = pq.second as Boolean
                    val list = libraryTracks(
                        activity.libraryRepository.stateView.value,
                        activity.pluginManager.liveState.value.plugins
                    )
                    // The queue's current track stays as current only when forced is set, its id
                    // equals currentTrackId and playMode is neither 1 nor 4; otherwise current is
                    // null.
                    var current = PlayerQueue.tracks().getOrNull(PlayerQueue.currentIndex.value) as Song?
                    if (current == null || !this.forced || current.id != activity.currentTrackId ||
                        activity.playMode.value == 1 || activity.playMode.value == 4
                    ) {
                        current = null
                    }
                    var seed = current

                    if (seed == null) {
                        // When current was dropped, the same queue track still seeds the mix if
                        // PlayerQueue is active, but is not put first.
                        val fallback = PlayerQueue.tracks().getOrNull(PlayerQueue.currentIndex.value) as Song?
                        seed = if (fallback != null && PlayerQueue.isActive()) fallback else null
                    }

                    val seedKey = if (seed != null) trackKey(seed) else null
                    var mix = buildMix(list, discovered, PlayerQueue.recentKeys, if (seedKey != null) setOf(seedKey) else emptySet(), 36)

                    // An empty first mix is retried with null instead of the seed set and 52
                    // instead of 36.
                    if (mix.isEmpty()) {
                        mix = buildMix(list, discovered, PlayerQueue.recentKeys, null, 52)
                    }

                    if (mix.isEmpty()) {
                        status.value = if (discoveryUnavailable) "发现内容暂不可用；可先收藏歌曲，再试一次" else "收藏歌曲，或添加提供推荐歌单／榜单的音源后开启极光电台"
                    } else {
                        status.value = if (discoveryUnavailable) "发现内容暂不可用，先听熟悉的旋律" else "熟悉的旋律，穿插一些新发现"
                        activity.radioResumePosition = 0L

                        // A kept current track turns radio mode on and heads a rebuilt queue;
                        // otherwise the mix is played from index 0 via playQueue.
                        if (current != null) {
                            PlayerQueue.radioMode.value = true
                            val currentKey = trackKey(current)
                            val iterable = PlayerQueue.recentKeys
                            val kept = ArrayList<String>()

                            // Move the current track's key to the end of the recent list
                            for (key in iterable) {
                                if (key != currentKey) {
                                    kept.add(key)
                                }
                            }

                            // Keeps the 80 newest keys, so [a, b, c] with current b becomes [a, c,
                            // b], and 80 keys plus one drop the oldest.
                            PlayerQueue.recentKeys = (kept + currentKey).takeLast(80)
                            val list2 = listOf(current)
                            val iterable2 = mix
                            val list3 = ArrayList<Song>()

                            // Mix tracks sharing current's key are dropped so the current track
                            // appears only once, at index 0.
                            for (track in iterable2) {
                                if (trackKey(track) != trackKey(current)) {
                                    list3.add(track)
                                }
                            }

                            val queue = list2 + list3
                            PlayerQueue.replaceQueue(queue)
                            MainActivity.selectQueueIndex(0)
                            activity.playRadioQueue()
                        } else {
                            MainActivity.playQueue(activity, mix, 0, 10)
                        }
                    }
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    status.value = "电台暂不可用，请稍后重试"
                } finally {
                    activity.setRadioLoading(false)
                }
            }
            3 -> {
                val index = this.target as IntHolder
                if (!this.forced) {
                    index.value = 0
                    return
                }

                // delay takes milliseconds, so the first step comes after one minute, and the loop
                // then advances once a minute until the coroutine is cancelled.
                delay(60_000L)

                while (true) {
                    // Wraps to the start, so with 3 items index 2 becomes 0; items must not be
                    // empty or the modulo throws.
                    index.value = (index.value + 1) % RotationPresets.items.size
                    delay(60_000L)
                }
            }
            else -> {
                val editor = this.target as SelectionController
                var selected: StyledText? = null
                // A collapsed selection or a SecureTransformation field captures nothing, leaving
                // the clipboard untouched.
                if (!isCollapsed(editor.currentValue().selection) && editor.transformation !is SecureTransformation) {
                    selected = selectedText(editor.currentValue())
                    // forced also collapses the selection to its end and hides the handles after
                    // the text is captured.
                    if (this.forced) {
                        val end = rangeMax(editor.currentValue().selection)
                        val updated = SelectionController.withSelection(editor.currentValue().text, textRange(end, end))
                        editor.onValueChange(updated)
                        editor.setHandleState(HandleState.None)
                    }
                }

                if (selected != null) {
                    val clipboard = editor.clipboard
                    if (clipboard != null) {
                        clipboard.setClip(toClipEntry(selected))
                    }
                }
            }
        }
    }
}
