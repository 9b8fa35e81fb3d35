/*
 * Builds a favourite item, dispatches a FavoriteRequest with code 4, and reports one of two
 * messages through onSuccess. Failures other than cancellation go to onFailure, with a fallback
 * message when the exception has none.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

import java.util.concurrent.CancellationException

import org.json.JSONObject

import tv.prism.MainActivity

suspend fun CoroutineScope.saveFavorite(
    title: String,
    url: String,
    payload: JSONObject?,
    source: String,
    activity: MainActivity,
    onSuccess: ValueCallback,
    onFailure: ValueCallback,
) {

    try {
        val item = FavoriteItem(title, url, payload ?: JSONObject(), source, "")
        val favorites = activity.libraryRepository.stateView.value.subjects
        // This is checked before the toggle, so it reflects the library as it was before this request.
        val alreadyFavorited = favorites.any { it.key() == item.key() }
        activity.libraryRepository.toggleSubject(item)
        onSuccess.invoke(
            if (alreadyFavorited) "\u5df2\u53d6\u6d88\u6536\u85cf" else "\u5df2\u6536\u85cf"
        )
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the coroutine still cancels instead of reporting a failure.
        throw e
    } catch (e: Exception) {
        onFailure.invoke(e.message ?: "\u4fdd\u5b58\u5931\u8d25")
    }
}
