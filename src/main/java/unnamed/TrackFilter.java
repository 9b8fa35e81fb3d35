/*
 * Collects the ids of the tracks in a group that pass a predicate, keeping them in order.
 */
package unnamed;

import java.util.List;

public final class TrackFilter {
    public final TrackSource source;
    public final TrackSet filtered;

    public TrackFilter(final TrackGroup resourcePool, final TrackPredicate filter) {
        source = resourcePool.config;
        // The set is sized to the full track count, which is the upper bound on how many ids can
        // pass.
        final List resources = TrackGroup.childrenOf(4, resourcePool);
        this.filtered = new TrackSet(resources.size());
        final int size = resources.size();
        for (int i = 0; i < size; i++) {
            final TrackGroup resource = (TrackGroup) resources.get(i);
            if (filter.test(resource.id)) {
                this.filtered.add(resource.id);
            }
        }
    }
}
