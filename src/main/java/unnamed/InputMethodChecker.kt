/*
 * Tries to bring up the soft keyboard for a view and reports why it failed. After two frames it
 * polls for focus readiness, then for the input method to accept text. It then shows the listener,
 * posts a runnable and waits for its result, and holds for a settling period before querying
 * installed input methods on a background dispatcher. The same readiness guard is rechecked at
 * every wait, and any change to clear or enabled aborts without writing results.
 */
package unnamed

import unnamed.FrameCallback as FrameTick
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull

internal suspend fun checkInputMethod(
    scope: TaskScope,
    imm: InputMethodManager?,
    view: View,
    inputMethod: InputListener?,
    snapshotHistory: DelayedActionJob,
    enabled: StateValue<Int>,
    selectedColors: StateValue<Boolean>,
    predictionsEnabled: StateValue<Boolean>,
    checkToDrop: StateValue<Boolean>,
    clear: StateValue<Boolean>,
    context: Context,
    previousBottomInset: StateValue<Boolean>,
    imeVisible: StateValue<String?>,
) {
    if (snapshotHistory.pendingCount() == 0) {
        return
    }
    // Captured so the settling loop can abort if enabled changes meanwhile.
    val startValue = enabled.value
    repeat(2) {
        frameClockOf(coroutineContext).withFrame(FrameTick(16))
    }
    var focusWaitMs = 0
    while (!isReady(selectedColors) && focusWaitMs < 240) {
        delay(20L)
        focusWaitMs += 20
    }
    // Because && binds tighter than ||, this returns when the view is not ready, or when it is
    // blocked without an override.
    if (!isReady(selectedColors) || isBlocked(predictionsEnabled) && !isOverridden(checkToDrop)) {
        return
    }
    // Wait up to 240 ms for the input method to accept text on this view.
    var activeWaitMs = 0
    while ((imm == null || !imm.isActive(view) || !imm.isAcceptingText) && activeWaitMs < 240) {
        if (!isReady(selectedColors) || isBlocked(predictionsEnabled) && !isOverridden(checkToDrop)) {
            return
        }
        delay(20L)
        activeWaitMs += 20
    }
    if (!isReady(selectedColors) || isBlocked(predictionsEnabled) && !isOverridden(checkToDrop)) {
        return
    }
    if (inputMethod != null) {
        (inputMethod as DefaultInputListener).show()
    }
    val deferred = newDeferredResult()
    view.post(PostRunnable(scope, deferred, selectedColors, predictionsEnabled, checkToDrop, view, imm))
    // A timeout yields null, so shown is true only for an explicit true result.
    val shown = withTimeoutOrNull(250L, AwaitResultTask(deferred, null, 0)) == true
    var waitedMs = 0
    while (true) {
        // The loop breaks only after the full 720 ms, twelve 60 ms steps, with every condition
        // still holding; any earlier change returns instead.
        if (clear.value || enabled.value != startValue || waitedMs >= 720) {
            if (!clear.value && enabled.value == startValue && isReady(selectedColors)
                && (!isBlocked(predictionsEnabled) || isOverridden(checkToDrop))
            ) {
                break
            }
            return
        }
        if (!isReady(selectedColors) || isBlocked(predictionsEnabled) && !isOverridden(checkToDrop)) {
            return
        }
        delay(60L)
        waitedMs += 60
    }
    val probe = withContext(BackgroundDispatcher.shared, ImeQueryTask(context, imm, null, 2)) as ValuePair<*, *>
    val methods = probe.first as List<*>
    val blocked = probe.second as Boolean
    previousBottomInset.value = blocked
    val active = imm != null && imm.isActive(view) && imm.isAcceptingText
    // An empty method list takes priority over the blocked flag, and null is written only when the
    // view is active and the post reported success.
    imeVisible.value = if (methods.isEmpty()) {
        "\u7cfb\u7edf\u672a\u542f\u7528\u8f93\u5165\u6cd5\uff0c\u53ef\u5728\u7cfb\u7edf\u8bbe\u7f6e\u542f\u7528\u6216\u4f7f\u7528\u624b\u673a\u8f93\u5165"
    } else if (blocked) {
        "\u7cfb\u7edf\u56e0\u5916\u63a5\u952e\u76d8\u7b56\u7565\u7981\u6b62\u5f39\u51fa\u8f6f\u952e\u76d8\uff0c\u8bf7\u5728\u7cfb\u7edf\u8bbe\u7f6e\u5f00\u542f\u6216\u4f7f\u7528\u624b\u673a\u8f93\u5165"
    } else if (active && shown) {
        null
    } else {
        "\u672a\u80fd\u5524\u8d77\u7cfb\u7edf\u8f93\u5165\u6cd5\uff0c\u53ef\u68c0\u67e5\u7cfb\u7edf\u8f93\u5165\u6cd5\u8bbe\u7f6e\u6216\u4f7f\u7528\u624b\u673a\u8f93\u5165"
    }
}
