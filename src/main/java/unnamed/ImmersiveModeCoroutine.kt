/*
 * Applies a view mode change and, under narrow playback conditions, waits one frame and then runs
 * a transition to the new mode. The first run returns at once when callSite is true. It rewrites
 * an "mv" value in exoPlayer to "immersive" and changes playerView only while it still equals
 * currentMode. The frame wait and the transition run only when playback is not live, is playing
 * and buffering, and is not audio-only, fullscreen, picture-in-picture or auto-cast, with activity
 * holding true. States 1 and 2 are the resume points after the frame wait and after the
 * transition.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

import kotlin.coroutines.Continuation

class ImmersiveModeCoroutine(
    val callSite: Boolean,
    val currentMode: ViewMode,
    val newMode: ViewMode,
    val isPlayingLive: Boolean,
    val isPlaying: Boolean,
    val isAudioOnly: Boolean,
    val isFullscreen: Boolean,
    val isPipMode: Boolean,
    val isBuffering: Boolean,
    val exoPlayer: MutableValue<String>,
    val playerView: MutableValue<ViewMode>,
    val autoCastManager: MutableValue<Boolean>,
    val activity: MutableValue<Boolean>,
    completion: Continuation<*>?,
) : SuspendLambda(2, completion), BiValueCallback {
    /**
     * 0 before the first run, 1 after the frame wait starts, 2 after the transition starts.
     */
    var state = 0

    override fun invoke(scope: Any?, completion: Any?): Any? {
        return (create(completion as Continuation<*>, scope) as ImmersiveModeCoroutine).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        return ImmersiveModeCoroutine(
            callSite,
            currentMode,
            newMode,
            isPlayingLive,
            isPlaying,
            isAudioOnly,
            isFullscreen,
            isPipMode,
            isBuffering,
            exoPlayer,
            playerView,
            autoCastManager,
            activity,
            completion,
        )
    }

    override fun invokeSuspend(result: Any?): Any? {
        val newMode = this.newMode
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    KotlinRuntime.throwOnFailure(result)
                    return Unit
                }
                Logger2.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            KotlinRuntime.throwOnFailure(result)
        } else {
            KotlinRuntime.throwOnFailure(result)
            if (callSite) {
                return Unit
            }
            val modes = ImmersiveModes.all
            if (ObjectUtils.areEqual(exoPlayer.value, "mv")) {
                exoPlayer.value = "immersive"
            }
            // Only react when the mode still matches the one this change started from.
            if (!ObjectUtils.areEqual(playerView.value, currentMode)) {
                return Unit
            }
            playerView.value = newMode
            // Example: a live stream, or isBuffering false, ends the run right after the mode is
            // written, with no transition.
            if (isPlayingLive || !isPlaying || isAudioOnly || isFullscreen || autoCastManager.value ||
                isPipMode || !activity.value || !isBuffering
            ) {
                return Unit
            }
            val frameBlock = ChannelBuffer(16)
            state = 1
            // Waits for a frame from this context's frame clock; a suspension resumes at state 1,
            // which falls through to the transition.
            if (CoroutineUtils.frameClockOf(callContext).withFrame(frameBlock, this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val resumeBlock = ResumeLambda(1, null, 8)
        // State 2 is set first, so a suspended transition resumes into the branch that just
        // returns Unit.
        state = 2
        if (ComposeUtils2.runTransition(newMode, resumeBlock, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }
}
