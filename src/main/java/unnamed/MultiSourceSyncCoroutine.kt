/*
 * Runs one of three suspend bodies chosen by label, which is fixed by the constructor used. The
 * five Any? slots and timeoutValue mean different things per body. Label 0 resolves a value for a
 * source handle and runs it with update and finish blocks. Label 1 records one source's progress
 * in a shared map and pushes the summed total. Label 2 looks up a range for a query, maps its ends
 * and posts it if the state has not moved on.
 */
package unnamed

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.withContext

// label selects which of the three coroutine bodies runs
class MultiSourceSyncCoroutine private constructor(
    private val label: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
    private val thirdArg: Any?,
    private val fourthArg: Any?,
    private val fifthArg: Any?,
    private val timeoutValue: Long,
    private val expectedValue: Int,
) {
    /**
     * This builds label 0. firstArg is unused and left null.
     */
    constructor(
        handle: SourceHandle,
        target: SourceSyncTarget,
        scopeHolder: ScopeHolder,
        timeoutValue: Long,
        listener: SyncListener,
    ) : this(0, null, handle, target, scopeHolder, listener, timeoutValue, 0)

    /**
     * This builds label 1. The AtomicInteger and expectedValue act as a match check before any
     * update.
     */
    constructor(
        index: AtomicInteger,
        expectedValue: Int,
        progress: ConcurrentHashMap<String, Long>,
        source: String,
        timeoutValue: Long,
        requestState: SourceContext,
        tracker: ProgressSink,
    ) : this(1, index, progress, source, requestState, tracker, timeoutValue, expectedValue)

    /**
     * This builds label 2. timeoutValue is passed to PackedRange.isCollapsed and RangeLookup, and
     * thirdArg holds the previous range.
     */
    constructor(
        service: LookupService,
        query: String,
        timeoutValue: Long,
        previous: PackedRange,
        state: TextClassifierRef,
        mapper: PositionMapper,
    ) : this(2, service, query, previous, state, mapper, timeoutValue, 0)

    @Suppress("UNCHECKED_CAST")
    suspend fun invokeSuspend(receiver: Any?): Any? {
        when (label) {
            0 -> {
                val key = secondArg as SourceHandle
                val target = thirdArg as SourceSyncTarget
                val job = fourthArg as ScopeHolder
                key.value = SourceSyncTarget.resolveValue(target, job, timeoutValue)
                val listener = fifthArg as SyncListener
                key.run(
                    SyncUpdateBlock(target, key, listener, receiver as StateHolderRef),
                    SyncFinishBlock(target, key, job, 2),
                )
                return Unit
            }

            1 -> {
                val tracker = fifthArg as ProgressSink
                val progress = secondArg as ConcurrentHashMap<String, Long>
                // If the counter no longer equals expectedValue, the call does nothing.
                if ((firstArg as AtomicInteger).get() == expectedValue) {
                    var resolved = thirdArg as String
                    val requestState = fourthArg as SourceContext
                    // A blank source name is replaced by the request origin's string form as the
                    // map key.
                    if (resolved.isBlank()) {
                        resolved = requestState.origin.toString()
                    }
                    // Each source keeps only its latest value. Example: {a=3, b=5} plus c=2 gives
                    // a sum of 10.
                    progress[resolved] = timeoutValue

                    // Total of the latest value reported by every source
                    var sum = 0L
                    for (value in progress.values) {
                        sum += value.toLong()
                    }
                    // A zero total is never reported, and an unchanged total skips the update.
                    if (sum > 0L) {
                        if (sum != tracker.currentTotal()) {
                            tracker.updateTotal(sum)
                        }
                    }
                }
                return Unit
            }

            else -> {
                val mapper = fifthArg as PositionMapper
                val query = secondArg as String
                val state = fourthArg as TextClassifierRef
                val service = firstArg as LookupService
                // An empty query or a collapsed range skips the lookup, and nothing is posted.
                val found = if (query.isNotEmpty() && !PackedRange.isCollapsed(timeoutValue)) {
                    val lookup = RangeLookup(timeoutValue, null, service, query)
                    withContext(service.context, ServiceCall(service, lookup, null, 14))
                } else {
                    null
                }
                val range = found as PackedRange?
                if (range != null) {
                    val packed = range.packed
                    // The high 32 bits are the start and the low 32 bits the end. Example:
                    // 0x0000000500000009 maps the offsets 5 and 9, then packs them again.
                    val mapped = RangePacking.pack(
                        mapper.map((packed shr 32).toInt()),
                        mapper.map((packed and 0xffffffffL).toInt()),
                    )
                    // The range is posted only if it differs from the previous one, the text still
                    // equals the query and the same mapper is current.
                    if (!PackedRange.equalsPacked(mapped, thirdArg as PackedRange) &&
                        state.currentValue().content.text == query &&
                        mapper === state.mapper
                    ) {
                        state.updates.post(TextClassifierRef.withRange(state.currentValue().content, mapped))
                        state.lastRange = PackedRange(mapped)
                    }
                }
                return Unit
            }
        }
    }
}
