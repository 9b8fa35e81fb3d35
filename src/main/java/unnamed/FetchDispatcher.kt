/*
 * The two queues of a PlaybackPermitGate: requests that playback waits for, and all the others,
 * which never overtake a waiting playback request.
 */
package unnamed

enum class FetchDispatcher {
    PLAYBACK,
    BACKGROUND,
}
