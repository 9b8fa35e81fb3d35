/*
 * Bundles four separate background tasks into one resumable class, picking one with the variant
 * set by the chosen constructor. Each constructor stores its arguments in the shared slots
 * subject, first to fourth and enabled; q reads them back with the casts that match the variant to
 * build a fresh copy, and s casts them the same way to run that task. In s, label records whether
 * a call is being started (0) or s is being entered again after that call suspended (1, or 2 in
 * variant 0). Variant 0 adds a song to a playlist or removes it, variant 1 runs SourceUpdateTask
 * on a dispatcher and handles a false result, variant 2 resolves a song for playback and marks it
 * done, and variant 3 turns a group of plugins on or off.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import tv.prism.MainActivity
import java.util.concurrent.CancellationException

/**
 * The slots have no fixed meaning: the same field holds different types depending on variant, so
 * every cast in q and s has to match the constructor that set that variant.
 */
class MultiSourceToggler : SuspendLambda, Callback2 {

    private val failedText = "操作失败"
    /**
     * Set just before the suspending call so that the next entry of s goes to the resume branch;
     * values outside those handled in a branch are rejected.
     */
    @JvmField var label: Int = 0
    // 选择执行哪一种任务
    @JvmField val variant: Int
    /**
     * A var, unlike the other slots, because variant 1 leaves it empty at construction and q fills
     * it with the value it receives.
     */
    @JvmField var subject: Any? = null
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?
    @JvmField val enabled: Boolean
    @JvmField val fourth: Any?

    constructor(
        manager: PluginManager, list: List<*>, enabled: Boolean, callback: ValueCallback,
        message: MutableState<Any?>, busy: MutableState<Any?>, completion: Continuation<*>?
    ) : super(2, completion) {
        // The plugin-toggle task, handled by the else branch in q and s, so any variant value not
        // matched earlier also ends up here.
        variant = 3
        subject = manager
        first = list
        this.enabled = enabled
        second = callback
        third = message
        fourth = busy
    }

    constructor(
        context: Callback3, item: AudioItem, enabled: Boolean,
        audioSources: List<*>, allSources: List<*>, completion: Continuation<*>?
    ) : super(2, completion) {
        variant = 1
        first = context
        second = item
        this.enabled = enabled
        third = audioSources
        fourth = allSources
    }

    constructor(
        host: MainActivity, plugin: PluginInfo, song: Song, source: String?,
        enabled: Boolean, done: bm3, completion: Continuation<*>?
    ) : super(2, completion) {
        variant = 2
        subject = host
        first = plugin
        second = song
        third = source
        this.enabled = enabled
        fourth = done
    }

    constructor(
        enabled: Boolean,
        activity: MainActivity,
        browse: Playlist,
        song: Song,
        status: MutableState<Any?>,
        statusLive: MutableState<Any?>,
        completion: Continuation<*>?
    ) : super(2, completion) {
        // subject holds the activity, first the playlist, second the song, third the status text
        // and fourth the live status text that is cleared on completion.
        variant = 0
        this.enabled = enabled
        subject = activity
        first = browse
        second = song
        third = status
        fourth = statusLive
    }

    override fun invoke(o: Any?, o1: Any?): Any? {
        return (create(o1 as Continuation<*>, o) as MultiSourceToggler).invokeSuspend(Unit)
    }

    override fun create(c: Continuation<*>, o: Any?): Continuation<*> {
        when (variant) {
            0 -> return MultiSourceToggler(
                enabled, subject as MainActivity, first as Playlist,
                second as Song, third as MutableState<Any?>, fourth as MutableState<Any?>, c
            )
            1 -> {
                val task = MultiSourceToggler(
                    first as Callback3, second as AudioItem, enabled,
                    third as List<*>, fourth as List<*>, c
                )
                // Only variant 1 keeps q's second argument; the other variants ignore it.
                task.subject = o
                return task
            }
            2 -> return MultiSourceToggler(
                subject as MainActivity, first as PluginInfo, second as Song,
                third as String?, enabled, fourth as bm3, c
            )
            else -> return MultiSourceToggler(
                subject as PluginManager, first as List<*>, enabled,
                second as ValueCallback, third as MutableState<Any?>, fourth as MutableState<Any?>, c
            )
        }
    }

    override fun invokeSuspend(o: Any?): Any? {
        when (variant) {
            0 -> {
                val status = third as MutableState<Any?>
                val song = second as Song
                val statusLive = fourth as MutableState<Any?>
                val browse = first as Playlist
                val playItem = browse.id
                // Labels 1 and 2 both resume the same way; they only record which request was
                // submitted.
                if (label == 0) {
                    KotlinRuntime.throwOnFailure(o)
                } else if (label != 1 && label != 2) {
                    Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                var suspended = false
                try {
                    if (label == 0) {
                        val activity = subject as MainActivity
                        val repository = activity.playlistRepository()
                        // enabled means the song is already in the playlist, so true submits
                        // request code 0 and reports a removal, while false submits code 1 and
                        // reports an addition.
                        val updatedPlaylist = if (enabled) {
                            label = 1
                            repository.submit(ToggleRequest(playItem, song, 0), this)
                        } else {
                            label = 2
                            repository.submit(ToggleRequest(playItem, song, 1), this)
                        }
                        // suspended stops the finally block from clearing statusLive before the
                        // submission has finished.
                        if (updatedPlaylist === COROUTINE_SUSPENDED) {
                            suspended = true
                            return updatedPlaylist
                        }
                    } else {
                        KotlinRuntime.throwOnFailure(o)
                    }
                    val playlist = browse.name
                    val msg = if (enabled) {
                        "已移出「${playlist}」"
                    } else {
                        "已添加到「${playlist}」"
                    }
                    status.setValue(msg)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    // Apart from cancellation, which is rethrown above, any failure, including one
                    // from the submission, shows its message or the fixed failure text.
                    status.setValue(e.message ?: failedText)
                } finally {
                    // statusLive is cleared once the task has ended, after a success or a failure,
                    // and is left alone while it is suspended.
                    if (!suspended) {
                        statusLive.setValue("")
                    }
                }
                return Unit
            }
            1 -> {
                val cu = second as AudioItem
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(o)
                    response = o
                } else {
                    KotlinRuntime.throwOnFailure(o)
                    val dispatcher = (first as Callback3).dispatcher
                    val task = SourceUpdateTask(enabled, third as List<*>, fourth as List<*>, cu, null)
                    label = 1
                    // When this suspends, s returns at once; no cleanup is tied to the suspension
                    // in this variant.
                    response = t93.r(dispatcher, task, this)
                    if (response === COROUTINE_SUSPENDED) {
                        return response
                    }
                }
                // Only a false result from SourceUpdateTask leads on: Callback3.a is tried with
                // cu.primaryGate, and if it throws, the Throwable is discarded and t93.s is called
                // with cu.secondaryGate instead.
                if (!(response as Boolean)) {
                    val ok = try {
                        Callback3.a(cu.primaryGate)
                        true
                    } catch (_: Throwable) {
                        false
                    }
                    if (!ok) {
                        t93.s(cu.secondaryGate)
                    }
                }
                return Unit
            }
            2 -> {
                val response: Any?
                if (label != 0) {
                    if (label != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(o)
                    response = o
                } else {
                    KotlinRuntime.throwOnFailure(o)
                    val manager = (subject as MainActivity).pluginManager
                    label = 1
                    response = manager.resolve(
                        first as PluginInfo, second as Song, third as String?,
                        enabled, FetchDispatcher.PLAYBACK, this
                    )
                    if (response === COROUTINE_SUSPENDED) {
                        return response
                    }
                }
                (fourth as bm3).n = true
                // fourth.n is set to true only after resolve has returned, so it stays unset while
                // the call is suspended or if it throws; the resolved value is returned as the
                // task's result.
                return response
            }
            else -> {
                val callback = second as ValueCallback
                val list = first as List<*>
                val busy = fourth as MutableState<Any?>
                val message = third as MutableState<Any?>
                if (label != 0) {
                    if (label != 1) {
                        Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                } else {
                    KotlinRuntime.throwOnFailure(o)
                }
                var suspended = false
                try {
                    if (label == 0) {
                        val manager = subject as PluginManager
                        // Each element must be a PluginInfo; a different element fails the cast,
                        // and the general catch below reports that failure like any other error.
                        val names = list.map { (it as PluginInfo).id }
                        label = 1
                        // The plugins are set to !enabled, so enabled true turns them off and
                        // false turns them on.
                        if (manager.setEnabled(names, !enabled, this) === COROUTINE_SUSPENDED) {
                            suspended = true
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        KotlinRuntime.throwOnFailure(o)
                    }
                    // For example, three plugins with enabled true give "已停用 3 个音源".
                    val msg = if (enabled) "已停用 ${list.size} 个音源" else "已启用 ${list.size} 个音源"
                    message.setValue(msg)
                    // The callback receives the text read back from message, so the success path
                    // and the failure path give it the same value the message holder shows.
                    callback.invoke(message.getValue() as String?)
                } catch (e: CancellationException) {
                    // Rethrown so that cancellation is passed on instead of being shown as a
                    // failure message.
                    throw e
                } catch (e: Exception) {
                    message.setValue(e.message ?: failedText)
                    callback.invoke(message.getValue() as String?)
                } finally {
                    // busy is reset to false only when the task has actually ended, not when it
                    // returns the suspension marker.
                    if (!suspended) {
                        busy.setValue(false)
                    }
                }
                return Unit
            }
        }
    }
}
