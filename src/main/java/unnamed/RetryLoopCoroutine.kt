/*
 * Runs one of two coroutine bodies, chosen by the mode that the constructor sets. invoke always
 * builds a fresh copy through create and runs invokeSuspend with Unit, so the receiving instance
 * only holds the captured arguments. Mode 0 runs one attempt for the activity with the counter
 * value it reads at the start. Afterwards, on success or failure, it resets the counter to -1 and
 * the observable flag to false, but only if the counter still holds that value. Mode 1 waits a
 * frame, refreshes the status snapshot and calls the target until it succeeds, the status reports
 * active, or four attempts fail.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import tv.prism.MainActivity
import unnamed.ComposeUtils2 as AppHelpers
import unnamed.AttemptCounter as CounterHolder
import unnamed.Helper as StatusSource
import unnamed.Helper as StatusSourceImpl
import unnamed.Config as StatusSnapshot
import unnamed.Callback3 as AttemptTarget
import unnamed.FocusTrackerLocal as StatusTracking

/**
 * Mode 0 runs one attempt for the activity and clears the pending counter afterwards;
 * mode 1 retries an attempt on the following frames, at most four times.
 */
class RetryLoopCoroutine : SuspendLambda, Callback2 {

    /**
     * Mode 0 keeps the counter value this run claimed here; mode 1 keeps the number of failed
     * tries, which is restored when a frame wait resumes.
     */
    @JvmField
    var attempt = 0

    /**
     * 0 before the first run and 1 while suspended at the only suspension point; any other value
     * makes invokeSuspend fail with illegalState.
     */
    @JvmField
    var label = 0

    /**
     * Set to 0 by the activity constructor and to 1 by the retry constructor; create keeps it by
     * calling the same constructor again.
     */
    @JvmField
    val mode: Int

    // In mode 1 this holds the scope passed to create.
    @JvmField
    var activity: Any? = null

    // In mode 1 these hold the status source, the status snapshot and the attempt target.
    @JvmField
    val counter: Any?

    @JvmField
    val state: Any?

    @JvmField
    val retryEnabled: Boolean

    @JvmField
    val stateFlag: Any?

    constructor(
        activity: MainActivity?,
        counter: CounterHolder?,
        state: LibraryState?,
        retryEnabled: Boolean,
        stateFlag: MutableState<Boolean>?,
        completion: Continuation<*>?
    ) : super(2, completion) {
        mode = 0
        this.activity = activity
        this.counter = counter
        this.state = state
        this.retryEnabled = retryEnabled
        this.stateFlag = stateFlag
    }

    constructor(
        retryEnabled: Boolean,
        source: StatusSource?,
        snapshot: StatusSnapshot?,
        target: AttemptTarget?,
        completion: Continuation<*>?
    ) : super(2, completion) {
        mode = 1
        this.retryEnabled = retryEnabled
        counter = source
        state = snapshot
        stateFlag = target
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = Unit
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation<*>?
        return when (mode) {
            // The instance from create starts at label 0, so repeated invocations never share
            // label or attempt.
            0 -> (create(completion!!, scope) as RetryLoopCoroutine).invokeSuspend(unit)
            else -> (create(completion!!, scope) as RetryLoopCoroutine).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val mode = this.mode
        val stateFlag = this.stateFlag
        val state = this.state
        val counter = this.counter
        when (mode) {
            // Mode 0 ignores value and copies the activity, counter, state, flag and retryEnabled
            // into the new instance.
            0 -> return RetryLoopCoroutine(
                activity as MainActivity?,
                counter as CounterHolder?,
                state as LibraryState?,
                retryEnabled,
                stateFlag as MutableState<Boolean>?,
                completion
            )
            else -> {
                val source = counter as StatusSource?
                val snapshot = state as StatusSnapshot?
                val target = stateFlag as AttemptTarget?
                val next = RetryLoopCoroutine(retryEnabled, source, snapshot, target, completion)
                // Only mode 1 keeps value: it is the TaskScope from invoke, and it is written back
                // into activity before every frame wait.
                next.activity = value
                return next
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val stateFlag = this.stateFlag
        val enabled = this.retryEnabled
        val suspended = COROUTINE_SUSPENDED
        val unit = Unit
        val counter = this.counter
        val state = this.state
        when (mode) {
            0 -> {
                val flag = stateFlag as MutableState<Boolean>?
                val activity = this.activity as MainActivity?
                val holder = counter as CounterHolder?
                val label = this.label
                val current: Int
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after runAttempt suspended: the claimed value comes back from
                    // attempt, and the try block below rethrows any failure so the cleanup still
                    // runs.
                    current = this.attempt
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    // A negative counter means no attempt is pending, for example -1 after an
                    // earlier run cleared it, so nothing runs; an activity that is shutting down
                    // also ends the run.
                    current = holder!!.get()
                    if (current < 0 || activity!!.isShuttingDown()) {
                        return unit
                    }
                }
                try {
                    if (label != 0) {
                        KotlinRuntime.throwOnFailure(result)
                    } else {
                        // attempt and label are stored before runAttempt so that a suspension
                        // resumes at label 1 with the claimed value known.
                        this.attempt = current
                        this.label = 1
                        val outcome = AppHelpers.runAttempt(activity, state as LibraryState?, enabled, current, this)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                } catch (e: Throwable) {
                    // Only clear the counter when no newer attempt has replaced this one.
                    if (holder!!.get() == current) {
                        holder.set(-1)
                        flag!!.value = false
                    }
                    throw e
                }
                // Example: this run claimed 3 and another caller set the counter to 4 meanwhile; 4
                // != 3, so the counter and flag are left for the newer attempt.
                if (holder!!.get() == current) {
                    holder.set(-1)
                    flag!!.value = false
                }
                return unit
            }
            else -> {
                val snapshot = state as StatusSnapshot?
                val source = counter as StatusSource?
                val scope = this.activity as TaskScope?
                val label = this.label
                var tries: Int
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // Resumed after a frame: tries comes back from attempt, and the loop continues
                    // with a status check and another attempt.
                    tries = this.attempt
                    KotlinRuntime.throwOnFailure(result)
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    // With retries disabled nothing runs, not even a single attempt.
                    if (!enabled) {
                        return unit
                    }
                    tries = 0
                    if (tries >= 4) {
                        return unit
                    }
                    val callback = FrameCallback(16)
                    this.activity = scope
                    this.attempt = tries
                    this.label = 1
                    // The first attempt happens only after one frame; if withFrame completes
                    // without suspending, the loop below starts at once.
                    if (AppHelpers.frameClock(this.callContext).withFrame(callback, this) === suspended) {
                        return suspended
                    }
                }
                do {
                    // The snapshot is refreshed from the source before each attempt; an active
                    // snapshot whose source status is 1 ends the loop without calling the target.
                    StatusTracking.update(snapshot, source)
                    if (snapshot!!.active && (source as StatusSourceImpl).status() == 1) {
                        return unit
                    }
                    val target = stateFlag as AttemptTarget?
                    val succeeded = runCatching { AttemptTarget.attempt(target) }.getOrDefault(false) as Boolean
                    // tries counts failures: after the fourth failed attempt ++tries reaches 4, so
                    // the target is called at most four times, each after its own frame.
                    if (succeeded || ++tries >= 4) {
                        return unit
                    }
                    val callback = FrameCallback(16)
                    this.activity = scope
                    this.attempt = tries
                    this.label = 1
                } while (AppHelpers.frameClock(this.callContext).withFrame(callback, this) !== suspended)
                return suspended
            }
        }
    }
}
