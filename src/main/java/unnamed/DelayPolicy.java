/*
 * The delays a frame clock or animation may ask for: delayNanos (how long to wait before the next
 * step), delay and delayAnimationFrame (suspending waits, answered with a SuspendResult when they
 * don't suspend).
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface DelayPolicy {
    long delayNanos(int type, long first, long second);

    Object delay(long first, long second, Continuation continuation);

    Object delayAnimationFrame(long value, Continuation continuation);
}
