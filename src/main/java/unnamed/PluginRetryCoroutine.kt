/*
 * Three coroutines share one pattern of running an operation and then checking for success frame
 * by frame. The first runs one action, guarded by an attempt counter that ends the loading state.
 * The second re-syncs a channel for up to four frames, depending on the LoginStatus state. The third
 * waits up to eight frames for a pending plugin request to be satisfied, then completes it.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import tv.prism.MainActivity

suspend fun pluginRetryCoroutineWithCounter(
    endFrameCounter: AttemptCounter,
    closed: Boolean,
    op: Action,
    config: Config,
    channel: Channel,
    items: List<Any?>,
    onSuccess: Callback3,
    onFailure: Callback3,
    startIndex: Int,
    resultCallback: ResultCallback,
    pluginInfo: PluginInfo,
    resultState: MutableState<Any?>,
    loading: MutableState<Boolean>,
    listState: LazyListState
) {
    // A negative count or a closed state returns before any action runs.
    val count = endFrameCounter.count()
    if (count < 0 || closed) {
        return
    }
    try {
        if (ComposeUtils.canRun(op, config, channel)) {
            ComposeUtils.runAction(
                items,
                onSuccess,
                onFailure,
                startIndex,
                resultCallback,
                pluginInfo,
                resultState,
                DefaultActionOptions,
                listState,
                count
            )
        }
    } finally {
        // This runs even when runAction throws or the coroutine is cancelled, but it resets only
        // if the counter still holds this call's count, so a newer call that changed the count
        // keeps its loading state.
        if (endFrameCounter.count() == count) {
            endFrameCounter.setCount(-1)
            loading.value = false
        }
    }
}

suspend fun pluginRetryCoroutineWithActions(
    config: Config,
    channel: Channel,
    retryPending: MutableState<Boolean>,
    reAction: MutableState<LoginStatus>,
    active: Boolean,
    error: Callback3,
    closed: Callback3
) {
    // While Saving, the retry is only marked as pending, to be picked up by a later call that sees
    // Failed.
    if (reAction.value == LoginStatus.Saving) {
        retryPending.value = true
        return
    }
    // The code goes on only when active and either Confirmed, or Failed with a retry pending.
    if (!active || reAction.value != LoginStatus.Confirmed &&
        (!retryPending.value || reAction.value != LoginStatus.Failed)
    ) {
        return
    }
    retryPending.value = false
    FocusTrackerLocal.update(config, channel)
    if (config.enabled && channel.getSize() == 1) {
        return
    }
    val maxAttempts = 4
    // Each of up to four frames re-syncs the channel and stops early on success, on the error
    // condition, or on the closed condition when Failed; an exception from attempt counts as
    // false.
    for (attempt in 0 until maxAttempts) {
        withFrameNanos { }
        FocusTrackerLocal.update(config, channel)
        if (config.enabled && channel.getSize() == 1) {
            break
        }
        if (runCatching { Callback3.attempt(error) }.getOrDefault(false)) {
            break
        }
        if (reAction.value == LoginStatus.Failed &&
            runCatching { Callback3.attempt(closed) }.getOrDefault(false)
        ) {
            break
        }
    }
}

suspend fun pluginRetryCoroutineWithPlugin(
    activity: MainActivity,
    libraryState: LibraryState,
    enabled: Boolean,
    message: String?,
    callback: Callback2?,
    channel: Channel,
    config: Config
) {
    val request = libraryState.getPendingRequest() ?: return
    // The request is handled only in the foreground on the plugins route, when enabled and with no
    // message or callback.
    if (request.key !is PluginKey || activity.isBackgrounded || !enabled ||
        activity.getCurrentRoute() != "plugins" || message != null || callback != null
    ) {
        return
    }
    // A channel that is not ready completes the request at once, without any waiting.
    if (!ConfigSaver.isReady(config, channel)) {
        libraryState.clearPendingIfMatches(request.id)
        return
    }
    FocusTrackerLocal.update(config, channel)
    // The loop returns without completing if the route, background state or readiness changes, or
    // if another request has replaced this one; after eight frames the request is completed
    // anyway.
    repeat(8) {
        withFrameNanos { }
        if (!ConfigSaver.isReady(config, channel) || activity.getCurrentRoute() != "plugins" ||
            activity.isBackgrounded
        ) {
            return
        }
        val current = libraryState.getPendingRequest() ?: return
        if (current.id != request.id) {
            return
        }
        if (ComposeUtils2.isEnabledSafe(libraryState.pageEntries.getValue("\u97f3\u6e90"))) {
            libraryState.clearPendingIfMatches(request.id)
            return
        }
    }
    libraryState.clearPendingIfMatches(request.id)
}
