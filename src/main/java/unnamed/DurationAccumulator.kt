/*
 * Runs three timed steps in order: it waits from the input start time, animates, then sleeps. Each
 * result is folded into a running total with SuspendResult.combine, and that total is returned
 * wrapped.
 */
package unnamed

private suspend fun TimedAnimator.accumulate(input: SuspendResult): SuspendResult {
    val startTime = input.value
    val waitResult = sleeper.awaitElapsed(startTime).value
    val elapsed = animate(SuspendResult.combine(startTime, waitResult))
    val sleepResult = sleeper.sleep(SuspendResult.combine(SuspendResult.combine(startTime, waitResult), elapsed.value), elapsed.value).value

    val totalDuration = SuspendResult.combine(SuspendResult.combine(startTime, waitResult), SuspendResult.combine(elapsed.value, sleepResult))
    return SuspendResult(totalDuration)
}
