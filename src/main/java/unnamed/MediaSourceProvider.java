package unnamed;

/**
 * Contract that creates a stream for a `TimelineRequest`, reports its duration and exposes an output
 * handle.
 */
public interface MediaSourceProvider {
    wl3 createStream(TimelineRequest request);

    long getDurationUs(TimelineRequest request);

    OutputHandle getOutputHandle();
}
