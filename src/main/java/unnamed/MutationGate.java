/*
 * Lets one mutation at a time hold the gate. A newer request of equal or higher priority pushes
 * out the current holder. tryInstall compares the a fields and throws CancellationException if the
 * request ranks lower. Otherwise it swaps the request in with compareAndSet and signals the
 * displaced holder through b.c with a pw0.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicReference;

public final class MutationGate {

    public final AtomicReference currentMutator = new AtomicReference<>(null);
    public final vf2 mutex = new vf2();

    public static final void tryInstall(final MutationGate gate, pf2 request) {
        AtomicReference current = gate.currentMutator;
        while (true) {
            pf2 previous = (pf2) current.get();
            // Only a strictly lower a is refused, so a request of equal priority replaces the
            // holder.
            if (previous != null && request.a.compareTo(previous.a) < 0) {
                throw new CancellationException("Current mutation had a higher priority");
            }
            // Retry the swap while no other mutator has replaced the observed one
            do {
                if (current.compareAndSet(previous, request)) {
                    if (previous != null) {
                        previous.b.c(new pw0("Mutation interrupted", 0));
                    }
                    return;
                }
            } while (current.get() == previous);
        }
    }
}
