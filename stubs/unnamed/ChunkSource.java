/*
 * Stand-in for the media engine's track output: where an extractor sends a track's format, its
 * sample bytes and each sample's metadata. Callers name the calls their own way; the aliases lead
 * to the four calls an output implements.
 */
package unnamed;

public interface ChunkSource {
    void format(Format format);

    /** Takes length bytes of sample data from data, part telling which part of the sample they are. */
    void sampleData(ByteChunk data, int length, int part);

    /** Ends a sample: its time, flags, size, the offset of its end from the last byte written, and its encryption data. */
    void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData);

    /** Takes up to length bytes of sample data straight from input; -1 when input had ended and that was allowed. */
    default int read(ExtractorInput input, int length, boolean allowEndOfInput) throws java.io.IOException {
        byte[] bytes = new byte[length];
        int n = input.read(bytes, 0, length);
        if (n == -1) {
            if (allowEndOfInput) return -1;
            throw new java.io.EOFException();
        }
        sampleData(new ByteChunk(java.util.Arrays.copyOf(bytes, n)), n, 0);
        return n;
    }

    default void configure(Format format) { format(format); }

    default void setFormat(Format format) { format(format); }

    default void writeData(ByteChunk data, int length, int part) { sampleData(data, length, part); }

    default void writeSampleData(int length, ByteChunk data) { sampleData(data, length, 0); }

    default void writeSampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
        sampleMetadata(timeUs, flags, size, offset, cryptoData);
    }
}
