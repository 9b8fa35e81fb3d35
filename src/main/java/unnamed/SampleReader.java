/*
 * Declares four int-returning read-style operations, each taking a SampleCursor, a frame-data list
 * and a size, plus createPeriod, which builds a MediaPeriod from a provider, formats and a
 * position.
 */
package unnamed;

import java.util.List;

public interface SampleReader {
    int readSamples(final SampleCursor currentInput, final List frameData, final int size);

    int skipSamples(final SampleCursor currentInput, final List frameData, final int size);

    MediaPeriod createPeriod(final LayoutDirectionProvider dataSpec, final List formats, final long position);

    int readBuffer(final SampleCursor currentInput, final List frameData, final int size);

    int readChunk(final SampleCursor currentInput, final List frameData, final int size);
}
