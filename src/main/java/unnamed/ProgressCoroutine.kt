/*
 * Coroutine bodies of the MV player, chosen by kind: 3 fades the song back in once its MV closes
 * (MvPlaybackController.reset resumes it at a low volume): the volume rises to full in steps and
 * stops rising when another MV starts loading.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressCoroutine(private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), SuspendFunction {

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        when (kind) {
            3 -> {
                val controller = first as MvPlaybackController
                val player = second as PlaybackSession
                var volume = player.volume
                while (volume < 1f && controller.loadingState.value != true) {
                    delay(50)
                    volume = minOf(1f, volume + 0.085f)
                    player.volume = volume
                }
            }
        }
    }
}
