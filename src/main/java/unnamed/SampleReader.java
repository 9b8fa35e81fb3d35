/*
 * Declares four int-returning read-style operations, each taking an IntrinsicScope, a frame-data
 * list and a size, plus createPeriod, which builds a MeasureResult from a provider, formats and a
 * position.
 */
package unnamed;

import java.util.List;

public interface SampleReader extends MeasurePolicy, BoxPolicy, LayoutPolicy {
    int readSamples(final IntrinsicScope currentInput, final List frameData, final int size);

    int skipSamples(final IntrinsicScope currentInput, final List frameData, final int size);

    MeasureResult createPeriod(final LayoutDirectionProvider dataSpec, final List formats, final long position);

    int readBuffer(final IntrinsicScope currentInput, final List frameData, final int size);

    int readChunk(final IntrinsicScope currentInput, final List frameData, final int size);
}
