package unnamed;

/**
 * Contract that creates a stream for a `MediaItem`, reports its duration and exposes an output
 * handle.
 */
public interface MediaSourceProvider {
    Insets createStream(MediaItem mediaItem);

    long getDurationUs(MediaItem mediaItem);

    OutputHandle getOutputHandle();
}
