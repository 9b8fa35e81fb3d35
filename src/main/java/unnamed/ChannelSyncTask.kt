/*
 * Holds two unrelated coroutine bodies in one suspend lambda, chosen by variant, and each body
 * gives the same fields different meanings. Variant 0 is an attempt-guarded action: with a
 * non-negative counter, dryRun false and a passing ActionRunner.evaluateSafely, it calls
 * performAction, then resets the counter to -1 and the result flag to false if the counter still
 * holds its attempt. Variant 1 takes the selected key from overrides. When the display provider
 * shows that key, it tries the plan's primary target once per frame up to a limit, falls back at
 * the end and forwards the key to the marker.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope

@Suppress("UNCHECKED_CAST")
class ChannelSyncTask : SuspendLambda, SuspendFunction {

    // 0: guarded action run; 1: waits for the selected key to settle.
    val variant: Int

    // Variant 0: attempt number kept across suspension; variant 1: retry limit.
    var count: Int = 0

    // Variant 0: resume point; variant 1: current retry index.
    var savedIndex: Int = 0

    // Variant 0: action index; variant 1: resume point.
    var handle: Int = 0

    /**
     * Variant 0 stops early when this is true; variant 1 goes on to its retry loop only when it is
     * true.
     */
    val dryRun: Boolean
    /**
     * Variant 0 passes this state to performAction; variant 1 reads its value as a SelectionState
     * to get the selected key.
     */
    val overrides: MutableState<*>

    /**
     * These slots hold different object types per variant, so they are typed Any? and cast back in
     * create and invokeSuspend, where the casts must match what each constructor stored.
     */
    val resultFlag: Any?
    val listener: Any?
    val sink: Any?
    val provider: Any?
    val candidates: Any?
    val policy: Any?
    val options: Any?

    var session: Any? = null
    /**
     * In variant 0, session and stage hold the counter and the action; in variant 1, the retry
     * loop stores the selected key and the data source here before each frame wait.
     */
    var stage: Any? = null
    /**
     * The variant 1 constructor never sets these, and variant 1 reads them only at resume point 1,
     * after the retry loop has written them.
     */
    lateinit var config: Config
    lateinit var helper: Helper
    var source: Any? = null
    var request: Any? = null

    constructor(
        dryRun: Boolean,
        counter: AttemptCounter,
        action: Action,
        config: Config,
        session: Helper,
        index: Int,
        handler: Callback3,
        request: PlaylistType,
        state: MutableState<*>,
        listener: ValueCallback,
        item: PluginInfo,
        items: List<Any?>,
        sink: ValueCallback,
        extras: List<Any?>,
        options: ListScrollState,
        resultFlag: MutableState<Boolean>,
        c: Continuation<*>
    ) : super(2, c) {
        this.variant = 0
        this.dryRun = dryRun
        this.session = counter
        this.stage = action
        this.config = config
        this.helper = session
        this.handle = index
        this.source = handler
        this.request = request
        this.overrides = state
        this.listener = listener
        this.provider = item
        this.candidates = items
        this.sink = sink
        this.policy = extras
        this.options = options
        this.resultFlag = resultFlag
    }

    /**
     * Builds variant 1 and stores arguments in slots named for other things, e.g. the display
     * provider in resultFlag and the plan in options; create and invokeSuspend read them back by
     * that same mapping.
     */
    constructor(
        sink: DisplayProvider?,
        listener: Candidates,
        policy: NoOpMarker,
        dryRun: Boolean,
        options: DataSource,
        source: Helper,
        provider: Config,
        request: Plan,
        state: MutableState<*>,
        c: Continuation<*>
    ) : super(2, c) {
        this.variant = 1
        this.resultFlag = sink
        this.listener = listener
        this.sink = policy
        this.dryRun = dryRun
        this.provider = options
        this.candidates = source
        this.policy = provider
        this.options = request
        this.overrides = state
    }

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (create(continuation as Continuation<*>, coroutineScope) as ChannelSyncTask).invokeSuspend(Unit)
    }

    /**
     * Rebuilds the same variant from the captured values; the variant 1 copy gets no loop state,
     * so its handle starts at 0.
     */
    override fun create(c: Continuation<*>, value: Any?): Continuation<*> {
        return when (variant) {
            0 -> ChannelSyncTask(
                dryRun,
                session as AttemptCounter,
                stage as Action,
                config,
                helper,
                handle,
                source as Callback3,
                request as PlaylistType,
                overrides,
                listener as ValueCallback,
                provider as PluginInfo,
                candidates as List<Any?>,
                sink as ValueCallback,
                policy as List<Any?>,
                options as ListScrollState,
                resultFlag as MutableState<Boolean>,
                c
            )
            else -> ChannelSyncTask(
                resultFlag as DisplayProvider?,
                listener as Candidates,
                sink as NoOpMarker,
                dryRun,
                provider as DataSource,
                candidates as Helper,
                policy as Config,
                options as Plan,
                overrides,
                c
            )
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (variant) {
            0 -> {
                val resetFlag = resultFlag as MutableState<Boolean>
                val counter = session as AttemptCounter
                val attempts: Int
                // savedIndex is the resume point here; a negative counter or dryRun ends the run
                // before any release.
                when (savedIndex) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(result)
                        attempts = counter.get()
                        if (attempts < 0 || dryRun) {
                            return Unit
                        }
                        try {
                            if (ActionRunner.evaluateSafely(stage as Action, config, helper)) {
                                // count and savedIndex are written before performAction because a
                                // suspended call resumes this object at savedIndex 1, which reads
                                // the attempt back from count.
                                count = attempts
                                savedIndex = 1
                                val outcome = ActionRunner.performAction(
                                    handle,
                                    source as Callback3,
                                    request as PlaylistType,
                                    overrides,
                                    ActionDefaults,
                                    listener as ValueCallback,
                                    provider as PluginInfo,
                                    candidates as List<Any?>,
                                    sink as ValueCallback,
                                    policy as List<Any?>,
                                    options as ListScrollState,
                                    attempts,
                                    this
                                )
                                if (outcome === COROUTINE_SUSPENDED) {
                                    return outcome
                                }
                            }
                        } catch (e: Throwable) {
                            // Releasing only when the counter is unchanged means a run whose
                            // attempt 2 has been replaced by 3 leaves the newer attempt and the
                            // flag alone.
                            if (counter.get() == attempts) {
                                counter.set(-1)
                                resetFlag.value = false
                            }
                            throw e
                        }
                    }
                    1 -> {
                        attempts = count
                        try {
                            KotlinRuntime.throwOnFailure(result)
                        } catch (e: Throwable) {
                            if (counter.get() == attempts) {
                                counter.set(-1)
                                resetFlag.value = false
                            }
                            throw e
                        }
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Release the attempt only if no newer attempt has taken over.
                if (counter.get() == attempts) {
                    counter.set(-1)
                    resetFlag.value = false
                }
                return Unit
            }
            else -> {
                val dataSource = provider as DataSource
                val marker = sink as NoOpMarker
                val targetHelper = candidates as Helper
                val targetConfig = policy as Config
                val plan = options as Plan
                val selected: String
                var index: Int
                val limit: Int
                val loopConfig: Config
                val loopHelper: Helper
                val loopPlan: Plan
                val loopMarker: NoOpMarker
                val loopSource: DataSource
                // handle is the resume point: 0 for a first start, 1 after a frame wait has
                // suspended.
                when (handle) {
                    0 -> {
                        KotlinRuntime.throwOnFailure(result)
                        // Without a selected key, nothing is forwarded and the task ends.
                        selected = (overrides.value as SelectionState).selectedKey ?: return Unit
                        val display = resultFlag as DisplayProvider?
                        if (display == null || display.key != selected) {
                            // Forward the key only when no candidate carries it yet.
                            if (!(listener as Candidates).items.any { it.key == selected }) {
                                marker.select(selected)
                            }
                            // A missing display provider, or one showing another key, ends the
                            // task without any retry.
                            return Unit
                        }
                        // Only a dryRun of true continues to the ready check and the retry loop.
                        if (!dryRun) {
                            return Unit
                        }
                        // When the plan is not ready, the key is forwarded and the tracker is
                        // finished with no attempt made.
                        if (!PlanChecks.isReady(plan, targetConfig, targetHelper)) {
                            marker.select(selected)
                            plan.tracker.finish()
                            return Unit
                        }
                        // A provider without entries gets one frame attempt, otherwise four; e.g.
                        // with limit 4 the loop waits at index 0, 1, 2 and 3, and at 4 takes the
                        // fallback path.
                        limit = if (display.entries.isEmpty()) 1 else 4
                        index = 0
                        // Both resume points fill the same loop locals, so the loop below behaves
                        // the same after a first start or a resume.
                        loopPlan = plan
                        loopConfig = targetConfig
                        loopHelper = targetHelper
                        loopMarker = marker
                        loopSource = dataSource
                    }
                    1 -> {
                        index = savedIndex
                        limit = count
                        loopConfig = config
                        loopHelper = helper
                        loopPlan = request as Plan
                        loopMarker = source as NoOpMarker
                        selected = session as String
                        KotlinRuntime.throwOnFailure(result)
                        loopSource = stage as DataSource
                        // If the data source stopped being active during the frame wait, the task
                        // ends without forwarding the key or finishing the tracker.
                        if (!loopSource.isActive()) {
                            return Unit
                        }
                        val ready = PlanChecks.isReady(loopPlan, loopConfig, loopHelper)
                        val tracker = loopPlan.tracker
                        if (!ready) {
                            loopMarker.select(selected)
                            tracker.finish()
                            return Unit
                        }
                        // prepare runs before each tryPerform; success on the primary target
                        // forwards the key and finishes the tracker.
                        ConfigActions.prepare(loopConfig, loopHelper)
                        if (Targets.tryPerform(loopPlan.primary)) {
                            loopMarker.select(selected)
                            tracker.finish()
                            return Unit
                        }
                        // Counts the attempt just made, then re-enters the loop, which may suspend
                        // for the next frame.
                        index++
                    }
                    else -> {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Retry once per frame until the primary target succeeds or the limit is reached.
                while (true) {
                    // With the attempts used up, the fallback target is tried only while the data
                    // source is active and the plan is still ready; the key is forwarded and the
                    // tracker finished either way.
                    if (index >= limit) {
                        if (dataSource.isActive() && PlanChecks.isReady(plan, targetConfig, targetHelper)) {
                            ConfigActions.prepare(targetConfig, targetHelper)
                            Targets.tryPerform(plan.secondary)
                        }
                        marker.select(selected)
                        plan.tracker.finish()
                        return Unit
                    }
                    val callback = FrameCallback(16)
                    // All loop state goes into fields and handle becomes 1 before awaitFrame,
                    // since a suspended wait re-enters invokeSuspend at resume point 1, which
                    // rebuilds the loop from these fields.
                    session = selected
                    stage = loopSource
                    source = loopMarker
                    request = loopPlan
                    helper = loopHelper
                    config = loopConfig
                    count = limit
                    savedIndex = index
                    handle = 1
                    if (FrameClocks.of(context).awaitFrame(callback, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    // If the frame wait completes without suspending, the same checks as resume
                    // point 1 run here inline.
                    if (!loopSource.isActive()) {
                        return Unit
                    }
                    val ready = PlanChecks.isReady(loopPlan, loopConfig, loopHelper)
                    val tracker = loopPlan.tracker
                    if (!ready) {
                        loopMarker.select(selected)
                        tracker.finish()
                        return Unit
                    }
                    ConfigActions.prepare(loopConfig, loopHelper)
                    if (Targets.tryPerform(loopPlan.primary)) {
                        loopMarker.select(selected)
                        tracker.finish()
                        return Unit
                    }
                    index++
                }
            }
        }
    }
}
