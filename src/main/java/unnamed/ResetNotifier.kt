/*
 * Kind 1: the update panel's focus reset (MarkdownUi.CalloutBlock runs it as an effect keyed on the
 * update's progress and the QR page): each time one of them changes, the focus goes to the panel's
 * first action (requester).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class ResetNotifier(
    @JvmField val requester: Callback3,
    completion: Any?,
    @JvmField val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        requester.requestFocus()
        return Unit
    }
}
