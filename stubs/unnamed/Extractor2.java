/*
 * Stand-in for the media engine's extractor: it tells whether an input holds its container
 * (sniff), declares its tracks to an output (init), reads samples from the input into them (read:
 * 0 to go on, -1 at the end), restarts at a position (seek) and is let go (release).
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface Extractor2 {
    void init(TimeSource output);

    boolean sniff(ExtractorInput input) throws IOException;

    int read(ExtractorInput input, PositionHolder seekPosition) throws IOException;

    void seek(long timeUs, long streamSeekOffset);

    void release();

    /** The formats sniffing looked at; none by default. */
    default List getSupportedFormats() {
        return java.util.Collections.emptyList();
    }

    /** The extractor this one wraps, or itself. */
    default Extractor2 getUnwrappedExtractor() {
        return this;
    }
}
