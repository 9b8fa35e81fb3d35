/*
 * Reads a channel from the sink, wraps it as a FallbackDoneState (label 0) or a ResultWrapper (any
 * other label), and submits the wrapper to the source.
 */
package unnamed

class FlowBridgeCoroutine(
    private val source: ActionRunner2,
    private val sink: ComposableFunction,
    private val label: Int,
) {
    suspend fun invokeSuspend(): Any? {
        // label picks the wrapper handed to the source
        if (label == 0) {
            val channel = SinkReader.read(sink)
            val handler = FallbackDoneState(channel)

            source.submit(handler)
        } else {
            val channel = SinkReader.read(sink)
            val handler = ResultWrapper(channel)

            source.submit(handler)
        }
        return Unit
    }
}
