/*
 * Does nothing unless playWhenReady is set. Before every try it re-syncs config from the player,
 * and it stops early when config allows touch navigation with input mode 1 or when the first check returns
 * true.
 */
package unnamed

import androidx.compose.runtime.withFrameNanos

/**
 * Waits a frame, then retries the first check up to four times, one frame apart.
 */
suspend fun retryUntilHandled(
    playWhenReady: Boolean,
    player: Helper,
    config: Config,
    checks: List<Callback3>,
) {
    if (!playWhenReady) return
    PlayerConfigs.sync(config, player)
    if (config.touchNavigation && player.currentMode() == 1) return
    val maxCheckAttempts = 4
    var index = 0
    withFrameNanos { }
    while (index < maxCheckAttempts) {
        PlayerConfigs.sync(config, player)
        if (config.touchNavigation && player.currentMode() == 1) {
            return
        }
        // An empty list or a throwing check counts as unsatisfied, because first() runs inside
        // runCatching.
        val satisfied = runCatching {
            checks.first().requestFocus()
        }.getOrDefault(false)
        if (satisfied) {
            return
        }
        index++
        if (index >= maxCheckAttempts) {
            return
        }
        withFrameNanos { }
    }
}
