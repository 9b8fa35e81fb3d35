/*
 * The names TrackLoaderCoroutine's routines read their arguments by. run is one collector of a
 * flow combination: a Loader is a kotlinx flow, a LoaderCallback sends each value it collects,
 * with the flow's position, into the LoaderChannel that all collectors share. fetchPage asks a
 * plugin for one page of a PagedAction (a plugin function whose one argument is the page).
 * animateProgress hands each frame's share of a 0..1 progress to an AnimationReceiver, for one
 * item of a state that the receiver keeps.
 */
package unnamed

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias Loader = Flow<Any?>

typealias LoaderChannel = SendChannel<IndexedValue<Any?>>

/** Collects a loader: its values go into the channel with the loader's position. */
class LoaderCallback(private val channel: LoaderChannel, private val index: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
    }
}

/** Collects every value of the loader into the callback. */
suspend fun Loader.load(callback: LoaderCallback) = collect(callback)

/** A plugin function that pages: its method name, called with the page number alone. */
interface PagedAction {
    val method: String
}

/** Moves one item of a state on by a share of a progress animation (the shares of one run add up to 1). */
interface AnimationReceiver {
    fun advanceBy(item: AnimatedItem, state: AnimatedState, delta: Float)
}

typealias AnimatedItem = Any?

typealias AnimatedState = Any?
