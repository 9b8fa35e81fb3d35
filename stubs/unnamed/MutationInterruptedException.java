/*
 * Stand-in for the cancellation a mutation gets when a mutation of higher priority takes over.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class MutationInterruptedException extends CancellationException {
    public MutationInterruptedException(String message, int flags) {
        super(message);
    }
}
