/*
 * Holds two frame-driven coroutine bodies in one state-machine class, chosen by the mode set at
 * construction. invoke always runs a fresh copy built by create, starting at label 0. Mode 0, when
 * enabled, waits one frame at a time, up to four frames, and stops as soon as the target reports
 * ready. Mode 1 raises a visible, unheld indicator's alpha to 1, animated when enabled and snapped
 * otherwise, then marks it shown. When the indicator is hidden but its alpha is still above 0,
 * mode 1 instead waits two frames and lowers the alpha to 0.
 */
package unnamed

import unnamed.ComposeUtils2 as AppHelpers

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

import tv.prism.MainActivity

/**
 * Mode 0 waits up to four frames until the target is ready; mode 1 fades the
 * activity's indicator in, or out after two frames.
 */
class AnimationFadeCoroutine : SuspendLambda, TwoArgFunction {

    /**
     * The frame count the wait loop runs to: 4 in mode 0 and 2 in mode 1. It is saved so that a
     * resumed run uses the same bound.
     */
    @JvmField
    var frameLimit = 0

    /**
     * Index of the frame being waited for; on resume the loop continues from the next index.
     */
    @JvmField
    var frameIndex = 0

    /**
     * Mode 0 uses labels 0 and 1. Mode 1 uses 1 and 2 for the fade-in, 3 for the frame wait, and 4
     * and 5 for the fade-out; any other nonzero label fails with illegalState.
     */
    @JvmField
    var label = 0

    @JvmField
    val mode: Int

    // The activity in mode 1, the checked target in mode 0.
    @JvmField
    var subject: Any? = null

    @JvmField
    val retryEnabled: Boolean

    /**
     * In mode 1 this is the AnimatedFloat for the indicator alpha; in mode 0 it is the CheckTarget
     * handed to the wait loop.
     */
    @JvmField
    val fadeState: Any?

    constructor(
        activity: MainActivity?,
        retryEnabled: Boolean,
        fadeState: AnimatedFloat?,
        completion: Continuation<*>?
    ) : super(2, completion) {
        mode = 1
        subject = activity
        this.retryEnabled = retryEnabled
        this.fadeState = fadeState
    }

    constructor(retryEnabled: Boolean, target: CheckTarget?, completion: Continuation<*>?) : super(2, completion) {
        mode = 0
        this.retryEnabled = retryEnabled
        fadeState = target
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val mode = this.mode
        val unit = Unit
        val scope = p1 as TaskScope?
        val completion = p2 as Continuation<*>?
        return when (mode) {
            0 -> (create(completion!!, scope) as AnimationFadeCoroutine).invokeSuspend(unit)
            else -> (create(completion!!, scope) as AnimationFadeCoroutine).invokeSuspend(unit)
        }
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val mode = this.mode
        val state = this.fadeState
        val enabled = this.retryEnabled
        return when (mode) {
            // Neither mode keeps the scope passed as value.
            0 -> AnimationFadeCoroutine(enabled, state as CheckTarget?, completion)
            else -> AnimationFadeCoroutine(subject as MainActivity?, enabled, state as AnimatedFloat?, completion)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        var outcome: Any? = Unit
        val context = this.callContext
        val suspended = COROUTINE_SUSPENDED
        var limit = 4
        val enabled = this.retryEnabled
        val state = this.fadeState
        when (mode) {
            0 -> {
                val label = this.label
                val target: CheckTarget?
                var index: Int
                if (label != 0) {
                    if (label != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val previous = this.frameIndex
                    limit = this.frameLimit
                    target = this.subject as CheckTarget?
                    KotlinRuntime.throwOnFailure(result)
                    // Resumed after a frame: a ready target ends the run; otherwise the wait moves
                    // on to the next frame index.
                    if (ReadinessChecks.isReady(target)) {
                        return outcome
                    }
                    index = previous + 1
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    if (!enabled) {
                        return outcome
                    }
                    target = state as CheckTarget?
                    index = 0
                }
                // Example: a target that never becomes ready gets frames 0 to 3, and the run then
                // ends with Unit after four waits instead of failing.
                while (index < limit) {
                    val callback = FrameCallback(16)
                    this.subject = target
                    this.frameLimit = limit
                    this.frameIndex = index
                    this.label = 1
                    // A frame that completes without suspending is followed at once by a readiness
                    // check; a suspended one continues later through label 1.
                    if (AppHelpers.frameClock(context).withFrame(callback, this) === suspended) {
                        outcome = suspended
                        break
                    }
                    if (ReadinessChecks.isReady(target)) {
                        break
                    }
                    index++
                }
                return outcome
            }
            else -> {
                val activity = this.subject as MainActivity?
                val label = this.label
                val frames: Int
                var index: Int
                if (label != 0) {
                    // Resumed after the fade-in animation or snap: the indicator is marked shown
                    // once its alpha has reached 1.
                    if (label == 1 || label == 2) {
                        KotlinRuntime.throwOnFailure(result)
                        activity!!.setIndicatorShown(true)
                        return outcome
                    }
                    if (label != 3) {
                        if (label != 4 && label != 5) {
                            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        // Labels 4 and 5 resume after the fade-out and simply finish, leaving the
                        // indicator state unchanged.
                        KotlinRuntime.throwOnFailure(result)
                        return outcome
                    }
                    val previous = this.frameIndex
                    frames = this.frameLimit
                    KotlinRuntime.throwOnFailure(result)
                    // Resumed after one frame of the wait that comes before the fade-out.
                    index = previous + 1
                } else {
                    KotlinRuntime.throwOnFailure(result)
                    // A held indicator is never faded in here; a visible one that is not held is
                    // raised to 1.
                    if (activity!!.isIndicatorVisible() && !activity.isIndicatorHeld()) {
                        val indicatorAlpha = state as AnimatedFloat?
                        if (enabled) {
                            // The fade-in uses timedSpec(780, 2, Easings.standard); with animation
                            // disabled the alpha snaps instead, and both paths end in
                            // setIndicatorShown.
                            val spec = AnimationSpecs.tween(780, 2, Easings.standard)
                            this.label = 1
                            if (AnimatedFloat.animateTo(indicatorAlpha, 1.0f, spec, null, this, 12) === suspended) {
                                return suspended
                            }
                        } else {
                            this.label = 2
                            if (indicatorAlpha!!.snapTo(this, 1.0f) === suspended) {
                                return suspended
                            }
                        }
                        activity.setIndicatorShown(true)
                        return outcome
                    }
                    // Nothing happens when the indicator is visible but held, or when it is hidden
                    // and its alpha is already 0 or below.
                    if (activity.isIndicatorVisible() ||
                        !(((state as AnimatedFloat).currentValue() as Number).toFloat() > 0.0f)
                    ) {
                        return outcome
                    }
                    // Example: frames 2 means two frame waits, at index 0 and 1, before the
                    // fade-out starts.
                    frames = 2
                    index = 0
                }
                // Waits the given number of frames before fading out.
                while (true) {
                    if (index >= frames) {
                        val indicatorAlpha = state as AnimatedFloat?
                        if (enabled) {
                            // The fade-out uses the shorter timedSpec(380, ...); with animation
                            // disabled the alpha snaps to 0 instead.
                            val spec = AnimationSpecs.tween(380, 2, Easings.standard)
                            this.label = 4
                            if (AnimatedFloat.animateTo(indicatorAlpha, 0.0f, spec, null, this, 12) === suspended) {
                                break
                            }
                            return outcome
                        }
                        this.label = 5
                        if (indicatorAlpha!!.snapTo(this, 0.0f) === suspended) {
                            break
                        }
                        return outcome
                    }
                    val callback = FrameCallback(16)
                    this.frameLimit = frames
                    this.frameIndex = index
                    this.label = 3
                    if (AppHelpers.frameClock(context).withFrame(callback, this) === suspended) {
                        break
                    }
                    index++
                }
                // Every break above follows a suspension, so returning COROUTINE_SUSPENDED hands
                // control back until the next resume.
                return suspended
            }
        }
    }
}
