/*
 * Routes track-output calls to one of two sinks, chosen afresh on every call by reading an atomic
 * flag. A flag change therefore affects the next call from any thread without locking.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Forwards all calls to the wrapped output, or to an internal fallback output
 * while {@link #useBuffer} is set. Formats always go to the wrapped output.
 */
public final class SwitchableTrackOutput implements oi4 {

    public final TrackOutputSource realOutput;

    /**
     * Always the same object as realOutput, since both are final and set from one argument.
     */
    public final TrackOutputSource currentOutput;

    public final ChunkSourceImpl bufferOutput;

    /**
     * Starts false, so a new instance writes to the wrapped output until the flag is set.
     */
    public final AtomicBoolean useBuffer;

    public SwitchableTrackOutput(TrackOutputSource realOutput) {
        this.realOutput = realOutput;
        currentOutput = realOutput;
        bufferOutput = new ChunkSourceImpl();
        useBuffer = new AtomicBoolean(false);
    }

    @Override
    public final void d(Format format) {
        realOutput.d(format);
    }

    @Override
    public final void e(long accumulated) {
    }

    @Override
    public final int c(DataSource2 input, int length, boolean allowEndOfInput) {
        return activeOutput().c(input, length, allowEndOfInput);
    }

    @Override
    public final int g(DataSource2 input, int length, boolean allowEndOfInput) {
        return activeOutput().g(input, length, allowEndOfInput);
    }

    @Override
    public final void f(int length, ByteChunk data) {
        activeOutput().f(length, data);
    }

    @Override
    public final void b(ByteChunk data, int length, int part) {
        activeOutput().b(data, length, part);
    }

    @Override
    public final void a(long sampleTimeUs, int flags, int size, int offset, CacheKey3 cacheKey) {
        activeOutput().a(sampleTimeUs, flags, size, offset, cacheKey);
    }

    /**
     * Evaluated on each call, so if the flag changes between the data calls and the a call for one
     * sample, they go to different outputs.
     */
    public final oi4 activeOutput() {
        return useBuffer.get() ? bufferOutput : currentOutput;
    }
}
