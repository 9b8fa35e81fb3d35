/*
 * Bundles many unrelated suspend routines into one callable object. A constructor fixes a case
 * number and up to five untyped slots, and invoke runs the routine for that number, casting the
 * slots and its single input to the types that routine expects. The routines cover text input
 * sessions, editor observation, cursor reveal, list filtering, playback source switching and
 * resolution, plugin replacement, fetching and syncing, recomposition running, change emission,
 * gestures and drag handling. Instances share no state; each routine reads only its own slots,
 * though many write into the objects those slots hold. A slot's type is checked only when its
 * routine runs, so slots that don't match the case number fail with a ClassCastException at invoke
 * time.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import org.json.JSONArray
import tv.prism.MainActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * The five slots have no fixed meaning. The caseId decides how receiver, source, callback, owner
 * and state are cast, which is why the unchecked casts are suppressed.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask private constructor(
    private val caseId: Int,
    private val receiver: Any?,
    private val source: Any?,
    private val callback: Any?,
    private val owner: Any?,
    private val state: Any?
) {

    /**
     * Reorders its arguments into the primary slot order. Here caseId comes last, but in the
     * primary constructor it comes first.
     */
    constructor(
        receiver: Any?,
        callback: Function1<*, *>,
        source: Any?,
        owner: MutableState<*>,
        state: MutableState<*>,
        caseId: Int
    ) : this(caseId, receiver, source, callback, owner, state)

    /**
     * Always selects case 12 and stores the block in state, where emitChanges reads it as the
     * value to re-evaluate.
     */
    constructor(block: () -> Any?) : this(12, null, null, null, null, block)

    /**
     * Leaves receiver and source null, so it only fits routines that read nothing but callback,
     * owner and state.
     */
    constructor(callback: Any?, owner: Any?, state: Any?, caseId: Int) :
        this(caseId, null, null, callback, owner, state)

    /**
     * Leaves only receiver null.
     */
    constructor(source: Any?, callback: Any?, owner: Any?, state: Any?, caseId: Int) :
        this(caseId, null, source, callback, owner, state)

    constructor(receiver: Any?, source: Any?, callback: Any?, owner: Any?, state: Any?, caseId: Int) :
        this(caseId, receiver, source, callback, owner, state)

    /**
     * Always selects case 4: the activity goes into owner and the request into state, matching the
     * casts in switchSource.
     */
    constructor(activity: MainActivity, request: SwitchRequest) :
        this(4, null, null, null, activity, request)

    /**
     * Only some cases cast input. Any caseId outside 0 to 15, negative ones included, falls to the
     * else branch and runs drag.
     */
    suspend operator fun invoke(input: Any?): Any? = when (caseId) {
        0 -> startInput(input as CoroutineScope)
        1 -> observeEditor()
        2 -> revealCursor()
        3 -> produceFiltered(input as ValueProducer<Any?>)
        4 -> switchSource()
        5 -> replacePlugins()
        6 -> resolveSource()
        7 -> searchSources(input as CoroutineScope)
        8 -> fetchPlugin()
        9 -> loadAboutInfo()
        10 -> decodeImage()
        11 -> runRecomposition(input as CoroutineScope)
        12 -> emitChanges(input as FlowCollector<Any?>)
        13 -> syncAll()
        14 -> detectGestures(input as CoroutineScope)
        15 -> confirmSelection()
        else -> drag(input as DragScope)
    }

    /**
     * The return type is Nothing, so this routine only ever leaves by an exception, including
     * cancellation.
     */
    private suspend fun startInput(scope: CoroutineScope): Nothing {
        val holder = owner as SessionHolder
        val session = source as InputSession
        val imeController = ImeController(session.view)
        val connection = InputConnectionState(session.view, ListenerAdapter(state as TextInputListener), imeController)
        // The controller coroutine is launched as a child of the caller's scope, so it is
        // cancelled along with it.
        if (InputFlags.enabled) {
            scope.launch(block = SuspendBlock(holder, imeController, null, 3) as suspend CoroutineScope.() -> Unit)
        }
        (callback as ((InputConnectionState) -> Unit)?)?.invoke(connection)
        // Published before start, and cleared in the finally block, so the holder has a connection
        // exactly while the session runs.
        holder.connection = connection
        try {
            session.start(connection)
        } finally {
            holder.connection = null
        }
    }

    private suspend fun observeEditor(): Any? {
        val editor = receiver as EditorState
        try {
            // Collection lasts until the observed flow ends or the coroutine is cancelled.
            StateObservation.observe(StateValueReader(source as MutableState<*>, 8)).collect(
                TextFieldCollector(
                    editor,
                    callback as EditorController,
                    owner as InputService,
                    state as ImeOptionsHolder,
                    1
                )
            )
        } finally {
            // Runs on both normal completion and cancellation, so the editor's session is always
            // ended.
            CoroutineSupport.endSession(editor)
        }
        return Unit
    }

    /**
     * The cursor position is the larger end of the selection, mapped through the offset mapper
     * into transformed-text coordinates.
     */
    private suspend fun revealCursor(): Any? {
        val requester = receiver as ViewportRequester
        val value = source as EditorValue
        val layout = (callback as EditorState).layout
        val result = (owner as LayoutHolder).result
        val mapper = state as Cursor2
        var offset = mapper.toTransformed(TextRange.getMax(value.selection))
        // For example, with text of length 5, offsets 0 to 4 use their own rect, offset 5 steps
        // back to 4, and offset 0 on empty text takes the fallback rect.
        val bounds = if (offset < result.input.annotated.text.length) {
            result.cursorRect(offset)
        } else if (offset != 0) {
            offset--
            result.cursorRect(offset)
        } else {
            // nothing laid out yet: use a one-pixel-wide rect as tall as the minimal line
            val size = TextMeasurer.minSize(layout.style, layout.density, layout.fontResolver)
            // The height comes from the low 32 bits of the packed size value.
            Bounds(0.0f, 0.0f, 1.0f, (size and 0xffffffffL).toInt().toFloat())
        }
        requester.bringIntoView(bounds)
        return Unit
    }

    private suspend fun produceFiltered(producer: ValueProducer<Any?>): Any? {
        val query = callback as String
        // An empty query leaves producer.value as it was, so the last filtered result stays
        // visible.
        if (query.isNotEmpty()) {
            // Filtering runs on Dispatchers.Default over the owner list, using the function in
            // state and the query.
            producer.value = withContext(
                Dispatchers.Default,
                FilterBlock(owner as List<*>, state as Function2<Any?, Any?, Any?>, query, null, 3)
                    as suspend CoroutineScope.() -> Any?
            )
        }
        return Unit
    }

    private suspend fun switchSource(): Any? {
        val request = state as SwitchRequest
        val activity = owner as MainActivity
        // With no player there is nothing to switch, and the routine returns at once.
        val player = activity.player ?: return Unit
        val track = request.target.track
        val done = DoneFlag(0)
        // The attempt gets 30000 ms; on timeout withTimeoutOrNull yields null.
        val result = withTimeoutOrNull(
            30000L,
            SwitchAttempt(request, activity, player, track, done, null) as suspend CoroutineScope.() -> Any?
        )
        // Only a Boolean true counts as success; null from a timeout and any other value count as
        // failure.
        val succeeded = result == true
        // The branches are checked in order. A failure while this request is still the current
        // target resets or stops playback and completes the request. A failure for a source key
        // that is still current only restarts. A success for the current target clears the retry.
        // A result that is no longer current does nothing.
        if (!succeeded && isCurrentTarget(activity, request, track)) {
            activity.switchRequest = null
            // If the flag was set during the attempt, playback stops and the pending track and URL
            // are cleared; otherwise playback restarts.
            if (done.done) {
                activity.stopPlayback(player)
                PlayQueue.session.pendingTrack = null
                activity.currentUrl = ""
            } else {
                activity.restartPlayback(player, true)
            }
            request.completion.complete()
        } else if (!succeeded && PlayQueue.session.isCurrent(request.sourceKey)) {
            activity.restartPlayback(player, true)
        } else if (succeeded && isCurrentTarget(activity, request, track)) {
            activity.retryJob = null
            activity.onSwitchSucceeded()
        }
        return Unit
    }

    /**
     * The loading flag is set before any work and is cleared in the finally block, even when the
     * routine fails or is cancelled.
     */
    private suspend fun replacePlugins(): Any? {
        val group = owner as MutableSource
        val activity = source as MainActivity
        activity.setLoading(true)
        try {
            // A null callback also takes the replace path, because only the exact string "new"
            // creates.
            val result = if ((callback as String?) != "new") {
                val holder = activity.pluginManager
                val pluginId = state as String?
                holder.replacePlugin(group, pluginId ?: group.list.first().id)
            } else {
                activity.pluginManager.installAlongside(group)
            }
            activity.showPluginImport(result)
        } catch (e: CancellationException) {
            // Cancellation is rethrown so it is never shown as a failure message.
            throw e
        } catch (e: Exception) {
            // The text is a fixed prefix plus the exception message, which reads "null" when the
            // exception has none.
            activity.statusMessage.value = "\u66ff\u6362\u5931\u8d25\uff1a" + e.message
        } finally {
            activity.setLoading(false)
        }
        return Unit
    }

    private suspend fun resolveSource(): Any? {
        val result = (receiver as MainActivity).pluginManager.getMediaSource(
            source as PluginInfo,
            callback as Song,
            owner as String
        )
        (state as DoneFlag).done = true
        return result
    }

    private suspend fun searchSources(scope: CoroutineScope): Any? {
        val track = source as Song
        // A single limiter is shared by every per-plugin search block.
        val limiter = TaskLimiter(3)
        // For example, title "A" and artist "B" give the query ["A B",1,"music"].
        val query = JSONArray().put(track.title + " " + track.artist).put(1).put("music").toString()
        val client = owner as SearchClient
        val holder = state as PluginManager
        // Results come back in plugin order; awaitAll throws if any search fails.
        return (callback as List<PluginInfo>).map { plugin ->
            scope.async(
                block = SourceSearchBlock(limiter, client, holder, plugin, query, track, null)
                    as suspend CoroutineScope.() -> Any?
            )
        }.awaitAll()
    }

    private suspend fun fetchPlugin(): Any? {
        val holder = receiver as PluginManager
        val pluginState = holder.liveState
        val url = source as String
        val plugin = pluginState.value.plugins.firstOrNull { it.url == url }
        val script = plugin?.source?.removePrefix("\ufeff")
        val primary = if (!url.isBlank()) url else null
        val alternative = plugin?.origin?.takeIf { !it.isBlank() && it != url }
        // The URL is tried first, then originUrl when it is non-blank and different. A blank url
        // with originUrl "x" gives ["x"].
        val candidates = listOfNotNull(primary, alternative)
        // Any failure except cancellation is wrapped, so one bad plugin doesn't abort parallel
        // fetches.
        val result: Result<Any?> = try {
            Result.success(holder.fetchPluginScript(candidates, 1048576, url, script))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Result.failure(e)
        }
        val progress = callback as ((Int, Int, String) -> Unit)?
        if (progress != null) {
            // The counter is shared across calls, so "finished" counts completions in whatever
            // order they end.
            val finished = (owner as AtomicInteger).incrementAndGet()
            val total = (state as List<*>).size
            // Looked up again because the fetch may have changed the plugin list.
            val current = pluginState.value.plugins.firstOrNull { it.url == url }
            val label = if (current != null) {
                current.getDisplayName()
            } else {
                // derive a readable name from the file part of the url
                val fileName = url.substringAfterLast('/', url)
                (if (fileName.isBlank()) url else fileName).removeSuffix(".js").substringBefore(".plugin.v")
            }
            progress(finished, total, label)
        }
        // Pairing the URL with its result lets callers match results to plugins.
        return Pair(url, result)
    }

    private suspend fun loadAboutInfo(): Any? {
        val activity = source as MainActivity
        // Loads only on the "plugins" screen, when callback equals the fixed label and the owner
        // flag is false.
        if (activity.currentScreen() == "plugins" && (callback as String?) == "\u5173\u4e8e" &&
            !(owner as MutableState<Boolean>).value
        ) {
            val target = state as MutableState<Long?>
            // The loader runs on Dispatchers.IO, and its result replaces the target value.
            target.value = withContext(
                Dispatchers.IO,
                PluginStartupTask(activity, null, 2) as suspend CoroutineScope.() -> Long?
            )
        }
        return Unit
    }

    private suspend fun decodeImage(): Any? {
        val loader = receiver as ImageLoader
        val task = ImageDecodeTask(
            loader,
            (source as ImageSpec).source,
            0,
            loader,
            callback as TargetSize,
            owner as ImageOptions,
            state != null
        )
        return task.execute(loader)
    }

    private suspend fun runRecomposition(scope: CoroutineScope): Any? {
        val driver = callback as RecompositionDriver
        val job = scope.coroutineContext.job
        // The current job is registered so the finally block can clear it only if no newer runner
        // has replaced it.
        RecompositionDriver.registerRunnerJob(driver, job)
        val unregister = SnapshotRegistry.addApplyObserver(DriverLambda(19, driver))
        val info = driver.info
        // append this driver's info to the shared ordered set, retrying on concurrent updates
        do {
            // Appends info to a linked ordered set kept as a map of previous/next links. An empty
            // set makes info both first and last, with both links at END. Otherwise the old last's
            // next becomes info, and info links back to it. Each retry re-reads the current set.
            val current = RecompositionDriver.runningDrivers.value as OrderedSet
            val end = Markers.END
            val links = current.links
            val next = if (links.containsKey(info)) {
                current
            } else if (current.isEmpty()) {
                OrderedSet(info, info, links.added(info, Links(end, end)))
            } else {
                val last = current.last
                val lastLinks = links[last]!! as Links
                OrderedSet(
                    current.first,
                    info,
                    links.added(last, Links(lastLinks.previous, info)).added(info, Links(last, end))
                )
            }
        } while (current !== next && !RecompositionDriver.runningDrivers.compareAndSet(current, next))
        try {
            val compositions = RecompositionDriver.knownCompositions(driver)
            for (i in 0 until compositions.size) {
                for (entry in compositions[i].slots.entries) {
                    // Entries that are not ScopeEntry, or have no owner, are skipped.
                    val scopeEntry = entry as? ScopeEntry
                    if (scopeEntry != null) {
                        scopeEntry.owner?.invalidate(scopeEntry, null)
                    }
                }
            }
            // coroutineScope waits for the runner block and all its children, so cleanup runs only
            // after they finish or are cancelled.
            coroutineScope(
                RunnerBlock(owner as RecomposeLoop, state as FrameClockSource, null, 27)
                    as suspend CoroutineScope.() -> Any?
            )
        } finally {
            unregister.dispose()
            // Checking runnerJob and pending work under stateLock keeps them consistent with other
            // users of the same lock.
            synchronized(driver.stateLock) {
                if (driver.runnerJob === job) {
                    driver.runnerJob = null
                }
                if (driver.pendingWorkLocked() != null) {
                    RuntimeChecks.error("called outside of runRecomposeAndApplyChanges")
                }
            }
            DriverInfo.markStopped(driver.info)
        }
        return Unit
    }

    private suspend fun emitChanges(collector: FlowCollector<Any?>): Nothing {
        val block = state as () -> Any?
        val observer = ReadObserver(2, false)
        observer.tracker = DefaultReadTracker()
        val changes = Channel<Any?>(1)
        try {
            // The first value is always emitted. After that, a value is emitted only when it
            // differs from the last one, so reads giving 1, 1, 2 emit 1 and then 2.
            var last = observer.read(changes, block)
            collector.emit(last)
            // re-read after every change notification and emit only new values
            while (true) {
                // Suspends until a change notification arrives; the loop ends only through
                // cancellation or an exception.
                changes.receive()
                val next = observer.read(changes, block)
                if (next != last) {
                    collector.emit(next)
                    last = next
                }
            }
        } finally {
            (observer.tracker as ReadTracker?)?.stopTracking(changes)
            val tracker = observer.tracker as ReadTracker?
            if (tracker == null) {
                ComposeChecks.reportError("Called dispose on a manager that has been disposed of")
            }
            tracker!!.dispose()
            observer.tracker = null
        }
    }

    private suspend fun syncAll(): Any? {
        val message = state as MutableState<String>
        val busy = owner as MutableState<Boolean>
        // The busy flag stays true for the whole sync and is reset in the finally block on every
        // path.
        BusyState.set(busy, true)
        try {
            val result = (receiver as PluginManager).collectSubscriptionUpdates(SyncProgress(message, 2))
            message.value = result.message
            (callback as (OperationResult) -> Unit)(result)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // On failure, the fixed prefix plus the error text is stored and passed to the source
            // function.
            message.value = "\u540c\u6b65\u5931\u8d25\uff1a" + e.message
            (source as (String) -> Unit)(message.value)
        } finally {
            BusyState.set(busy, false)
        }
        return Unit
    }

    private suspend fun detectGestures(scope: CoroutineScope): Any? {
        GestureDetection.awaitGestures(
            source as PointerInputHandle,
            GestureBlock(scope, callback as GestureConfig, owner as GestureState, state as GestureCallbacks, null, 2)
        )
        return Unit
    }

    private suspend fun confirmSelection(): Any? {
        val key = (receiver as Pair<*, *>).first
        // If the coroutine is cancelled during this delay, neither the callback nor the clear
        // below runs.
        delay(90L)
        // The callback fires only if the flag is still set and the selected key still matches
        // after the delay.
        if ((source as MutableState<Boolean>).value && (owner as MutableState<String?>).value == key) {
            (callback as (Any?) -> Unit)(key)
        }
        (state as MutableState<Any?>).value = null
        return Unit
    }

    private suspend fun drag(scope: DragScope): Any? {
        val axis = owner as AxisMapper
        val holder = state as EventHolder
        val driver = callback as ScrollDriver
        while (true) {
            // Converts the event's delta to the owner axis and reverses it when that mapper
            // requires.
            val delta = axis.reverseIfNeeded(axis.toAxis((holder.current as DragEvent).delta))
            val mapper = driver.axis as AxisMapper
            // The drag result is mapped back through the driver's own axis before being
            // dispatched.
            mapper.dispatch(mapper.toAxis(scope.dragBy(mapper.reverseOffset(mapper.toOffset(delta)), 1)))
            if ((holder.current as DragEvent).isFinal) {
                return Unit
            }
            // Suspends until the driver's event source produces the next event.
            holder.current = coroutineScope(
                SuspendBlock(driver.events, null, 26) as suspend CoroutineScope.() -> Any?
            )
            // feed the packed x/y components of each event into the velocity trackers
            val event = holder.current as DragEvent
            val trackers = driver.trackers as TrackerPair
            (trackers.x as AxisVelocity).addPoint(Float.fromBits((event.delta shr 32).toInt()), event.uptime)
            (trackers.y as AxisVelocity).addPoint(Float.fromBits((event.delta and 0xffffffffL).toInt()), event.uptime)
            // At most one extra pending event is merged per pass. Its velocity points are recorded
            // before the merge, so the trackers see both samples.
            val pending = ScrollDriver.pollEvent(driver.events)
            if (pending != null) {
                val pendingTrackers = driver.trackers as TrackerPair
                (pendingTrackers.x as AxisVelocity).addPoint(
                    Float.fromBits((pending.delta shr 32).toInt()),
                    pending.uptime
                )
                (pendingTrackers.y as AxisVelocity).addPoint(
                    Float.fromBits((pending.delta and 0xffffffffL).toInt()),
                    pending.uptime
                )
                holder.current = (holder.current as DragEvent).merge(pending)
            }
        }
    }

    companion object {
        @JvmStatic
        fun isCurrentTarget(activity: MainActivity, request: SwitchRequest, track: Song): Boolean {
            if (activity.switchRequest === request &&
                (activity.isAutoSourceFallback() || !request.target.userInitiated)
            ) {
                val current = PlayQueue.items().getOrNull(PlayQueue.cursor.index())
                if (current?.id == track.id) {
                    return true
                }
            }
            return false
        }
    }
}
