/*
 * Extractor that recognizes a stream by a two-byte magic value at its start and then emits the
 * whole input as one sample of the configured MIME type. init exposes a single unseekable track.
 * read copies input into that track in chunks of up to 1024 bytes and, at end of input, writes the
 * sample's metadata with the accumulated size. state moves from 1 to 2, and a read before init
 * reaches the failure branch.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;

public final class MagicHeaderExtractor implements Extractor2 {

    private static final int STATE_READING_HEADER = 1;
    private static final int STATE_ENDED = 2;

    public final int magic;
    public final int headerSize;
    public final String mimeType;

    public TimeSource output;

    public ChunkSource trackOutput;

    public int state;
    public int bytesRead;

    public MagicHeaderExtractor(int magic, String mimeType, int headerSize) {
        this.magic = magic;
        this.headerSize = headerSize;
        this.mimeType = mimeType;
    }

    @Override
    public void init(TimeSource output) {
        this.output = output;
        // Track id 1024 of type 4. The sample and container MIME types are both the normalized
        // mimeType.
        trackOutput = output.track(1024, 4);

        FormatBuilder format = new FormatBuilder();
        format.sampleMimeType = MimeTypeUtil.normalizeMimeType(mimeType);
        format.containerMimeType = MimeTypeUtil.normalizeMimeType(mimeType);
        trackOutput.format(format.build());
        this.output.endTracks();
        this.output.seekMap(new UnseekableSeekMap());
        state = STATE_READING_HEADER;
    }

    @Override
    public void seek(long timeUs, long streamSeekOffset) {
        // Restarts only for a seek to 0 or while still reading. After the end, any other seek
        // leaves the ended state and bytesRead unchanged.
        if (timeUs == 0 || state == STATE_READING_HEADER) {
            state = STATE_READING_HEADER;
            bytesRead = 0;
        }
    }

    @Override
    public boolean sniff(ExtractorInput input) {
        int headerSize = this.headerSize;
        int magic = this.magic;
        // magic and headerSize must both be set (not -1). headerSize bytes are read into a buffer,
        // but only the first two are compared with magic.
        Checks.checkState(magic != -1 && headerSize != -1);
        ByteChunk data = new ByteChunk(headerSize);
        byte[] array = data.data;
        input.readOptionally(array, 0, headerSize, false);
        return data.readUnsignedShort() == magic;
    }

    @Override
    public List getSupportedFormats() {
        return ImmutableList.of();
    }

    @Override
    public int read(ExtractorInput input, PositionHolder seekPosition) throws java.io.IOException {
        switch (state) {
            case STATE_READING_HEADER:
                ChunkSource track = this.trackOutput;
                track.getClass();
                int result = track.read(input, 1024, true);
                // At end of input, a single sample is committed at time 0 with flag 1, covering
                // all bytesRead bytes from offset 0, and the counter is cleared.
                if (result == -1) {
                    state = STATE_ENDED;
                    trackOutput.sampleMetadata(
                            /* timeUs= */ 0,
                            1,
                            /* size= */ bytesRead,
                            /* offset= */ 0,
                            null);
                    bytesRead = 0;
                } else {
                    bytesRead += result;
                }
                // Returns 0 on every reading step and -1 once the input has ended.
                return 0;
            case STATE_ENDED:
                return -1;
            default:
                PolicyBase.fail();
                return 0;
        }
    }

    @Override
    public void release() {}

    @Override
    public Extractor2 getUnwrappedExtractor() {
        return this;
    }
}
