/*
 * The alpha a panel fades in with when it appears (AuraUi.rememberAnimatedAlpha: the update panel,
 * the plugin config panel, the player's settings): 0 at first, then up to 1 over 150 ms, one frame
 * (16 ms) at a time, while fadeIn runs as the panel's effect.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class AnimatedAlpha : ReadOnlyState<Any?> {
    /** The alpha now, as the import dialog reads it (its slider value). */
    override fun getValue(): Any? = alpha.value

    @JvmField
    val alpha: MutableState<Any?> = StateHolder<Any?>(0f, EqualityPolicy.DEFAULT)

    @JvmField
    val fadeIn: suspend (CoroutineScope) -> Unit = {
        var elapsed = 0
        while ((alpha.value as Float) < 1f) {
            delay(16)
            elapsed += 16
            alpha.value = minOf(1f, elapsed / 150f)
        }
    }
}
