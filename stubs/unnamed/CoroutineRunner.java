/*
 * Stand-in (see Composer): the toolkit's tap-gesture detector as a pointer handler runs it on its
 * pointer scope (press and tap callbacks, a mask of the ones given). No pointer reaches the TV
 * stand-in, so the detector waits for a first press that never comes, until its scope is cancelled.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class CoroutineRunner {
    private CoroutineRunner() {
    }

    public static Object runWithDispatch(PointerScope scope, Object onPress, Object onTap, Continuation continuation, int mask) {
        return kotlinx.coroutines.DelayKt.awaitCancellation(continuation);
    }
}
