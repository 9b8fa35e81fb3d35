/*
 * Stand-in for the media engine's discarding track output: takes a track's format and samples
 * and keeps nothing, for tracks that nobody plays and outputs that are switched off.
 */
package unnamed;

public class ChunkSourceImpl implements ChunkSource {
    public Format lastFormat;

    @Override
    public void format(Format format) { lastFormat = format; }

    @Override
    public void sampleData(ByteChunk data, int length, int part) { data.skip(length); }

    @Override
    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {}
}
