/*
 * Coroutine bodies of the MV player, chosen by kind: 0 lifts the MV screen's black scrim once the
 * video has started (MvPlayerKt.MvScreen, keyed on the started flag), 1 fades the screen to black
 * and then leaves it through the onExit callback (MvPlayerKt.handleCompletion), 3 fades the song
 * back in once its MV closes (MvPlaybackController.reset resumes it at a low volume): the volume
 * rises to full in steps and stops rising when another MV starts loading.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ProgressCoroutine(private val first: Any?, private val second: Any?, completion: Continuation<*>?, private val kind: Int) :
    SuspendLambda(2, completion), SuspendFunction, Callback2 {

    private var third: Any? = null

    /** The MV screen's kinds 0 and 1: the screen alpha, whether animations run, and the started flag or onExit. */
    constructor(first: Any?, second: Any?, third: Any?, completion: Continuation<*>?, kind: Int) : this(first, second, completion, kind) {
        this.third = third
    }

    override suspend fun invokeSuspend(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val alpha = first as AnimationState<Any?, Any?>
                if ((third as MutableState<*>).value == true) {
                    if (second == true) alpha.animateTo(0f, tween(420)) else alpha.snapTo(0f)
                }
            }
            1 -> {
                @Suppress("UNCHECKED_CAST")
                val alpha = first as AnimationState<Any?, Any?>
                if (second == true) alpha.animateTo(1f, tween(220)) else alpha.snapTo(1f)
                Invoke.call0((third as MutableState<*>).value)
            }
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
