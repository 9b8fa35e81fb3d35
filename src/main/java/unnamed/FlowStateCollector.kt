/*
 * Adapts one collector type to three emit behaviours chosen by kind. The three untyped slots hold
 * whatever each kind needs, and emit casts them back.
 */
package unnamed

import unnamed.BooleanRef as BooleanBox
import kotlin.coroutines.CoroutineContext

/**
 * kind 0: writes the evaluated predicate into a value,
 * kind 1: drops values until the predicate first fails, then forwards all,
 * kind 2: forwards values in the given context.
 */
internal class FlowStateCollector : ValueCollector {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(downstream: ValueCollector, context: CoroutineContext) {
        kind = 2
        first = context
        // Kind 2 stores the context, its thread context count and an emit task wrapping
        // downstream, and emit hands all three to withContextUndispatched.
        second = threadContextCount(context)
        third = EmitTask(downstream, null, 10)
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // A non-Boolean value throws here, and false skips calling the stored function and
                // writes false.
                val enabled = value as Boolean
                val source = second as TwoPartState
                (first as WritableValue).value = if (enabled) {
                    ((third as StateValue<*>).value as (Any?, Any?) -> Any?)(
                        source.primary(),
                        source.secondaryState.value
                    ) as Boolean
                } else {
                    false
                }
            }
            1 -> {
                val passed = first as BooleanBox
                // Once the latch is set, the predicate is never called again.
                if (passed.value) {
                    (second as ValueCollector).emit(value)
                    return
                }
                val predicate = third as suspend (Any?) -> Any?
                if (!(predicate(value) as Boolean)) {
                    // The first failing value is itself forwarded, and the latch holds from then
                    // on.
                    passed.value = true
                    (second as ValueCollector).emit(value)
                }
            }
            else -> withContextUndispatched(first as CoroutineContext, value, second, third as EmitTask)
        }
    }
}
