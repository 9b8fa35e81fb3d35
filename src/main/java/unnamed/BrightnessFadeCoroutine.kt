/*
 * Each step casts the untyped primary, secondary and extra values to the types that step expects,
 * so a caller must pass matching objects for the chosen variant or the cast throws. The animated
 * flag means something different per step: a guard, a branch switch, or a choice of duration.
 * Several steps wait one frame with withFrameNanos before changing state or calling out.
 */
package unnamed

import android.content.Context
import android.view.Window
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import unnamed.PlayerConfigs.sync as applyMode
import unnamed.Easings.linear as progressEasing

// Runs one of several state and animation steps, chosen by [variant].
@Suppress("UNCHECKED_CAST")
class BrightnessFadeCoroutine(
    private val variant: Int,
    private val animated: Boolean,
    private val primary: Any?,
    private val secondary: Any?,
    private val extra: Any?
) : SuspendLambda(2, null), Callback2 {
    // The form the appearance page's protection section launches (SettingsPanelsKt): the
    // default step, with the saver's switch as animated, the hidden rows' focus flag and the switch's requester.
    constructor(animated: Boolean, state: MutableState<Boolean>, requester: Callback3, completion: Continuation<*>?) :
        this(8, animated, state, null, requester)

    // The form StateRefreshJob.refreshLogin launches (its step 7): the animated value, the done mark, the callback's state.
    constructor(animated: Boolean, visibility: Any?, guard: Any?, callbackState: Any?, completion: Continuation<*>?, variant: Int) :
        this(variant, animated, callbackState, visibility, guard)

    override suspend fun invokeSuspend(scope: CoroutineScope) = invoke(scope)

    suspend operator fun invoke(scope: CoroutineScope) {
        when (variant) {
            0 -> case0()
            1 -> case1()
            2 -> case2()
            3 -> case3()
            4 -> case4()
            5 -> case5()
            6 -> case6()
            7 -> case7()
            else -> caseDefault()
        }
    }

    private suspend fun case0() {
        val visibilityState = secondary as MutableState<Boolean>

        // When animated is false the flag is set to false without reading anything. Otherwise the
        // read runs on the IO dispatcher, off the caller's thread.
        val visibility = if (animated) {
            withContext(Dispatchers.IO) {
                readEnabledFlag(extra as Context)
            }
        } else false
        visibilityState.value = visibility
    }

    private suspend fun case1() {
        // Continues only when animated is true, primary holds true and secondary holds false.
        if (!animated || !(primary as MutableState<Boolean>).value) return
        if ((secondary as MutableState<Boolean>).value) return

        // Waits one frame before activating, and a null extra skips activation.
        withFrameNanos { }
        (extra as InputController?)?.activate()
    }

    private suspend fun case2() {
        val fineState = primary as MutableState<Boolean>
        if (!fineState.value) return

        if (animated) {
            val visibility = secondary as Animatable<Float, AnimationVector1D>
            // Fades secondary to 0 over 150 ms before the callback. When animated is false the
            // callback runs at once.
            visibility.animateTo(0f, tween(150))
        }
        (extra as () -> Unit)()
    }

    private suspend fun case3() {
        val visibility = primary as Animatable<Float, AnimationVector1D>
        // A duration of 0 when not animated makes the value jump to 0. The secondary callback is
        // used when it is non-null, otherwise extra is called.
        visibility.animateTo(0f, tween(if (animated) 140 else 0))
        ((secondary as (() -> Unit)?) ?: extra as () -> Unit)()
    }

    private suspend fun case4() {
        val visibility = primary as MutableState<Boolean>
        if (visibility.value) return
        if (!animated) return

        val callbackState = secondary as MutableState<(() -> Unit)?>
        val callback = callbackState.value ?: return
        withFrameNanos { }
        // The state is cleared before the call, so a callback that stores a replacement is not
        // wiped afterwards.
        callbackState.value = null
        callback()
    }

    private suspend fun case5() {
        val brightness = extra as Float?
        if (animated) {
            // Brightness and window are ignored in this branch, and one frame passes before
            // trigger.
            withFrameNanos { }
            (primary as Callback3).requestFocus()
        } else {
            val windowRef = secondary as Window?
            if (windowRef != null && brightness != null) {
                // The attributes are changed and then passed back through setAttributes so the
                // window applies the new brightness.
                val updated = windowRef.attributes.apply { screenBrightness = brightness }
                windowRef.setAttributes(updated)
            }
        }
    }

    private suspend fun case6() {
        val modeHolder = extra as Config
        val preferences = secondary as Helper
        if (!animated) return
        // A null callback ends the step before applyMode runs.
        val callback = primary as Callback3? ?: return

        withFrameNanos { }
        applyMode(modeHolder, preferences)
        // Dispatch is skipped only when, after applyMode, the holder is enabled and currentMode
        // returns 1.
        if (modeHolder.touchNavigation && preferences.currentMode() == 1) return
        dispatchRequest(callback, DispatchRequest(1, null))
    }

    private suspend fun case7() {
        val visibility = secondary as Animatable<Float, AnimationVector1D>
        val guard = extra as BooleanRef

        if (animated) {
            // Duration scales with the remaining distance. For example, a value of 0.25 gives (1 -
            // 0.25) * 880 = 660 ms, and a value of 1 gives 0 ms.
            val scaledTravel = ((1f - visibility.value) * 880f).toInt()
            visibility.animateTo(
                1f,
                tween(durationMillis = scaledTravel, easing = progressEasing),
            )
        } else {
            visibility.snapTo(1f)
        }
        // A run that finds guard completed stops once the value is 1, skipping the delay and the
        // callback.
        if (guard.value) return
        // Waits 220 ms after an animated run or 450 ms after a snap, then marks guard so later
        // runs skip the callback.
        delay(if (animated) 220L else 450L)
        guard.value = true
        ((primary as MutableState<(() -> Unit)?>).value)?.invoke()
    }

    private suspend fun caseDefault() {
        val visibilityState = primary as MutableState<Boolean>
        // Acts only when animated is false and the state is true. The state is set to false first,
        // then one frame passes before trigger.
        if (animated) return
        if (!visibilityState.value) return

        visibilityState.value = false
        withFrameNanos { }
        val target = extra as Callback3
        // Any exception from trigger is caught and discarded.
        runCatching { target.requestFocus() }
    }
}
