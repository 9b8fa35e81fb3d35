/*
 * The load of an image painter (AsyncPainterState.onAttach), run in the painter's scope so that
 * detaching it cancels the load: the states of its request, loading and then the loader's result
 * (the image as a painter, or the error), go to the painter through its collector
 * (StateFlowCollector).
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.flow

class ImageRequestTask(
    private val painter: AsyncPainterState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val request = painter.requestBuilder.value as ImageRequest
        val loader = painter.imageLoaderState.value as ImageLoader
        val collector = StateFlowCollector(painter)
        flow {
            emit(LoadingState(null)) // no request here has a placeholder to show meanwhile
            when (val result = loader.execute(request)) {
                is ImageSuccess -> emit(PainterSuccess(painter.toPainter(result.drawable), result))
                is ImageError -> emit(ErrorState(null, result))
            }
        }.collect { state -> collector.emit(state) }
    }
}
