/*
 * Wraps a timeline loader and keeps the last stream it produced, so callers still get a stream
 * while loading is inactive or fails. attach and detach record this object as the owner of the
 * shared ScopeKey, or clear it.
 */
package unnamed;

public final class ScopedTimeline
        extends AggregateNode
        implements g30, MediaSourceProvider {

    public o64 timeline;
    public ScopeKey state;
    public ActivityStartCoroutine owner;
    public SourceHandle source;
    public TimelineLoader loader;
    public final DerivedStateKey outputHandle;
    /**
     * Starts as wl3.EMPTY and is replaced only by a non-null loader result.
     */
    public wl3 insets;

    public ScopedTimeline(ScopeKey state,
                          ActivityStartCoroutine owner,
                          SourceHandle source,
                          TimelineLoader loader) {

        this.state = state;
        this.owner = owner;
        this.source = source;
        this.loader = loader;

        // Created lazily on first getValue, not in the constructor.
        outputHandle = AnimateKt.lazy(new ValueProvider(
                14,
                this
        ));

        insets = wl3.EMPTY;
    }

    @Override public OutputHandle getOutputHandle() {
        return (OutputHandle) outputHandle.getValue();
    }

    @Override public long getDurationUs(TimelineRequest req) {
        // Goes through createStream, so asking for a duration can also refresh the cached stream.
        return createStream(req).durationUs();
    }

    @Override
    public final wl3 createStream(TimelineRequest req) {
        // Uses the inherited active flag, and while it is false the loader is never called.
        if (!active) {
            return insets;
        }

        wl3 next = (wl3) loader.load(req);
        if (next == null) {
            return insets;
        }

        insets = next;
        return next;
    }

    @Override public void attach() {
        state.state = AttachState.Attached;
        state.owner = this;
    }

    @Override public void detach() {
        if (state.owner == this) {
            state.state = AttachState.Detached;
            state.owner = null;
        }
    }
}
