/*
 * Where the app as a whole stands for the playback watchdog: still starting (the deferred start
 * has not run; playback work waits) or ready.
 */
package unnamed

enum class AppState(@JvmField val blocking: Boolean) {
    Starting(true),
    Ready(false)
}
