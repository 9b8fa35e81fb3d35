/*
 * Combines several flows: one launched coroutine per flow sends indexed values into a shared
 * channel, and the caller drains that channel in batches, emitting snapshots of the latest values.
 * The loop ends once the last collector finishes and closes the channel. Plugin page loading is
 * forwarded to loadPluginPage.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Collects all [flows] concurrently and hands the latest value of every flow to [transform]
 * each time a batch of updates arrives, once every flow has emitted at least once.
 */
suspend fun <T, R> CoroutineScope.parallelFetchContinuation(
    flows: Array<out Flow<T>>,
    arrayFactory: () -> Array<T?>,
    transform: suspend FlowCollector<R>.(Array<T?>) -> Unit,
    collector: FlowCollector<R>,
) {
    val size = flows.size
    if (size == 0) return
    val latestValues = arrayOfNulls<Any?>(size)
    // Every slot starts as nn.i, and a slot still holding that exact object counts toward
    // remainingAbsentValues.
    latestValues.fill(nn.i, 0, size)
    val resultChannel = Channel<IndexedValue<Any?>>(size)
    val activeFlows = AtomicInteger(size)
    var remainingAbsentValues = size
    for (i in 0 until size) {
        launch {
            try {
                flows[i].collect { value -> resultChannel.send(IndexedValue(i, value)) }
            } finally {
                // Only the last collector to finish closes the channel, so receiveCatching returns
                // a closed result and the function returns only after all flows complete.
                if (activeFlows.decrementAndGet() == 0) resultChannel.close()
            }
        }
    }
    // Epoch of the last batch in which each flow delivered a value; a second value from the
    // same flow within one batch ends that batch.
    val lastReceivedEpoch = ByteArray(size)
    var currentEpoch: Byte = 0
    while (true) {
        ++currentEpoch
        // Suspends for the first value of a new batch and returns once the channel is closed.
        var element = resultChannel.receiveCatching().getOrNull() ?: return
        while (true) {
            val index = element.index
            val previous = latestValues[index]
            latestValues[index] = element.value
            if (previous === nn.i) --remainingAbsentValues
            // The repeated value is stored before breaking, so the batch ends with that flow's
            // newest value.
            if (lastReceivedEpoch[index] == currentEpoch) break
            lastReceivedEpoch[index] = currentEpoch
            // Drains values already queued without suspending, so one emission covers several
            // updates.
            element = resultChannel.tryReceive().getOrNull() ?: break
        }
        // With three flows and a first batch from flows 0 and 1 only, the count is still 1, so
        // nothing is emitted until flow 2 delivers.
        if (remainingAbsentValues == 0) {
            // Copying into a fresh array gives transform a snapshot that later batches do not
            // change.
            val results = arrayFactory()
            @Suppress("UNCHECKED_CAST")
            (latestValues as Array<T?>).copyInto(results)
            collector.transform(results)
        }
    }
}

/**
 * Loads the plugin page for [pluginInfo] with the given options and state.
 */
suspend fun pluginPageTask(
    index: Int,
    items: List<*>,
    option: PluginOption,
    secondaryOption: PluginOption,
    position: Int,
    callback: ValueCallback,
    pluginInfo: PluginInfo,
    state: MutableState<Boolean>,
    panel: PluginPanel,
) {
    // Passes DefaultHandler as the handler and moves index to the last argument.
    loadPluginPage(items, option, secondaryOption, position, callback, pluginInfo, state, DefaultHandler, panel, index)
}
