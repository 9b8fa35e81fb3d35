/*
 * Runs one of two state machines, chosen by caseIndex. The race launches a primary block, an
 * optional deadline ticker and a fallback block. All three post to one event channel, and the race
 * returns the first success or, once both sides fail, both failures. The switch runs a fetch under
 * a 30000 ms limit and then either restores the previous quality or applies the accepted one to
 * the activity, player and caches. Each body saves its locals in the shared Any? fields before
 * suspending, so what a field holds depends on caseIndex. Every switch path that passes the fetch
 * start ends in releaseSession, whether it completes or throws.
 */
package unnamed

import kotlinx.coroutines.Job

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import android.os.SystemClock
import android.util.Log
import org.json.JSONObject
import tv.prism.MainActivity

/**
 * Two coroutine bodies sharing one class: caseIndex 0 races a primary fetch against a
 * fallback that starts after a delay (or at once), caseIndex 1 switches the playback
 * quality of a song with a 30 s timeout.
 */
class QualitySwitchJob : SuspendLambda, BiValueCallback {
    /**
     * Holds the fallback job box in the race and the reason box in the switch; lateinit, so it is
     * read only after the step that wrote it (label 2 in the race, label 1 in the switch).
     */
    lateinit var errorBox: ErrorBox
    /**
     * Resume point: 0 before the first run; the race suspends with 2 and the switch with 1; any
     * other value on resume is reported as an illegal state.
     */
    var label = 0
    /**
     * Fixed by the constructor (0 for the race, 1 for the switch) and carried over by create; it
     * picks both the body and the meaning of every dual-named field.
     */
    val caseIndex: Int
    /**
     * Each dual-named field holds the value named before "Or" in the switch and the one after it
     * in the race; the race rewrites all of them before every receive so a resume can reload its
     * locals.
     */
    var sessionOrChannel: Any? = null
    var activityOrPrimaryJob: Any? = null
    var playerOrDeadlineJob: Any? = null
    var sourceOptionsOrFallbackStarted: Any? = null
    var targetSongOrPrimaryOutcome: Any? = null
    var previousQualityOrFallbackOutcome: Any? = null
    var requestedQualityOrScope: Any? = null
    /**
     * Set only by a constructor and passed on by create: a Song or the primary block here, and a
     * QualitySource or the fallback block below.
     */
    val sourceSongOrPrimaryBlock: Any?
    val qualitySourceOrFallbackBlock: Any?
    var startedAtOrDelayMs = 0L

    /**
     * Builds the switch, storing each argument in its dual-named field; nothing runs until invoke
     * or invokeSuspend.
     */
    constructor(
        session: FlowBase,
        activity: MainActivity,
        player: PlaybackSession,
        sourceOptions: SourceOptions,
        targetSong: Song,
        previousQuality: String,
        requestedQuality: String,
        sourceSong: Song,
        qualitySource: QualitySource,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        caseIndex = 1
        sessionOrChannel = session
        activityOrPrimaryJob = activity
        playerOrDeadlineJob = player
        sourceOptionsOrFallbackStarted = sourceOptions
        targetSongOrPrimaryOutcome = targetSong
        previousQualityOrFallbackOutcome = previousQuality
        requestedQualityOrScope = requestedQuality
        sourceSongOrPrimaryBlock = sourceSong
        qualitySourceOrFallbackBlock = qualitySource
    }

    /**
     * Builds the race; the scope is not known yet and is filled in by create from the value it
     * receives.
     */
    constructor(
        primaryBlock: ValueCallback,
        delayMs: Long,
        fallbackBlock: ValueCallback,
        completion: Continuation<*>?,
    ) : super(2, completion) {
        caseIndex = 0
        sourceSongOrPrimaryBlock = primaryBlock
        startedAtOrDelayMs = delayMs
        qualitySourceOrFallbackBlock = fallbackBlock
    }

    /**
     * Makes a fresh instance bound to completion and scope, then starts it with a Unit result so
     * the label 0 branch passes throwOnFailure.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as QualitySwitchJob).invokeSuspend(Unit)
    }

    /**
     * Copies the constructor inputs into a new instance, so each run starts at label 0 with its
     * own fields.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        when (caseIndex) {
            0 -> {
                val job = QualitySwitchJob(
                    sourceSongOrPrimaryBlock as ValueCallback,
                    startedAtOrDelayMs,
                    qualitySourceOrFallbackBlock as ValueCallback,
                    completion,
                )
                // Only the race keeps value: it later casts this field to TaskScope, while the
                // switch reads the same field as the requested quality string its constructor set.
                job.requestedQualityOrScope = value
                return job
            }
            else -> return QualitySwitchJob(
                sessionOrChannel as FlowBase,
                activityOrPrimaryJob as MainActivity,
                playerOrDeadlineJob as PlaybackSession,
                sourceOptionsOrFallbackStarted as SourceOptions,
                targetSongOrPrimaryOutcome as Song,
                previousQualityOrFallbackOutcome as String,
                requestedQualityOrScope as String,
                sourceSongOrPrimaryBlock as Song,
                qualitySourceOrFallbackBlock as QualitySource,
                completion,
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        return when (caseIndex) {
            0 -> race(result)
            else -> switchQuality(result)
        }
    }

    /**
     * Launches the jobs, then handles channel events until there is a winner or two failures.
     * Example with delayMs 500: the primary and the ticker start. If DeadlinePassed arrives while
     * the primary has no outcome, the fallback starts. A primary FetchFailed then waits for the
     * fallback, and a fallback FetchTimedOut gives RaceFailure carrying both outcomes.
     */
    private fun race(result: Any?): Any? {
        val fallbackBlock = qualitySourceOrFallbackBlock as ValueCallback
        val delayMs = startedAtOrDelayMs
        val primaryBlock = sourceSongOrPrimaryBlock as ValueCallback
        val scope = requestedQualityOrScope as TaskScope
        var primaryOutcome: FetchOutcome?
        var fallbackOutcome: FetchOutcome?
        val fallbackStarted: BooleanRef
        val fallbackJob: ErrorBox
        val deadlineJob: Job?
        val primaryJob: Job
        val channel: EventChannel
        var event: Any?
        if (label != 0) {
            // Resume after a single awaited outcome: a success becomes a primary RaceWinner, and
            // either failure kind becomes a RaceFailure with no fallback outcome.
            if (label == 1) {
                KotlinRuntime.throwOnFailure(result)
                val outcome = result as FetchOutcome
                if (outcome is FetchSuccess) {
                    return RaceWinner(outcome.value, true)
                }
                if (outcome is FetchFailed) {
                    return RaceFailure(outcome, null)
                }
                if (outcome is FetchTimedOut) {
                    return RaceFailure(outcome, null)
                }
                Logger2.unexpectedBranch()
                return null
            }
            if (label != 2) {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resume at label 2: reload the locals saved before the last receive; result is the
            // event the loop handles next.
            fallbackOutcome = previousQualityOrFallbackOutcome as FetchOutcome?
            primaryOutcome = targetSongOrPrimaryOutcome as FetchOutcome?
            fallbackJob = errorBox
            fallbackStarted = sourceOptionsOrFallbackStarted as BooleanRef
            deadlineJob = playerOrDeadlineJob as Job?
            primaryJob = activityOrPrimaryJob as Job
            channel = sessionOrChannel as EventChannel
            KotlinRuntime.throwOnFailure(result)
            event = result
        } else {
            KotlinRuntime.throwOnFailure(result)
            // The channel is created with capacity Int.MAX_VALUE and shared by every job, so the
            // loop sees primary, deadline and fallback events in arrival order.
            val events = ObjectUtils.newChannel(Int.MAX_VALUE, 6, null)
            primaryJob = CloseResultTouch.launch(scope, null, null, ChannelFeeder(events, primaryBlock, null, 1), 3)
            // The ticker exists only for a positive delay; its DeadlinePassed event is what starts
            // a deferred fallback.
            deadlineJob = if (delayMs > 0L) {
                CloseResultTouch.launch(scope, null, null, TimeoutTicker(delayMs, events, null, 1), 3)
            } else {
                null
            }
            // The flag and the job box are shared with startDeferredOnce, so the fallback is
            // launched at most once, whichever event triggers it.
            fallbackStarted = BooleanRef(0)
            fallbackJob = ErrorBox(0)
            // Without a delay the fallback starts right away.
            fallbackJob.value = if (delayMs <= 0L) {
                fallbackStarted.value = true
                CloseResultTouch.launch(scope, null, null, ChannelFeeder(events, fallbackBlock, null, 0), 3)
            } else {
                null
            }
            channel = events
            fallbackOutcome = null
            primaryOutcome = null
            // Persist every local before suspending; a resume at label 2 reads them back.
            requestedQualityOrScope = scope
            sessionOrChannel = channel
            activityOrPrimaryJob = primaryJob
            playerOrDeadlineJob = deadlineJob
            sourceOptionsOrFallbackStarted = fallbackStarted
            errorBox = fallbackJob
            targetSongOrPrimaryOutcome = primaryOutcome
            previousQualityOrFallbackOutcome = fallbackOutcome
            label = 2
            // receive either returns an event at once, which drops into the loop, or suspends and
            // later resumes invokeSuspend with the event.
            event = channel.receive(this)
            if (event === COROUTINE_SUSPENDED) {
                return event
            }
        }
        while (true) {
            val received = event as RaceEvent
            if (received is PrimaryFinished) {
                // A primary outcome makes the deadline moot, so the ticker is cancelled before the
                // outcome is checked.
                deadlineJob?.cancel(null)
                primaryOutcome = received.outcome
                // A primary success wins outright and cancels any fallback already launched; true
                // marks the primary as the source.
                if (primaryOutcome is FetchSuccess) {
                    (fallbackJob.value as Job?)?.cancel(null)
                    return RaceWinner(primaryOutcome.value, true)
                }
                if (primaryOutcome is FetchFailed) {
                    // A failed primary starts the fallback if it has not started; if the fallback
                    // already failed, the check below returns both outcomes.
                    startDeferredOnce(fallbackStarted, deadlineJob, fallbackJob, scope, channel, fallbackBlock)
                } else {
                    if (primaryOutcome !is FetchTimedOut) {
                        Logger2.unexpectedBranch()
                        break
                    }
                    startDeferredOnce(fallbackStarted, deadlineJob, fallbackJob, scope, channel, fallbackBlock)
                }
            } else if (!ObjectUtils.areEqual(received, DeadlinePassed.INSTANCE)) {
                // Past the primary and deadline checks, only FallbackFinished is expected;
                // anything else ends the race with null.
                if (received !is FallbackFinished) {
                    Logger2.unexpectedBranch()
                    return null
                }
                fallbackOutcome = received.outcome
                // A fallback success wins, cancelling the primary and the ticker; false marks the
                // fallback as the source.
                if (fallbackOutcome is FetchSuccess) {
                    primaryJob.cancel(null)
                    deadlineJob?.cancel(null)
                    return RaceWinner(fallbackOutcome.value, false)
                }
                // A fallback failure is only recorded; the loop keeps waiting for the primary.
                if (fallbackOutcome !is FetchFailed && fallbackOutcome !is FetchTimedOut) {
                    Logger2.unexpectedBranch()
                    return null
                }
            } else if (primaryOutcome == null) {
                // The deadline passed while the primary is still pending, so the fallback starts
                // alongside it; a deadline arriving after a primary outcome does nothing.
                startDeferredOnce(fallbackStarted, deadlineJob, fallbackJob, scope, channel, fallbackBlock)
            }
            // Both sides failed, in any mix of FetchFailed and FetchTimedOut: stop the ticker and
            // report both outcomes.
            if (primaryOutcome != null && fallbackOutcome != null) {
                deadlineJob?.cancel(null)
                return RaceFailure(primaryOutcome, fallbackOutcome)
            }
            // Save again before the next receive so a resume keeps the outcomes gathered so far.
            requestedQualityOrScope = scope
            sessionOrChannel = channel
            activityOrPrimaryJob = primaryJob
            playerOrDeadlineJob = deadlineJob
            sourceOptionsOrFallbackStarted = fallbackStarted
            errorBox = fallbackJob
            targetSongOrPrimaryOutcome = primaryOutcome
            previousQualityOrFallbackOutcome = fallbackOutcome
            label = 2
            event = channel.receive(this)
            if (event === COROUTINE_SUSPENDED) {
                return event
            }
        }
        return null
    }

    /**
     * Runs the fetch under a 30000 ms limit. The result is applied or rolled back only while this
     * session is still active and its song is current. Once the fetch has started, both normal
     * completion and any thrown error go through releaseSession.
     */
    private fun switchQuality(result: Any?): Any? {
        val player = playerOrDeadlineJob as PlaybackSession
        val sourceSong = sourceSongOrPrimaryBlock as Song
        val previousQuality = previousQualityOrFallbackOutcome as String
        val requestedQuality = requestedQualityOrScope as String
        val targetSong = targetSongOrPrimaryOutcome as Song
        val session = sessionOrChannel as FlowBase
        val activity = activityOrPrimaryJob as MainActivity
        val sourceCache = activity.switchQualities
        val cacheMap = activity.cacheMap
        val errorState = activity.errorState
        val pendingIds = activity.pendingIds
        val statusMessage = activity.statusMessage
        val startedAt: Long
        val reasonRef: ErrorBox
        val outcome: Any?
        if (label == 0) {
            KotlinRuntime.throwOnFailure(result)
            // The start time feeds the elapsed milliseconds in the final log line; it is stored in
            // startedAtOrDelayMs because the fetch may suspend.
            startedAt = SystemClock.elapsedRealtime()
            // The reason box is passed to QualityFetchBlock; whatever string it holds afterwards
            // prefixes the user message on both the rollback and the success path.
            reasonRef = ErrorBox(0)
            outcome = try {
                val fetch = QualityResolver(
                    qualitySourceOrFallbackBlock as QualitySource,
                    sourceSong,
                    requestedQuality,
                    activity,
                    reasonRef,
                    session,
                    player,
                    targetSong,
                )
                // State is saved before the call because runWithTimeout can suspend and later
                // resume this object at label 1.
                errorBox = reasonRef
                startedAtOrDelayMs = startedAt
                label = 1
                Timeouts.runWithTimeout(30000L, fetch, this)
            } catch (e: Throwable) {
                // A failure while starting still releases the session before rethrowing, so the
                // activity does not keep pointing at this session.
                releaseSession(activity, session, targetSong, statusMessage, pendingIds)
                throw e
            }
            if (outcome === COROUTINE_SUSPENDED) {
                return outcome
            }
        } else {
            if (label != 1) {
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // Resume at label 1: restore the saved start time and reason box; result carries the
            // fetch outcome or its failure.
            startedAt = startedAtOrDelayMs
            reasonRef = errorBox
            outcome = try {
                KotlinRuntime.throwOnFailure(result)
                result
            } catch (e: Throwable) {
                releaseSession(activity, session, targetSong, statusMessage, pendingIds)
                throw e
            }
        }

        try {
            // A non-null outcome is a pair of the requested quality string and a JSONObject
            // response; null is the timeout case.
            val response = outcome as ValuePair<*, *>?
            if (!isSameItemPlaying(activity, session)) {
                releaseSession(activity, session, targetSong, statusMessage, pendingIds)
                return Unit
            }
            if (response == null) {
                // Timed out: keep the previous quality.
                if (session.enabled) {
                    PlayerStore.status.value = PlaybackStatus.Buffering
                    activity.prepareSource(player, sourceOptionsOrFallbackStarted as SourceOptions, session.playbackTarget)
                    player.prepare()
                    activity.currentSongId = targetSong.id()
                    activity.applyPlaybackTarget(session.playbackTarget)
                }
                activity.restoreQuality(previousQuality)
                // The message starts with the reason if one was set, or else with the requested
                // quality's display name; both forms end with the previous quality's display name.
                val reason = reasonRef.value as String?
                val message = if (reason != null) {
                    reason + "\uff1b\u5df2\u4fdd\u7559" + QualityLabels.displayName(previousQuality)
                } else {
                    QualityLabels.displayName(requestedQuality) +
                        "\u6682\u4e0d\u53ef\u7528\uff0c\u5df2\u4fdd\u7559" +
                        QualityLabels.displayName(previousQuality)
                }
                activity.showToast(message)
                errorState.value = message
            } else {
                val requested = response.first as String?
                var accepted = (response.second as JSONObject).optString("quality")
                if (StringChecks.isBlank(accepted)) {
                    accepted = requested!!
                }
                activity.currentQuality.value = accepted
                // Example: requested A, accepted B: the cacheMap entry for the source song id
                // becomes the stored set plus A, or just A when nothing was stored.
                if (accepted != requested) {
                    // Remember that the requested quality is not available for this song.
                    val songKey = sourceSong.id()
                    val unavailable = cacheMap.get(sourceSong.id()) as Set<*>?
                    cacheMap.put(songKey, SetUtils.plus(unavailable ?: EmptySetValue.INSTANCE, requested))
                }
                // The target and the source song ids both map to the accepted quality in
                // sourceCache.
                sourceCache.put(targetSong.id(), accepted)
                sourceCache.put(sourceSong.id(), accepted)
                activity.currentSongId = targetSong.id()
                activity.applyPlaybackTarget(session.playbackTarget)
                PlayerStore.status.value = PlaybackStatus.Ready
                // Playback restarts only when playWhenReady holds true; the status is already
                // Ready either way.
                if (activity.playWhenReady.value as Boolean) {
                    activity.setPlaying(true)
                }
                PlayerStore.dispatch(SongSwitchEvent(sourceSong, targetSong.id(), false))
                activity.pendingRetries.clear()
                val reason = reasonRef.value
                // There are three message forms: the reason with the accepted label; a plain
                // switch notice when accepted equals requestedQuality; otherwise the requested
                // label followed by the accepted label.
                val message = if (reason != null) {
                    val acceptedLabel = QualityLabels.displayName(accepted)
                    "$reason\uff1b\u5df2\u56de\u9000\u81f3$acceptedLabel"
                } else if (accepted == requestedQuality) {
                    "\u5df2\u5207\u6362\u81f3" + QualityLabels.displayName(accepted)
                } else {
                    QualityLabels.displayName(requestedQuality) +
                        "\u6682\u4e0d\u53ef\u7528\uff0c\u5df2\u56de\u9000\u81f3" +
                        QualityLabels.displayName(accepted)
                }
                // The toast is skipped only for a clean switch, where accepted equals requested
                // and there is no reason; errorState still receives the message.
                if (accepted != requestedQuality || reasonRef.value != null) {
                    activity.showToast(message)
                }
                errorState.value = message
                // The elapsed time is measured from startedAt, so it includes any suspension
                // during the fetch.
                Log.i(
                    "PrismQuality",
                    "Requested " + requestedQuality + ", accepted " + accepted + " in " +
                        (SystemClock.elapsedRealtime() - startedAt) + " ms",
                )
            }
        } catch (e: Throwable) {
            releaseSession(activity, session, targetSong, statusMessage, pendingIds)
            throw e
        }
        // Normal completion releases the session too.
        releaseSession(activity, session, targetSong, statusMessage, pendingIds)
        return Unit
    }

    /** Ends the switch if it is still the active one and re-queues the target song when it is current. */
    private fun releaseSession(
        activity: MainActivity,
        session: FlowBase,
        targetSong: Song,
        statusMessage: Any,
        pendingIds: Any,
    ) {
        // Only the session that still owns the activity may clear it; a stale switch returns
        // without touching shared state.
        if (activity.activeSession !== session) {
            return
        }
        activity.activeSession = null
        activity.statusMessage.value = ""
        // For a disabled session while the player state is Switching, the status becomes Buffering
        // when pendingIds' intValue is 2 and Ready otherwise.
        if (!session.enabled && MainActivity.getPlayerState() == PlaybackStatus.Switching) {
            PlayerStore.status.value =
                if (activity.playerState.value == 2) PlaybackStatus.Buffering else PlaybackStatus.Ready
        }
        // The target song is re-queued only when the queue item at the current index has the
        // target song's id.
        val queue = PlayerStore.queue()
        val current = ListUtils2.getOrNull(PlayerStore.currentIndex.intValue, queue) as Song?
        if (ObjectUtils.areEqual(current?.id(), targetSong.id())) {
            activity.enqueueSong()
        }
    }

    companion object {
        /**
         * True only when this session is still the activity's active session and the queue item at
         * the current index has the session's songId.
         */
        @JvmStatic
        fun isSameItemPlaying(activity: MainActivity, session: FlowBase): Boolean {
            if (activity.activeSession === session) {
                val queue = PlayerStore.queue()
                val current = ListUtils2.getOrNull(PlayerStore.currentIndex.intValue, queue) as Song?
                if (ObjectUtils.areEqual(current?.id(), session.songId)) {
                    return true
                }
            }
            return false
        }

        /**
         * Launches the fallback at most once, guarded by fallbackStarted, and cancels the ticker
         * because a started fallback makes the deadline moot. The new job goes into fallbackJob so
         * that a primary success can cancel it.
         */
        @JvmStatic
        fun startDeferredOnce(
            fallbackStarted: BooleanRef,
            deadlineJob: Job?,
            fallbackJob: ErrorBox,
            scope: TaskScope,
            channel: EventChannel,
            fallbackBlock: ValueCallback,
        ) {
            if (!fallbackStarted.value) {
                fallbackStarted.value = true
                deadlineJob?.cancel(null)
                fallbackJob.value =
                    CloseResultTouch.launch(scope, null, null, ChannelRelay(channel, fallbackBlock, null, 11), 3)
            }
        }
    }
}
