/*
 * Pairs a BoundService with an AtomicReference that starts empty, to be filled later.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final BoundService service;
    public final AtomicReference pending;

    public ReferenceHolder(BoundService service) {
        this.service = service;
        this.pending = new AtomicReference(null);
    }
}
