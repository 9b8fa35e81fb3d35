/*
 * After a default delay, dispatches the track to the repository and only then stores it on the
 * player state under the given role.
 */
package unnamed

import kotlinx.coroutines.delay

object DelayedAssignCoroutine {

    suspend fun run(repository: LoadDispatcher, track: NodeAttachEvent, playerState: PlayerState, role: Int) {
        delay(DelayConstants.DEFAULT_DELAY)
        repository.dispatch(track)
        // Role 0 sets the current track, any other role the queued one.
        if (role == 0) {
            playerState.currentTrack = track
        } else {
            playerState.queuedTrack = track
        }
    }
}
