/*
 * Yields every raw word of high first, then the indices of the bits set in low offset by shift,
 * then those set in high2 offset by shift + 64.
 */
package unnamed

suspend fun SequenceScope<Long>.emitBits(
    high: LongArray?,
    low: Long,
    high2: Long,
    shift: Long
) {
    high?.forEach { word ->
        yield(word)
    }
    if (low != 0L) {
        for (bit in 0..63) {
            // For example, low = 5 with shift 100 yields 100 and 102.
            if (low and (1L shl bit) != 0L) {
                yield(shift + bit)
            }
        }
    }
    if (high2 == 0L) {
        return
    }
    for (bit in 0..63) {
        if ((high2 and (1L shl bit)) != 0L) {
            yield(shift + 64 + bit)
        }
    }
}
