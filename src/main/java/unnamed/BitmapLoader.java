/*
 * App-wide helpers that its callers reach under this name: the activity's lifecycle-bound
 * coroutine scope, whether focus moves by itself, and the value of a future that has completed.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlinx.coroutines.CoroutineScope;

import tv.prism.MainActivity;

public final class BitmapLoader {
    private BitmapLoader() {
    }

    /** The activity's lifecycleScope: cancelled when the activity is destroyed. */
    public static CoroutineScope lifecycleScopeOf(MainActivity activity) {
        return LifecycleOwnerKt.getLifecycleScope(activity);
    }

    /**
     * Whether the screens move focus by themselves: always, unless the device navigates by touch
     * and the user is touching the screen.
     */
    public static boolean shouldAutoFocus(Config deviceProfile, Helper inputModeManager) {
        return !(deviceProfile.touchNavigation && inputModeManager.currentMode() == Helper.TOUCH);
    }

    /**
     * The value of a future that is already done; its failure is thrown as ExecutionException,
     * its cancellation as CancellationException.
     */
    public static Object u(Object future) throws ExecutionException {
        Future done = (Future) future;
        if (!done.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + done);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return done.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    /** Composes content (a composable of (composer, changed)) that the handle's callback serves. */
    public static void compose(CallbackFlag handle, Object content, Composer composer, int changed) {
        Invoke.call2(content, composer, changed);
    }
}
