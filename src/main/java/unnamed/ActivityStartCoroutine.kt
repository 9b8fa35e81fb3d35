/*
 * Runs one of two start-up paths, chosen by kind. Kind 0 runs a MainActivityJob on the main
 * dispatcher and returns its result. Any other kind casts target to Player2, fetches, and
 * classifies its current text when a non-empty range is selected.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import tv.prism.MainActivity

private suspend fun ActivityStartCoroutine(kind: Int, target: Any): Any {
    if (kind == 0) {
        return withContext(MainDispatcher.main, MainActivityJob(target as MainActivity, null, 7) as suspend CoroutineScope.() -> Any)
    } else {
        val player = target as Player2
        player.fetch()
        Player2.inputStateOf(player)?.let { inputState ->
            val text = inputState.first as String; val selection = (inputState.second as TextRange).packed
            val classifier = player.classifier
            if (classifier != null && text.isNotEmpty() && !TextRange.getCollapsed(selection)) {
                val request = PageLoadCoroutine2(selection, null, classifier, text)
                withContext(classifier.scope, MusicTask(classifier, request, null, 14) as suspend CoroutineScope.() -> Any?)
            }
        }
        player.ready = true
        return Unit
    }
}
