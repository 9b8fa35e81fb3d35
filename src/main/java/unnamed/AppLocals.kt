/*
 * Two of the app's composition locals beside AuraUi's theme ones: pauseProvider gives a provider
 * that says whether decorative effects are paused (nothing pauses them unless provided), and
 * scaleProvider one that gives the scale focused elements lift to (1, no extra lift, unless
 * provided).
 */
package unnamed

object AppLocals {
    @JvmField
    val pauseProvider = CompositionLocal(Action { Action { false } })

    @JvmField
    val scaleProvider = CompositionLocal(Action { Action { 1.0f } })
}
