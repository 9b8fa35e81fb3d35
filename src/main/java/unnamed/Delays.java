/*
 * Suspends the calling state machine for a time (kotlinx.coroutines' delay), for bodies that pass
 * their continuation themselves. Cancellation of the caller's job ends the wait.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.DelayKt;

public final class Delays {
    private Delays() {
    }

    /** continuation is typed Object so that Kotlin state machines can pass themselves. */
    public static Object delay(long timeMillis, Object continuation) {
        return DelayKt.delay(timeMillis, (Continuation) continuation);
    }
}
