/*
 * Lets one mutation at a time hold the gate. A newer request of equal or higher priority pushes
 * out the current holder. tryInstall compares the a fields and throws CancellationException if the
 * request ranks lower. Otherwise it swaps the request in with compareAndSet and signals the
 * displaced holder by cancelling its job b with a MutationInterruptedException.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationGate {

    public final AtomicReference currentMutator = new AtomicReference<>(null);
    public final kotlinx.coroutines.sync.Mutex mutex = kotlinx.coroutines.sync.MutexKt.Mutex(false);

    public static final void tryInstall(final MutationGate gate, Mutator request) {
        AtomicReference current = gate.currentMutator;
        while (true) {
            Mutator previous = (Mutator) current.get();
            // Only a strictly lower a is refused, so a request of equal priority replaces the
            // holder.
            if (previous != null && request.a.compareTo(previous.a) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            // Retry the swap while no other mutator has replaced the observed one
            do {
                if (current.compareAndSet(previous, request)) {
                    if (previous != null) {
                        previous.b.cancel(new MutationInterruptedException("Mutation interrupted", 0));
                    }
                    return;
                }
            } while (current.get() == previous);
        }
    }
}
