/*
 * The playback watchdog's stall record and its verdicts (PlaybackWatcher): which song and media
 * item it watches, the last position and buffered amount that counted as progress and when, since
 * when playback has been healthy, and how many recoveries this song has had; a pass ends with no
 * action, a retry or a reload at a position, or giving up.
 */
package unnamed

class StallTracker {
    var key = ""
    var mediaId = ""
    var lastPosition = 0L
    var lastBuffered = 0L
    var lastProgressAt = 0L
    var healthySince = 0L
    var attempts = 0
}

sealed class StallAction {
    object None : StallAction()
    class Retry(val position: Long) : StallAction()
    class Reload(val position: Long) : StallAction()
    object GiveUp : StallAction()
}
