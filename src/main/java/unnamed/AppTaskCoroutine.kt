/*
 * Runs a family of small suspending tasks in one class, where caseId picks the body. The bodies
 * cover interaction events, snapshot flows, bring-into-view requests, chart refresh, cache
 * clearing, backup restore, search lookups and a marquee animation. invoke calls create to build a
 * fresh instance that carries the same three captured arguments plus the receiver value, then
 * starts it with invokeSuspend(Unit). invokeSuspend runs the chosen body inline or hands it to a
 * private helper. Each body is a resumable step sequence: label records which suspending call is
 * pending, and firstArg or secondArg keep the values needed after resumption. Returning
 * COROUTINE_SUSPENDED hands control back until the continuation calls invokeSuspend again with
 * that call's result.
 */
package unnamed

import androidx.work.CoroutineWorker
import tv.prism.MainActivity
import org.json.JSONObject
import java.util.Collections
import java.util.LinkedHashMap
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.AnyValueState as MutableValueState
import unnamed.MatchSearchState as SearchState
import unnamed.AnimationState as AnimatedFloat
import unnamed.AnimationSpec as AnimationPlan
import unnamed.TweenSpec as TweenAnimation
import unnamed.infiniteRepeatable as RepeatingAnimation
import unnamed.RepeatMode as RepeatStyle
import unnamed.PlaybackStatus as PlaybackState
import unnamed.WorkResultHolder as ResultHolder
import unnamed.ChannelFactory as CommonUtils

/**
 * Several suspend lambda bodies share this class; [caseId] selects the body that runs.
 */
class AppTaskCoroutine(
    var firstArg: Any?,
    var secondArg: Any?,
    val thirdArg: Any?,
    continuation: Continuation<*>?,
    val caseId: Int
) : SuspendLambda(2, continuation), SuspendFunction {
    /**
     * Resume point of the running body. 0 means not yet started. Each body writes the next value
     * just before a suspending call, so the following invokeSuspend skips the finished steps. A
     * value the body does not expect reaches Failures.illegalState and returns null.
     */
    var label = 0

    /**
     * Leaves firstArg null; for bodies that take a receiver, create stores the receiver value
     * there after construction.
     */
    constructor(secondArg: Any?, thirdArg: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(null, secondArg, thirdArg, continuation, caseId)

    /**
     * Leaves firstArg and secondArg null; case 19 later puts its receiver in secondArg and case 10
     * uses both slots for its channel and cursor across suspensions.
     */
    constructor(thirdArg: Any?, continuation: Continuation<*>?, caseId: Int) :
        this(null, null, thirdArg, continuation, caseId)

    // Sends the value produced by the API client for the given path.
    private fun requestStream(result: Any?): Any? {
        // firstArg is read before the label check; on the resumed pass it has already been
        // cleared, so the value is only used on the first pass.
        val stream = firstArg as ValueStream?
        val state = label
        if (state != 0) {
            if (state == 1) {
                KotlinRuntime.throwOnFailure(result)
                return result
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        KotlinRuntime.throwOnFailure(result)
        // The client is reached through the ApiHolder kept in secondArg. The path string comes
        // from thirdArg and may be null.
        val client = (secondArg as ApiHolder).client as ApiClient
        val path = thirdArg as String?
        val forwarder = StreamForwarder(3, stream)
        // Drops the stream reference before suspending, so this instance no longer holds it while
        // the request is pending; the forwarder built just above keeps the only reference needed.
        firstArg = null
        label = 1
        // Passes this instance as the continuation. If the client suspends, the later resume
        // arrives with label 1 and the client's result is returned unchanged. If it does not
        // suspend, its value is returned directly.
        val response = client.request(path, forwarder, this)
        if (response === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return response
    }

    /**
     * Submits the track and text through the client held in firstArg. Whatever submit produces is
     * discarded, and Unit is returned on both the direct and the resumed path.
     */
    private fun submitTrack(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            KotlinRuntime.throwOnFailure(result)
        } else {
            KotlinRuntime.throwOnFailure(result)
            val client = firstArg as ApiClient
            val track = secondArg as Song?
            val text = thirdArg as String?
            label = 1
            if (client.submit(track, text, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    // Asks the source to describe itself; returns the JSON answer or null on any failure except cancellation.
    private fun describeSource(result: Any?): Any? {
        // value ends as a JSONObject, null, or a ResultFailure wrapping whatever was thrown. The
        // tail of the method turns that into the public result: cancellation propagates and every
        // other failure becomes null.
        var response: Any? = result
        val value: Any?
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // On resumption the failure check sits inside the try, so a failure of the pending
            // call is wrapped in ResultFailure instead of escaping here.
            value = try {
                KotlinRuntime.throwOnFailure(result)
                if (response is JSONObject) response else null
            } catch (th: Throwable) {
                ResultFailure(th)
            }
        } else {
            KotlinRuntime.throwOnFailure(result)
            val client = secondArg as ApiClient
            val source = thirdArg as MusicSource
            // The whole request, including reading transport and endpoint, sits in the try so that
            // any throwable on the first pass is captured the same way as a failed resume.
            value = try {
                val transport = client.transport
                val endpoint = source.endpoint
                val body = JSONObject()
                // Clears firstArg before suspending so nothing extra is retained while the call is
                // pending.
                firstArg = null
                label = 1
                // Sends an empty JSONObject body with the literal "describe" to the source's
                // endpoint over the client's transport, passing this instance as the continuation.
                response = ApiTransport.call(transport, endpoint, body, "describe", null, null, 15000L, null, this, 88)
                if (response === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                // A response that is not a JSONObject yields null, not a failure.
                if (response is JSONObject) response else null
            } catch (th: Throwable) {
                ResultFailure(th)
            }
        }
        // Example: if the transport throws an IOException, value is a ResultFailure,
        // exceptionOrNull returns that exception, it is not a CancellationException, and the
        // method returns null.
        val error = ResultValues.exceptionOrNull(value)
        // A CancellationException is rethrown so that cancelling the caller still stops it instead
        // of being turned into a null answer.
        if (error != null && error is CancellationException) {
            throw error
        }
        return if (value !is ResultFailure) value else null
    }

    /**
     * Runs only while the activity's chartsVisible value is true; otherwise it returns Unit at
     * once. The task scope from firstArg is used to launch BackgroundWork before the chart model
     * is reset.
     */
    private fun reloadCharts(result: Any?): Any? {
        val activity = secondArg as MainActivity
        val scope = firstArg as TaskScope?
        val state = label
        if (state != 0) {
            if (state == 1) {
                KotlinRuntime.throwOnFailure(result)
                return Unit
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        KotlinRuntime.throwOnFailure(result)
        // getValue is cast to Boolean, so the state must hold a non-null Boolean here.
        if (activity.chartsVisible.getValue() as Boolean) {
            // Background work is launched into the scope on the default dispatcher and is not
            // awaited; the reset below proceeds immediately.
            SharedCalls.launch(scope, DispatcherSet.defaultDispatcher, null, BackgroundWork(2, null, 1), 2)
            val model = activity.chartModel()
            val source = thirdArg as MusicSource?
            firstArg = null
            label = 1
            // The model's requestGeneration counter is bumped and any existing loadJob cancelled
            // before its fields are cleared and the refresh starts.
            model.requestGeneration++
            val job = model.loadJob
            if (job != null) {
                job.cancel(null)
            }
            // Clears the chart list, groups and items, zeroes lastLoadedAt and turns loading off,
            // so the screen starts from an empty state whichever branch follows.
            model.resetState()
            val chartList = model.chartList
            val empty = emptyList<Any?>()
            chartList.setValue(empty)
            model.lastLoadedAt = 0L
            model.chartGroups.setValue(empty)
            val emptyCharts = emptyMap<Any?, Any?>()
            model.chartItems.setValue(emptyCharts)
            model.setLoading(false)
            var outcome: Any?
            if (source == null) {
                model.errorMessage.setValue("\u6682\u65e0\u63d0\u4f9b\u699c\u5355\u7684\u97f3\u6e90\uff0c\u53ef\u5728\u8bbe\u7f6e\u4e2d\u6dfb\u52a0")
                outcome = Unit
            } else {
                // Refreshes with false as the second argument, while the cache-clearing body calls
                // refresh with true. Any non-suspended result is replaced by Unit.
                outcome = model.refresh(source, false, this)
                if (outcome !== COROUTINE_SUSPENDED) {
                    outcome = Unit
                }
            }
            // Only a suspended refresh returns early; its resume comes back at label 1 and returns
            // Unit.
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * Clears cached chart and discovery data, reports the outcome in statusMessage, and optionally
     * reloads charts for the source in secondArg. busy is set true once at the start and reset to
     * false on every way out: normal return, cancellation and any other throwable.
     */
    private fun clearCache(result: Any?): Any? {
        val busy = thirdArg as MutableValueState
        val activity = firstArg as MainActivity
        val status = activity.statusMessage
        val state = label
        // busy is set only on the first pass; resumed passes at label 1 or 2 must not set it
        // again.
        if (state == 0) {
            KotlinRuntime.throwOnFailure(result)
            busy.setValue(true)
        } else if (state != 1 && state != 2) {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        try {
            var clearNow = true
            // Label 2 means the post-clear refresh has finished, so clearNow is false and the
            // clearing block is not repeated. Label 1 means the I/O wipe has finished and clearing
            // still has to run.
            if (state == 2) {
                KotlinRuntime.throwOnFailure(result)
                clearNow = false
            } else if (state == 1) {
                KotlinRuntime.throwOnFailure(result)
            } else {
                val dispatcher = DispatcherSet.defaultDispatcher
                val io = IoDispatcher.instance
                val cleanup = CacheWipe(activity, null, 3)
                // The CacheWipe task runs on the I/O dispatcher through withContext, and the
                // resume comes back with label 1 to run the in-memory clearing.
                label = 1
                if (SharedCalls.withContext(io, cleanup, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
            if (clearNow) {
                // Uses mode 0, Context.MODE_PRIVATE. apply writes the cleared preferences
                // asynchronously, so the method does not wait for disk.
                activity.getSharedPreferences("discovery", 0).edit().clear().apply()
                activity.discoveryCache.clear()
                val model = activity.chartModel()
                model.lastLoadedAt = 0L
                val empty = emptyList<Any?>()
                model.chartGroups.setValue(empty)
                val emptyCharts = emptyMap<Any?, Any?>()
                model.chartItems.setValue(emptyCharts)
                // Wipes the activity's cache store after the in-memory chart state has already
                // been emptied.
                StorageUtils.wipe(activity.cacheStore(), true)
                // The status message is set before the optional reload, so it shows even if the
                // refresh then suspends for a long time.
                status.setValue("\u7f13\u5b58\u5df2\u6e05\u7406")
                val source = secondArg as MusicSource?
                if (source != null) {
                    val reloadModel = activity.chartModel()
                    // Label 2 makes the resume skip straight past the clearing block to the final
                    // busy reset.
                    label = 2
                    if (reloadModel.refresh(source, true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation resets busy and is rethrown; it is not reported as a failure message.
            busy.setValue(false)
            throw e
        } catch (e: Exception) {
            // Other exceptions are shown in statusMessage, using the exception message or a
            // fallback text when it is null. If writing that message itself throws, busy is still
            // reset before the throwable propagates.
            try {
                val message = e.message
                status.setValue("\u6e05\u7406\u7f13\u5b58\u5931\u8d25\uff1a" + (message ?: "\u672a\u77e5\u9519\u8bef"))
            } catch (th: Throwable) {
                busy.setValue(false)
                throw th
            }
        } catch (th: Throwable) {
            busy.setValue(false)
            throw th
        }
        // Reached after success or a reported exception. In both cases busy returns to false and
        // the body ends with Unit.
        busy.setValue(false)
        return Unit
    }

    // Shows the notice for 4.5 seconds, then hides it again.
    private fun showNotice(result: Any?): Any? {
        // secondArg is the visibility state and thirdArg the current-notice state. The notice
        // itself arrives as the receiver in firstArg.
        val visible = secondArg as MutableValueState
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            KotlinRuntime.throwOnFailure(result)
        } else {
            KotlinRuntime.throwOnFailure(result)
            val notice = firstArg as Notice?
            if (notice == null) {
                // A null notice only hides the banner and ends without any delay.
                val policy = StateDefaults.policy
                visible.setValue(false)
                return Unit
            }
            val current = thirdArg as MutableValueState
            val policy = StateDefaults.policy
            // The notice is stored before visibility turns true, so the banner has its content by
            // the time it is shown.
            current.setValue(notice)
            visible.setValue(true)
            // After the 4500 ms delay the resume arrives with label 1 and falls through to the
            // hide step below.
            label = 1
            if (Delays.delay(4500L, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // Reached either directly, when the delay did not suspend, or on resumption. Both paths
        // end with the notice hidden.
        val policy = StateDefaults.policy
        visible.setValue(false)
        return Unit
    }

    // Scrolls to the entry unless it is already visible.
    private fun scrollToEntry(result: Any?): Any? {
        // Finds the position of the string in secondArg inside the list in firstArg. A missing
        // entry, index -1, ends without scrolling.
        val listState = thirdArg as ListScrollState
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            KotlinRuntime.throwOnFailure(result)
        } else {
            KotlinRuntime.throwOnFailure(result)
            // Example: with list ["a","b","c"] and entry "c", the index is 2. If a visible item
            // has index 2 the body returns at once, otherwise it scrolls to item 2.
            val index = (firstArg as List<*>).indexOf(secondArg as String?)
            if (index >= 0) {
                val visible: List<*> = listState.layoutInfo().visibleItems
                // Only items currently laid out count as visible. An empty visible list always
                // leads to a scroll.
                if (!visible.isEmpty()) {
                    val iterator = visible.iterator()
                    while (iterator.hasNext()) {
                        if ((iterator.next() as VisibleItem).index == index) {
                            return Unit
                        }
                    }
                }
                // The scroll is the only suspension point; its resume with label 1 returns Unit.
                label = 1
                if (ListScrollState.scrollToItem(index, this, listState) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            }
        }
        return Unit
    }

    /**
     * Collects the event stream with the scope and handler taken from the three argument slots.
     */
    private fun collectEvents(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state == 1) {
                KotlinRuntime.throwOnFailure(result)
                return Unit
            }
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        KotlinRuntime.throwOnFailure(result)
        val scope = firstArg as TaskScope?
        val events = secondArg as EventStream
        val handler = thirdArg as EventHandler?
        label = 1
        events.collect(scope, handler, this)
        // collect's own return value is not inspected; this step always reports suspension, and a
        // later resume at label 1 finishes with Unit.
        return COROUTINE_SUSPENDED
    }

    /**
     * Runs an InnerAction built from the receiver scope and the binder through the runner in
     * secondArg, then ends with Unit.
     */
    private fun runInnerScope(result: Any?): Any? {
        val state = label
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            KotlinRuntime.throwOnFailure(result)
        } else {
            KotlinRuntime.throwOnFailure(result)
            val scope = firstArg as InnerScope?
            val runner = secondArg as ScopeRunner
            val binder = thirdArg as ScopeBinder?
            val action = InnerAction(scope, 26, binder)
            // A single suspension point; the runner's result is discarded on both paths.
            label = 1
            if (runner.run(action, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }

    /**
     * p1 is the receiver and p2 the caller's continuation. Every branch builds a new instance
     * through create, so the instance that receives invoke only acts as a template and its label
     * stays 0. The branches differ only in how p1 is cast, and each returns what invokeSuspend
     * returns, which may be COROUTINE_SUSPENDED.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (caseId) {
            1 -> {
                val scope = p1 as ProduceScope?
                (create(p2 as Continuation<*>, scope) as AppTaskCoroutine).invokeSuspend(Unit)
            }
            // Case 6 ignores invokeSuspend's result and always returns Unit.
            6 -> {
                val scope = p1 as TaskScope?
                (create(p2 as Continuation<*>, scope) as AppTaskCoroutine).invokeSuspend(Unit)
                Unit
            }
            7 -> {
                val scope = p1 as MutationScope?
                (create(p2 as Continuation<*>, scope) as AppTaskCoroutine).invokeSuspend(Unit)
            }
            // Case 19 receives a Float distance, which create places in secondArg rather than
            // firstArg.
            19 -> {
                val distance = p1 as Float?
                (create(p2 as Continuation<*>, distance) as AppTaskCoroutine).invokeSuspend(Unit)
            }
            20 -> {
                val stream = p1 as ValueStream?
                (create(p2 as Continuation<*>, stream) as AppTaskCoroutine).invokeSuspend(Unit)
            }
            28 -> {
                val scope = p1 as InnerScope?
                (create(p2 as Continuation<*>, scope) as AppTaskCoroutine).invokeSuspend(Unit)
            }
            // These cases all treat the receiver as a TaskScope. For those whose create ignores
            // the value, the cast is the only use of p1.
            0, 2, 3, 4, 5, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 21, 22, 23, 24, 25, 26, 27 -> {
                val scope = p1 as TaskScope?
                (create(p2 as Continuation<*>, scope) as AppTaskCoroutine).invokeSuspend(Unit)
            }
            else -> {
                // Any caseId not listed, including 29, takes the MutationScope cast.
                val scope = p1 as MutationScope?
                (create(p2 as Continuation<*>, scope) as AppTaskCoroutine).invokeSuspend(Unit)
            }
        }
    }

    /**
     * Copies the captured arguments into a new instance with the same caseId. Cases that take a
     * receiver place value in firstArg, or in secondArg for case 19, after construction. The
     * remaining cases ignore value and copy all three slots as they are. The casts check each
     * slot's expected type when the copy is made.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return when (caseId) {
            0 -> AppTaskCoroutine(firstArg as InteractionSink?, secondArg as PressEvent?, thirdArg as ReleaseHandle?, completion, 0)
            // The two-argument constructor shifts the captured values into secondArg and thirdArg,
            // leaving firstArg free for the receiver.
            1 -> {
                val copy = AppTaskCoroutine(secondArg as ObservedState?, thirdArg as MutableValueState?, completion, 1)
                copy.firstArg = value
                copy
            }
            2 -> AppTaskCoroutine(firstArg as VisibilityRequester?, secondArg as RequestingLayout?, thirdArg as BoundsCallback?, completion, 2)
            3 -> {
                val copy = AppTaskCoroutine(secondArg as FlowSink?, thirdArg as ChannelFlowSource?, completion, 3)
                copy.firstArg = value
                copy
            }
            4 -> AppTaskCoroutine(firstArg as MainActivity?, secondArg as MusicSource?, thirdArg as ChartRequest?, completion, 4)
            5 -> AppTaskCoroutine(firstArg as MainActivity?, secondArg as PlaylistEntry?, thirdArg as Song?, completion, 5)
            6 -> AppTaskCoroutine(secondArg as ResultHolder?, thirdArg as CoroutineWorker?, completion, 6)
            7 -> {
                val copy = AppTaskCoroutine(secondArg as MutationOwner?, thirdArg as SuspendFunction?, completion, 7)
                copy.firstArg = value
                copy
            }
            8 -> AppTaskCoroutine(firstArg as MutationOwner?, secondArg as MutationPriority?, thirdArg as SuspendFunction?, completion, 8)
            9 -> AppTaskCoroutine(firstArg as InteractionSink?, secondArg as HoverEvent?, thirdArg as ReleaseHandle?, completion, 9)
            10 -> AppTaskCoroutine(thirdArg as BufferedMessageChannel?, completion, 10)
            11 -> AppTaskCoroutine(secondArg as MessageChannel?, thirdArg as ValueStream?, completion, 11)
            12 -> AppTaskCoroutine(firstArg as MusicSource?, secondArg as ListScrollState?, thirdArg as MutableValueState?, completion, 12)
            13 -> {
                val copy = AppTaskCoroutine(secondArg as Set<*>?, thirdArg as Song?, completion, 13)
                copy.firstArg = value
                copy
            }
            14 -> {
                val copy = AppTaskCoroutine(secondArg as MainActivity?, thirdArg as TrackEvent?, completion, 14)
                copy.firstArg = value
                copy
            }
            15 -> AppTaskCoroutine(firstArg as MainActivity?, secondArg as MusicSource?, thirdArg as Song?, completion, 15)
            16 -> AppTaskCoroutine(firstArg as DeferredValue?, secondArg as DeferredValue?, thirdArg as MainActivity?, completion, 16)
            17 -> AppTaskCoroutine(firstArg as String?, secondArg as Song?, thirdArg as MainActivity?, completion, 17)
            18 -> {
                val copy = AppTaskCoroutine(secondArg as MainActivity?, thirdArg as String?, completion, 18)
                copy.firstArg = value
                copy
            }
            // Only thirdArg is captured here; the distance receiver goes into secondArg, because
            // firstArg later holds the animation plan across a suspension.
            19 -> {
                val copy = AppTaskCoroutine(thirdArg as MarqueeNode?, completion, 19)
                copy.secondArg = value
                copy
            }
            20 -> {
                val copy = AppTaskCoroutine(secondArg as ApiHolder?, thirdArg as String?, completion, 20)
                copy.firstArg = value
                copy
            }
            21 -> AppTaskCoroutine(firstArg as ApiClient?, secondArg as Song?, thirdArg as String?, completion, 21)
            22 -> {
                val copy = AppTaskCoroutine(secondArg as ApiClient?, thirdArg as MusicSource?, completion, 22)
                copy.firstArg = value
                copy
            }
            23 -> {
                val copy = AppTaskCoroutine(secondArg as MainActivity?, thirdArg as MusicSource?, completion, 23)
                copy.firstArg = value
                copy
            }
            24 -> AppTaskCoroutine(firstArg as MainActivity?, secondArg as MusicSource?, thirdArg as MutableValueState?, completion, 24)
            25 -> AppTaskCoroutine(firstArg as Notice?, secondArg as MutableValueState?, thirdArg as MutableValueState?, completion, 25)
            26 -> AppTaskCoroutine(firstArg as List<*>?, secondArg as String?, thirdArg as ListScrollState?, completion, 26)
            27 -> {
                val copy = AppTaskCoroutine(secondArg as EventStream?, thirdArg as EventHandler?, completion, 27)
                copy.firstArg = value
                copy
            }
            28 -> {
                val copy = AppTaskCoroutine(secondArg as ScopeRunner?, thirdArg as ScopeBinder?, completion, 28)
                copy.firstArg = value
                copy
            }
            else -> {
                // Any unlisted caseId builds a case 29 instance, so an unknown id ends up running
                // the binder body.
                val copy = AppTaskCoroutine(secondArg as ScopeBinder?, thirdArg as SuspendFunction?, completion, 29)
                copy.firstArg = value
                copy
            }
        }
    }

    /**
     * Entry point for both the first run and every resume. result carries the value or failure of
     * the pending suspending call; the first run passes Unit. Cases 20 to 28 are handled by the
     * private helpers, and every other id not matched above runs the final binder body.
     */
    override fun invokeSuspend(result: Any?): Any? {
        return when (caseId) {
            // Emits the press interaction to the sink, then releases the handle, if any.
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val source = firstArg as InteractionSink
                    val interaction = secondArg as PressEvent?
                    label = 1
                    if (source.emit(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The release runs only after emit has completed, on both the direct path and the
                // resumed path. A failed emit throws from throwOnFailure before the release is
                // reached.
                val handle = thirdArg as ReleaseHandle?
                if (handle != null) {
                    handle.release()
                }
                Unit
            }
            // Collects a snapshot flow that reads the observed state, passing each change to a
            // collector that also holds the producer scope and the target state from thirdArg.
            1 -> {
                val observed = secondArg as ObservedState?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val scope = firstArg as ProduceScope?
                    val flow = SnapshotFlows.snapshotFlow(ValueReader(1, observed))
                    // The collector receives the receiver scope from firstArg, so it must be
                    // created on the first pass while firstArg is still set.
                    val collector = StateChangeCollector(scope, observed, thirdArg as MutableValueState?, 0)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Requests that the container bring some bounds into view. The request is skipped when
            // the bounds are null or already fully visible. Otherwise a cancellable waiter is
            // queued and this body suspends until the container resumes or cancels it.
            2 -> {
                val node = firstArg as VisibilityRequester
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val container = node.viewNode
                    val bounds = RequestBounds(node, secondArg as RequestingLayout?, thirdArg as BoundsCallback?)
                    label = 1
                    val requested = bounds.compute() as RectBounds?
                    var outcome: Any?
                    if (requested != null && !ScrollContainerNode.isFullyVisible(container, requested, 0L, 0L, 3)) {
                        // The waiter wraps the intercepted continuation, so resuming it dispatches
                        // back into this body with label 1.
                        val waiter = CancellableWaiter(1, ContinuationUtils.intercepted(this))
                        waiter.initCancellability()
                        val request = ViewRequest(bounds, waiter)
                        val queue = container.requestQueue
                        val requests = queue.requests
                        val current = bounds.compute() as RectBounds?
                        if (current == null) {
                            // The bounds are computed a second time; if they are now null, the
                            // waiter resumes at once and nothing is queued.
                            waiter.resumeWith(Unit)
                        } else {
                            // Registers a cancellation action built from the queue and the
                            // request, so a cancelled caller is tied back to its queued entry.
                            waiter.invokeOnCancellation(BoundAction(queue, 11, request))
                            // The walk starts at the newest queued request (the last index) and
                            // moves toward index 0.
                            val range = CoreHelpers.until(0, requests.size)
                            val first = range.first
                            var index = range.last
                            // Places the request by comparing its bounds with the queued ones, newest first.
                            run added@{
                                if (first <= index) {
                                    while (true) {
                                        val other = (requests.content[index] as ViewRequest).currentBounds.compute() as RectBounds?
                                        if (other != null) {
                                            val overlap = current.intersect(other)
                                            // overlap equal to current means the new bounds lie
                                            // entirely inside the queued request's bounds. The new
                                            // request is then inserted just after that entry.
                                            // Example: queue [A] and new B inside A gives [A, B].
                                            if (overlap == current) {
                                                index++
                                                requests.add(index, request)
                                                return@added
                                            }
                                            if (overlap != other) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var position = requests.size - 1
                                                if (index <= position) {
                                                    while (true) {
                                                        (requests.content[position] as ViewRequest).continuation.cancel(cause)
                                                        if (position == index) {
                                                            break
                                                        }
                                                        position--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                // Reached when no queued entry contains the new bounds, including
                                // an empty queue; the request then goes to the front at index 0.
                                requests.add(0, request)
                            }
                            // Starts the container's animation only if one is not already running;
                            // a running animation takes up the new queue as it stands.
                            if (!container.animationRunning) {
                                container.startAnimation(0L)
                            }
                        }
                        // getResult yields COROUTINE_SUSPENDED until the waiter is resumed; any
                        // other result counts as completion and becomes Unit.
                        outcome = waiter.getResult()
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = Unit
                        }
                    } else {
                        outcome = Unit
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Starts a producer coroutine that feeds a channel built from the flow's capacity and
            // overflow settings, then emits everything it produces into the collector.
            3 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val scope = firstArg as TaskScope?
                    val collector = secondArg as FlowSink?
                    val flow = thirdArg as ChannelFlowSource
                    val context = flow.context
                    val capacity = flow.capacity
                    // A capacity of -3 is passed on as -2; any other capacity is used unchanged.
                    val bufferSize = if (capacity == -3) -2 else capacity
                    val overflow = flow.overflow
                    val start = StartMode.ATOMIC
                    val block = ScopedLambda(flow, null, 9)
                    val channel = CommonUtils.createChannel(bufferSize, 4, overflow)
                    // The producer's context combines the receiver scope with the flow's own
                    // context, and the producer is started in ATOMIC mode with the ScopedLambda
                    // block.
                    val producerContext = CoroutineUtils.newContext(scope, context)
                    val producer = ProducerTask(producerContext, channel)
                    producer.start(start, producer, block)
                    label = 1
                    // emitAll suspends this body until the producer channel is drained; the resume
                    // with label 1 ends with Unit.
                    val emitted = FlowEmitters.emitAll(collector, producer, true, this)
                    if ((if (emitted !== COROUTINE_SUSPENDED) Unit else emitted) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Loads one chart's items and stores them in the model's chart map under the chart
            // payload's "id" value, then reports success in statusMessage.
            4 -> {
                var response: Any? = result
                val chart = (thirdArg as ChartRequest).payload
                val activity = firstArg as MainActivity
                val status = activity.statusMessage
                val state = label
                // Only labels 0 and 1 are valid; the check runs before the try, so an invalid
                // label is not caught by the handlers below.
                if (state != 0 && state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The first-pass failure check also runs outside the try, so a failure passed on
                // the first call propagates instead of becoming a status message.
                if (state == 0) {
                    KotlinRuntime.throwOnFailure(result)
                }
                try {
                    if (state != 0) {
                        KotlinRuntime.throwOnFailure(result)
                    } else {
                        val model = activity.chartModel()
                        val source = secondArg as MusicSource?
                        label = 1
                        // On resumption, response still holds result from the top of the body, so
                        // the cast below reads the loaded list on both paths.
                        response = model.loadChart(source, chart, this)
                        if (response === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    val items = response as List<*>?
                    val model = activity.chartModel()
                    val cached: Map<*, *> = activity.chartModel().chartCache()
                    // The map key is the chart payload's "id" string. An existing key is replaced,
                    // not duplicated.
                    val key = chart.optString("id")
                    val updated: Map<*, *>
                    // An empty cache yields a single-entry immutable map. Otherwise the
                    // LinkedHashMap copy keeps the old entry order and adds or replaces this key.
                    // Example: {"a":[x]} with id "b" becomes {"a":[x], "b":items}.
                    if (cached.isEmpty()) {
                        updated = Collections.singletonMap(key, items)
                    } else {
                        val copy = LinkedHashMap<Any?, Any?>(cached)
                        copy.put(key, items)
                        updated = copy
                    }
                    model.chartItems.setValue(updated)
                    status.setValue("\u5df2\u5237\u65b0\u699c\u5355")
                } catch (e: CancellationException) {
                    // Cancellation is rethrown unchanged, so it never shows as a failed refresh.
                    throw e
                } catch (e: Exception) {
                    // Any other exception becomes a status line made of a fixed prefix plus the
                    // exception message; the body still ends with Unit.
                    status.setValue("\u5237\u65b0\u5931\u8d25\uff1a" + e.message)
                }
                Unit
            }
            // Removes the track from the playlist named by the entry's key and reports the result
            // in statusMessage.
            5 -> {
                val track = thirdArg as Song
                val activity = firstArg as MainActivity
                val status = activity.statusMessage
                val state = label
                if (state != 0 && state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    KotlinRuntime.throwOnFailure(result)
                }
                try {
                    if (state != 0) {
                        KotlinRuntime.throwOnFailure(result)
                    } else {
                        val repository = activity.playlists()
                        // The playlist id is the entry key with the "playlist:" prefix stripped.
                        // Example: "playlist:42" gives "42".
                        val playlistId = StringUtils.stripPrefix((secondArg as PlaylistEntry).key, "playlist:")
                        label = 1
                        // Edits the repository with a PlaylistEdit built from the stripped id, the
                        // track and 0, passing this instance as the continuation.
                        val edited = repository.edit(PlaylistEdit(playlistId, track, 0), this)
                        if ((if (edited !== COROUTINE_SUSPENDED) Unit else edited) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // The success message appends the track's title to a fixed prefix, on both the
                    // direct and the resumed path.
                    status.setValue("\u5df2\u79fb\u51fa\u6b4c\u5355\uff1a" + track.title())
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Exception) {
                    val message = e.message
                    // Any exception shows its own message, or a fixed fallback text when the
                    // message is null.
                    status.setValue(message ?: "\u64cd\u4f5c\u5931\u8d25")
                }
                Unit
            }
            6 -> {
                var value: Any? = null
                val state = label
                if (state != 0) {
                    if (state == 1) {
                        val holder = firstArg as ResultHolder
                        KotlinRuntime.throwOnFailure(result)
                        holder.future.set(result)
                        value = Unit
                    } else {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    firstArg = secondArg as ResultHolder?
                    label = 1
                    Failures.illegalState("Not implemented")
                }
                value
            }
            // Sets the owner's inProgress flag to true, runs the block with the receiver scope,
            // and sets the flag back to false whether the block returns or throws.
            7 -> {
                val inProgress = (secondArg as MutationOwner).inProgress
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resumption also resets inProgress before it
                    // propagates.
                    try {
                        KotlinRuntime.throwOnFailure(result)
                    } catch (th: Throwable) {
                        inProgress.setValue(false)
                        throw th
                    }
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    // The block is invoked with this instance as its continuation, so a suspended
                    // block resumes here with label 1.
                    val scope = firstArg as MutationScope?
                    inProgress.setValue(true)
                    try {
                        val block = thirdArg as SuspendFunction
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (th: Throwable) {
                        inProgress.setValue(false)
                        throw th
                    }
                }
                // Shared exit for the direct and resumed paths: the flag is cleared only after the
                // block has completed.
                inProgress.setValue(false)
                Unit
            }
            // Wraps the block in a case 7 instance tied to the owner, then runs it through
            // MutateBlock inside a coroutineScope. MutateBlock receives the priority, the owner's
            // mutex and the owner's scope.
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val owner = firstArg as MutationOwner
                    val lock = owner.mutex
                    val target = owner.scope
                    val priority = secondArg as MutationPriority?
                    val block = AppTaskCoroutine(owner, thirdArg as SuspendFunction?, null, 7)
                    label = 1
                    // coroutineScope returns only after the work it starts has finished, so the
                    // flag handling of case 7 completes before this body ends.
                    if (CoreHelpers.coroutineScope(MutateBlock(priority, lock, block, target, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
            // Same sequence as case 0 but for a hover interaction: emit first, then release the
            // handle, if any.
            9 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val source = firstArg as InteractionSink
                    val interaction = secondArg as HoverEvent?
                    label = 1
                    if (source.emit(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val handle = thirdArg as ReleaseHandle?
                if (handle != null) {
                    handle.release()
                }
                Unit
            }
            10 -> {
                // Advances the global snapshot for each signal received while changes are pending.
                val channel: MessageChannel
                // The first pass takes the buffered channel from thirdArg. A resumed pass reads
                // the channel and cursor back from firstArg and secondArg, where they were stored
                // before each suspension.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    channel = firstArg as MessageChannel
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    channel = thirdArg as BufferedMessageChannel
                }
                try {
                    val iterator: ChannelCursor
                    var hasNext: Any?
                    if (state != 0) {
                        // On resumption, result is the Boolean answer of the pending hasNext call.
                        iterator = secondArg as ChannelCursor
                        KotlinRuntime.throwOnFailure(result)
                        hasNext = result
                    } else {
                        iterator = ChannelCursor(channel as BufferedMessageChannel)
                        // The channel and cursor are stored again before every hasNext call,
                        // because a suspension there re-enters the body from the top.
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    while (hasNext as Boolean) {
                        iterator.next() as Unit
                        // Each received signal first clears the shared sent flag, so that later
                        // changes can raise a new signal.
                        SnapshotSignals.sent.set(false)
                        // The modified set is read under the registry lock. The global snapshot is
                        // advanced only when something was modified, and the advance runs after
                        // the lock is released.
                        val pending = synchronized(SnapshotRegistry.lock) {
                            val modified = SnapshotRegistry.globalSnapshot.modified
                            modified != null && modified.isNotEmpty()
                        }
                        if (pending) {
                            SnapshotRegistry.advanceGlobal()
                        }
                        firstArg = channel
                        secondArg = iterator
                        label = 1
                        hasNext = iterator.hasNext(this)
                        if (hasNext === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } catch (th: Throwable) {
                    // Any failure cancels the channel before being rethrown. A
                    // CancellationException is used as the cause directly; any other throwable is
                    // wrapped in a new CancellationException whose cause is the original.
                    var cause: CancellationException? = null
                    if (th is CancellationException) {
                        cause = th
                    }
                    if (cause == null) {
                        cause = CancellationException("Channel was consumed, consumer had failed")
                        cause.initCause(th)
                    }
                    channel.cancel(cause)
                    throw th
                }
                // When hasNext returns false, the loop ends and the channel is cancelled with no
                // cause before the body returns Unit.
                channel.cancel(null)
                Unit
            }
            // Waits for a value from the stream, wraps it in a ValueMessage and sends it on the
            // channel. The two suspension points are labels 1 and 2.
            11 -> {
                val channel: SendPort
                val value: Any?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        // Label 2 means the send has completed, so the resume only checks for
                        // failure and returns Unit.
                        if (state == 2) {
                            KotlinRuntime.throwOnFailure(result)
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    channel = firstArg as MessageChannel
                    KotlinRuntime.throwOnFailure(result)
                    value = result
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    channel = secondArg as MessageChannel
                    val stream = thirdArg as ValueStream?
                    firstArg = channel
                    // The channel is kept in firstArg across the wait, because a resume at label 1
                    // must still know where to send.
                    label = 1
                    value = FlowOps.awaitValue(stream, this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The awaited value must be a StreamValue or null, as the cast requires.
                val message = ValueMessage(value as StreamValue?)
                // firstArg is cleared before the send, since a resume at label 2 no longer needs
                // the channel.
                firstArg = null
                label = 2
                if (channel.send(this, message) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                Unit
            }
            // Selects the source. If the selection changed and the list is scrolled away from the
            // top, the list is scrolled back to item 0.
            12 -> {
                val listState = secondArg as ListScrollState
                val source = firstArg as MusicSource
                val selectedId = thirdArg as MutableValueState
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    // Nothing happens when the stored id already equals the source id, so
                    // selecting the same source twice leaves the scroll position alone.
                    if ((selectedId.getValue() as String?) != source.id) {
                        selectedId.setValue(source.id)
                        // Scrolls only when the list is not already at the top. Example: first
                        // index 0 with offset 0 skips the scroll, while index 0 with offset 12
                        // scrolls.
                        if (listState.firstVisibleIndex() > 0 || listState.firstVisibleOffset() > 0) {
                            label = 1
                            if (ListScrollState.scrollToItem(0, this, listState) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                    }
                }
                Unit
            }
            13 -> {
                // Runs one lookup per key in parallel and keeps the best-scoring match.
                val scope = firstArg as TaskScope?
                val outcomes: Any?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                    outcomes = result
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val keys = secondArg as Set<*>
                    val track = thirdArg as Song?
                    val jobs = ArrayList<Any?>(Iterables.sizeOrDefault(keys, 10))
                    for (key in keys) {
                        // Each key gets its own async job running a ScopedLambda with that key and
                        // the track, all launched in the receiver scope before any is awaited.
                        jobs.add(SharedCalls.async(scope, null, ScopedLambda(key as String, track, null, 20), 3))
                    }
                    firstArg = null
                    label = 1
                    // awaitAll resumes with the outcomes in the same order as the keys were
                    // iterated.
                    outcomes = CoroutineUtils.awaitAll(jobs, this)
                    if (outcomes === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val list = outcomes as List<*>
                val found = ArrayList<Any?>()
                for (item in list) {
                    // Only SearchFound outcomes compete; other outcomes are kept in the list for
                    // the fallback check below.
                    if (item is SearchFound) {
                        found.add(item)
                    }
                }
                val iterator = found.iterator()
                var best: Any? = null
                if (iterator.hasNext()) {
                    best = iterator.next()
                    if (iterator.hasNext()) {
                        // The strict less-than keeps the earlier match on ties. Example: scores
                        // 0.4, 0.9, 0.9 select the first 0.9.
                        var bestScore = (best as SearchFound).match.score
                        do {
                            val next = iterator.next()
                            val score = (next as SearchFound).match.score
                            if (bestScore < score) {
                                best = next
                                bestScore = score
                            }
                        } while (iterator.hasNext())
                    }
                }
                var outcome: Any? = best as SearchFound?
                if (outcome == null) {
                    // With no match, SearchFailed is returned if any lookup reported it; otherwise
                    // SearchEmpty. Example: outcomes [SearchEmpty, SearchFailed] give
                    // SearchFailed.
                    outcome = SearchFailed.instance
                    if (!list.contains(outcome)) {
                        outcome = SearchEmpty.instance
                    }
                }
                outcome
            }
            // Saves the event's track to the playlist repository and discards any outcome,
            // including failures.
            14 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // A failure delivered on resumption is caught and dropped; the body still ends
                    // with Unit.
                    try {
                        KotlinRuntime.throwOnFailure(result)
                    } catch (th: Throwable) {
                        // Failures are ignored.
                    }
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val activity = secondArg as MainActivity
                    val event = thirdArg as TrackEvent
                    // Getting the repository and starting the save are both inside the try, so a
                    // throw at either point is also dropped.
                    try {
                        val repository = activity.playlists()
                        val track = event.track
                        firstArg = null
                        label = 1
                        if (repository.saveTrack(track, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (th: Throwable) {
                        // Failures are ignored.
                    }
                }
                Unit
            }
            15 -> {
                val outcome: Any?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                    outcome = result
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val activity = firstArg as MainActivity?
                    val source = secondArg as MusicSource?
                    val track = thirdArg as Song?
                    val origin = TrackOrigin.CATALOG
                    label = 1
                    // Resolves the track for the source with TrackOrigin.CATALOG; the resolved
                    // value, which may be null, is wrapped in ResolvedResult on both paths.
                    outcome = MainActivity.resolveTrack(activity, source, track, origin, this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val resolved = outcome as ResolvedTrack?
                ResolvedResult(resolved)
            }
            16 -> {
                // Restores the saved queue and playback position, then the API client.
                val activity = thirdArg as MainActivity
                // client and hasClient carry the awaited client to the shared tail, whether it
                // arrived on the direct path or on a resume at label 2.
                var client: Any? = null
                var hasClient = false
                val state = label
                // Label 2 skips the whole restore section, because it already ran before the
                // client await suspended.
                if (state == 2) {
                    KotlinRuntime.throwOnFailure(result)
                    client = result
                    hasClient = true
                } else if (state == 0 || state == 1) {
                    var restored: Any? = null
                    var hasRestored = false
                    if (state == 1) {
                        KotlinRuntime.throwOnFailure(result)
                        restored = result
                        hasRestored = true
                    } else {
                        KotlinRuntime.throwOnFailure(result)
                        val pendingRestore = firstArg as DeferredValue?
                        if (pendingRestore != null) {
                            // A null pending restore skips the queue restore entirely and goes
                            // straight to the client await.
                            label = 1
                            restored = pendingRestore.await(this)
                            if (restored === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            hasRestored = true
                        }
                    }
                    if (hasRestored) {
                        val pair = restored as PairValue?
                        if (pair != null) {
                            // The repository is assigned whenever the restored pair is non-null,
                            // even when the saved playback is not applied.
                            val repository = pair.first as PlaylistRepository
                            val saved = pair.second as SavedPlayback?
                            activity.playlistRepo = repository
                            // The saved queue is applied only when the player queue is currently
                            // empty, so an existing queue is never replaced.
                            if (PlayerQueue.items().isEmpty() && saved != null) {
                                val position = saved.position
                                val shuffle = saved.shuffle
                                val index = saved.index
                                val queue = saved.queue
                                PlayerQueue.setItems(queue)
                                MainActivity.setCurrentIndex(index)
                                PlayerQueue.shuffleEnabled.setValue(shuffle)
                                val history = saved.history
                                PlayerQueue.history = history
                                var order = PlayerQueue.order()
                                val savedOrder: List<*> = saved.order
                                // A reshuffle is wanted when the play mode is SHUFFLE but the
                                // saved state had shuffle turned off.
                                val reshuffle = activity.playMode() == PlayMode.SHUFFLE && !shuffle
                                val size = savedOrder.size
                                val items: List<*> = order.items
                                var restoreOrder = false
                                // The saved order is kept only if it has as many entries as the
                                // current order's items, has no duplicates and every slot is in
                                // range. Example with 3 items: [2,0,1] is kept, [2,2,1] fails the
                                // duplicate check and [0,1,3] fails the range check.
                                if (size == items.size && CollectionUtils.toSet(savedOrder).size == items.size) {
                                    restoreOrder = true
                                    if (!savedOrder.isEmpty()) {
                                        val iterator = savedOrder.iterator()
                                        while (iterator.hasNext()) {
                                            val slot = (iterator.next() as Number).toInt()
                                            if (slot < 0 || slot >= items.size) {
                                                restoreOrder = false
                                                break
                                            }
                                        }
                                    }
                                }
                                // A rejected saved order falls back to a reshuffle from the saved
                                // index when one is wanted; otherwise the current order stays.
                                if (restoreOrder) {
                                    order = QueueOrder(items, CollectionUtils.copyToList(savedOrder))
                                } else if (reshuffle) {
                                    order = order.shuffledFrom(index)
                                }
                                PlayerQueue.orderState.setValue(order)
                                activity.updatePosition(position)
                                // A finished playback seeks to the saved position and marks the
                                // state Finished. Otherwise the position is held in
                                // pendingPosition for later use.
                                if (saved.finished) {
                                    activity.seekTo(position)
                                    val finished = PlaybackState.Finished
                                    PlayerQueue.playbackState.setValue(finished)
                                } else {
                                    activity.pendingPosition = position
                                }
                            }
                        }
                    }
                    // The client await is label 2, so a resume there lands in the first branch and
                    // skips the restore.
                    val pendingClient = secondArg as DeferredValue?
                    if (pendingClient != null) {
                        label = 2
                        client = pendingClient.await(this)
                        if (client === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        hasClient = true
                    }
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Only a non-null client replaces activity.apiClient; a missing or null one leaves
                // the existing client.
                if (hasClient) {
                    val loaded = client as ApiClient?
                    if (loaded != null) {
                        activity.apiClient = loaded
                    }
                }
                // The pending-restore flag is cleared before loading, so this load runs at most
                // once per pending restore.
                if (activity.restorePending) {
                    activity.restorePending = false
                    val queueItems = PlayerQueue.items()
                    // The current item is loaded only when the cursor index points inside the
                    // queue. A session is opened only if none is active.
                    if (CollectionUtils.elementAtOrNull(PlayerQueue.cursor.index(), queueItems) != null) {
                        activity.loadCurrent(false)
                        if (activity.activeSession() == null) {
                            activity.openSession(true)
                        }
                    }
                }
                // initialized becomes true last, after the restore and client steps, on every
                // successful path.
                activity.initialized.setValue(true)
                Unit
            }
            // Looks up the key and track on the I/O dispatcher, maps the outcome to a SearchState
            // and hands it to the activity under that key.
            17 -> {
                val key = firstArg as String?
                val outcome: Any?
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                    outcome = result
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val provider = SearchProviders.instance
                    val track = secondArg as Song?
                    label = 1
                    val dispatcher = DispatcherSet.defaultDispatcher
                    // The BlockingLookup runs inside withContext on the I/O dispatcher; the resume
                    // at label 1 carries its outcome.
                    outcome = SharedCalls.withContext(IoDispatcher.instance, BlockingLookup(key, track, null, 4), this)
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val found = outcome as SearchOutcome?
                val searchState: SearchState
                // SearchFound becomes READY with its match, SearchEmpty becomes EMPTY and
                // SearchFailed becomes FAILED.
                if (found is SearchFound) {
                    searchState = SearchState(SearchStatus.READY, found.match)
                } else if (found == SearchEmpty.instance) {
                    searchState = SearchState(SearchStatus.EMPTY)
                } else {
                    // Any other outcome, null included, goes to Failures.noMatchingBranch and the
                    // body returns null without updating the search state.
                    if (found != SearchFailed.instance) {
                        Failures.noMatchingBranch()
                        return null
                    }
                    searchState = SearchState(SearchStatus.FAILED)
                }
                // The activity is read from thirdArg here on both paths; the key was read from
                // firstArg at the top.
                MainActivity.updateSearchState(thirdArg as MainActivity?, key, searchState)
                Unit
            }
            18 -> {
                // Restores a backup and reports the outcome; the busy state is always reset.
                val activity = secondArg as MainActivity
                val scope = firstArg as TaskScope?
                val state = label
                if (state != 0 && state != 1) {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                if (state == 0) {
                    KotlinRuntime.throwOnFailure(result)
                }
                // The label and first-pass checks sit outside this try, so an invalid label or a
                // failure handed in on the first call skips the cleanup steps below.
                try {
                    if (state != 0) {
                        KotlinRuntime.throwOnFailure(result)
                    } else {
                        val dispatcher = DispatcherSet.defaultDispatcher
                        val io = IoDispatcher.instance
                        val restore = BackupImport(activity, thirdArg as String?, null, 0)
                        firstArg = scope
                        label = 1
                        // The BackupImport task, built with the activity and the string from
                        // thirdArg, runs on the I/O dispatcher; the resume at label 1 continues
                        // with the library reload.
                        if (SharedCalls.withContext(io, restore, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    activity.reloadLibrary()
                    activity.restoreMessage.setValue("\u5907\u4efd\u6062\u590d\u5b8c\u6210\uff0c\u7535\u89c6\u5df2\u5e94\u7528\u66f2\u5e93\u3001\u97f3\u6e90\u4e0e\u8bbe\u7f6e\u3002")
                } catch (e: CancellationException) {
                    // Cancellation resets the restore and busy flags and shows the current message
                    // before being rethrown.
                    activity.restoreInProgress.setValue(false)
                    activity.setBusy(false)
                    activity.showMessage(activity.restoreMessage.getValue() as String)
                    throw e
                } catch (e: Exception) {
                    // After a failed import the library is still reloaded, since data may already
                    // have changed; a throw from that reload is ignored.
                    try {
                        activity.reloadLibrary()
                    } catch (ignored: Throwable) {
                    }
                    try {
                        // The failure message joins a fixed prefix, the exception message or a
                        // fallback, and a fixed suffix.
                        activity.restoreFailed.setValue(true)
                        val message = e.message
                        val text = "\u6062\u590d\u672a\u5b8c\u6210\uff1a" +
                            (message ?: "\u672a\u77e5\u9519\u8bef") +
                            "\u3002\u90e8\u5206\u6570\u636e\u53ef\u80fd\u5df2\u66f4\u65b0\u3002"
                        activity.restoreMessage.setValue(text)
                    } catch (th: Throwable) {
                        activity.restoreInProgress.setValue(false)
                        activity.setBusy(false)
                        activity.showMessage(activity.restoreMessage.getValue() as String)
                        throw th
                    }
                    // The exception path returns here after the same cleanup as the success path,
                    // so the failure is reported, not rethrown.
                    activity.restoreInProgress.setValue(false)
                    activity.setBusy(false)
                    activity.showMessage(activity.restoreMessage.getValue() as String)
                    return Unit
                } catch (th: Throwable) {
                    activity.restoreInProgress.setValue(false)
                    activity.setBusy(false)
                    activity.showMessage(activity.restoreMessage.getValue() as String)
                    throw th
                }
                // Success path cleanup: both flags are cleared and the success message set in the
                // try is shown.
                activity.restoreInProgress.setValue(false)
                activity.setBusy(false)
                activity.showMessage(activity.restoreMessage.getValue() as String)
                Unit
            }
            19 -> {
                // Scrolls the marquee offset with a repeating linear animation and snaps it back to 0 afterwards.
                val node = thirdArg as MarqueeNode
                // offset is captured before the label switch, because the failure and final snaps
                // use it on every path.
                val offset = node.offset
                var animation: Any? = null
                var failure: Throwable? = null
                var target: Float? = null
                var spec: AnimationPlan? = null
                var startAnimation = false
                when (label) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(result)
                        val distance = secondArg as Float?
                        if (distance == null) {
                            // A null distance ends the body without touching the offset.
                            return Unit
                        }
                        val distanceValue: Float = distance
                        val velocity = node.velocity
                        // Duration in ms is distance divided by speed in px per ms, rounded up.
                        // Example: distance 300 px at a velocity of 60 px/s gives 0.06 px/ms, so
                        // 300 / 0.06 = 5000 ms.
                        val durationMillis = Math.ceil(
                            (distanceValue / (Math.abs(SharedCalls.requireLayoutNode(node).density.toPx(velocity)) / 1000.0f)).toDouble()
                        ).toFloat().toInt()
                        val easing = Easings.linear
                        // The tween uses linear easing and the computed duration, and is wrapped
                        // in a repeating animation with RepeatStyle.Restart.
                        val tween = TweenAnimation(durationMillis, 1200, easing)
                        val repeat = RepeatStyle.Restart
                        val repeating = RepeatingAnimation(tween, repeat, 0L)
                        // Distance and plan are stored in secondArg and firstArg before the first
                        // snap, because a resume at label 1 reads them back from there.
                        secondArg = distance
                        firstArg = repeating
                        label = 1
                        // The offset is snapped to 0 before animating, so each run starts from the
                        // same point.
                        if (offset.snapTo(this, 0.0f) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        target = distance
                        spec = repeating
                        startAnimation = true
                    }
                    // Resume after the first snap: restores the plan and target, then starts the
                    // animation.
                    1 -> {
                        spec = firstArg as AnimationPlan?
                        target = secondArg as Float?
                        KotlinRuntime.throwOnFailure(result)
                        startAnimation = true
                    }
                    // Resume after animateTo: a failure is held in failure, not thrown, so the
                    // offset can still be snapped back.
                    2 -> {
                        try {
                            KotlinRuntime.throwOnFailure(result)
                            animation = result
                        } catch (th: Throwable) {
                            failure = th
                        }
                    }
                    // Resume after the final snap on the success path: the body is done.
                    3 -> {
                        KotlinRuntime.throwOnFailure(result)
                        return Unit
                    }
                    // Resume after the snap on the failure path: the stored failure is rethrown
                    // once the snap has completed.
                    4 -> {
                        val error = secondArg as Throwable
                        KotlinRuntime.throwOnFailure(result)
                        throw error
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                if (startAnimation) {
                    // Any throwable from animateTo, cancellation included, is stored so the
                    // cleanup snap below still runs.
                    try {
                        val animated = node.offset
                        secondArg = null
                        firstArg = null
                        // Both argument slots are cleared before the long-running animation
                        // suspends, since label 2 needs neither.
                        label = 2
                        animation = AnimatedFloat.animateTo(animated, target, spec, null, this, 12)
                        if (animation === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                // A result that is not an AnimationOutcome or null fails the cast and is handled
                // like an animation failure.
                if (failure == null) {
                    try {
                        val finished = animation as AnimationOutcome?
                    } catch (th: Throwable) {
                        failure = th
                    }
                }
                // On success the offset snaps back to 0 with label 3, and the body ends with Unit.
                if (failure == null) {
                    label = 3
                    if (offset.snapTo(this, 0.0f) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    return Unit
                }
                // The failure is kept in secondArg across the snap, because a resume at label 4
                // must rethrow it.
                secondArg = failure
                firstArg = null
                label = 4
                // When the snap does not suspend, the failure is rethrown right away; otherwise
                // the rethrow happens on the resume at label 4.
                if (offset.snapTo(this, 0.0f) !== COROUTINE_SUSPENDED) {
                    throw failure
                }
                COROUTINE_SUSPENDED
            }
            20 -> requestStream(result)
            21 -> submitTrack(result)
            22 -> describeSource(result)
            23 -> reloadCharts(result)
            24 -> clearCache(result)
            25 -> showNotice(result)
            26 -> scrollToEntry(result)
            27 -> collectEvents(result)
            28 -> runInnerScope(result)
            else -> {
                // Case 29 and any unlisted id: binds the receiver scope into the binder, then runs
                // the block on the binder's inner scope.
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    val scope = firstArg as MutationScope?
                    val binder = secondArg as ScopeBinder
                    // currentScope is set before the block is invoked, so it already holds the
                    // receiver while the block runs on innerScope.
                    binder.currentScope = scope
                    val block = thirdArg as SuspendFunction
                    val inner = binder.innerScope
                    label = 1
                    if (block.invoke(inner, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                Unit
            }
        }
    }
}
