/*
 * Splits a raw MPEG-style audio byte stream into frames and writes them, with timestamps, to a
 * single output track. initialize must run first to obtain the output; consume may then be fed
 * chunks of any size. consume runs a three-state machine: state 0 scans for the two-byte sync,
 * state 1 gathers the four header bytes into scratch, and state 2 copies the frame body. seek sets
 * the timestamp of the next frame. reset returns to scanning and clears that timestamp, so seek is
 * needed again before the next frame completes.
 */
package unnamed;

public final class AudioFrameReader implements PlaybackSourceReader {
    public ChunkSource output;
    public String language;
    public int bytesRead;
    public boolean formatSent;
    public boolean pendingSync;
    public long frameDurationUs;
    public int frameSize;
    public int state = 0;
    public final ByteChunk scratch = new ByteChunk(4);
    public final MpegFrameHeader header;
    public long timeUs;
    public final String trackId;
    public final int sampleRate;
    public final String mimeType;

    public AudioFrameReader(String trackId, int sampleRate, String mimeType) {
        byte[] data = this.scratch.data;
        // The first sync byte is always 0xFF, so it is stored here once and the scanner only has
        // to copy the second sync byte.
        data[0] = -1;
        this.header = new MpegFrameHeader();
        // Marker for "no timestamp yet"; the checkState before writing sample metadata fails while
        // timeUs still holds it.
        this.timeUs = -9223372036854775807L;
        this.trackId = trackId;
        this.sampleRate = sampleRate;
        this.mimeType = mimeType;
    }

    @Override // unnamed.PlaybackSourceReader
    public final void seek(long timeUs, int n) {
        // Only the timestamp is kept; the int argument is ignored and the parsing state is not
        // touched.
        this.timeUs = timeUs;
    }

    @Override // unnamed.PlaybackSourceReader
    public final void consume(ByteChunk source) {
        // Throws a NullPointerException if initialize has not yet set the output.
        this.output.getClass();
        while (source.bytesLeft() > 0) {
            int state = this.state;
            ByteChunk scratch = this.scratch;
            if (state != 0) {
                if (state != 1) {
                    if (state == 2) {
                        // bytesRead is still 4 from the header step, so only frameSize minus 4
                        // body bytes are copied; the header already counts toward frameSize.
                        int bytesToRead = Math.min(source.bytesLeft(), this.frameSize - this.bytesRead);
                        this.output.writeSampleData(bytesToRead, source);
                        int n2 = this.bytesRead + bytesToRead;
                        this.bytesRead = n2;
                        if (n2 < this.frameSize) {
                            continue;
                        } else {
                            long j = this.timeUs;
                            Checks.checkState(j != -9223372036854775807L);
                            this.output.writeSampleMetadata(j, 1, this.frameSize, 0, null);
                            // Each frame advances the clock by one fixed frame duration taken from
                            // the first header.
                            this.timeUs += this.frameDurationUs;
                            this.bytesRead = 0;
                            this.state = 0;
                            continue;
                        }
                    }
                    PolicyBase.fail();
                    return;
                }
                
                // bytesRead starts at 2 after a sync match, so normally only two more header bytes
                // are read; reads may span several chunks.
                int bytesToRead2 = Math.min(source.bytesLeft(), 4 - this.bytesRead);
                source.readBytes(scratch.data, this.bytesRead, bytesToRead2);
                int n3 = this.bytesRead + bytesToRead2;
                this.bytesRead = n3;
                if (n3 < 4) {
                    continue;
                }
                scratch.setPosition(0);
                int header = scratch.readInt();
                MpegFrameHeader headerInfo = this.header;
                if (headerInfo.parse(header)) {
                    this.frameSize = headerInfo.frameSize;
                    if (!this.formatSent) {
                        // Example: with 1152 samples per frame at 44100 Hz, 1152000000 / 44100
                        // gives 26122 µs after integer division.
                        this.frameDurationUs = (headerInfo.samplesPerFrame * 1000000L) / headerInfo.sampleRate;
                        FormatBuilder builder = new FormatBuilder();
                        // The format is sent only once, so later headers with different parameters
                        // do not update it; language goes into id, trackId into language, and the
                        // constructor's sampleRate into roleFlags.
                        builder.id = this.language;
                        builder.containerMimeType = MimeTypeUtil.normalizeMimeType(this.mimeType);
                        builder.sampleMimeType = MimeTypeUtil.normalizeMimeType((String) headerInfo.mimeType);
                        builder.maxInputSize = 4096;
                        builder.channelCount = headerInfo.channels;
                        builder.sampleRate = headerInfo.sampleRate;
                        builder.language = this.trackId;
                        builder.roleFlags = this.sampleRate;
                        Format format = new Format(builder);
                        this.output.setFormat(format);
                        this.formatSent = true;
                    }
                    this.scratch.setPosition(0);
                    this.output.writeSampleData(4, this.scratch);
                    this.state = 2;
                    continue;
                } else {
                    // A header that fails to parse is dropped, and the next four bytes are read as
                    // a new header candidate without scanning for sync again.
                    this.bytesRead = 0;
                    this.state = 1;
                    continue;
                }
            }
            
            // Scan for the 0xFF 0xE0 sync word.
            byte[] array = source.data;
            int start = source.position;
            int end = source.limit;
            int index = start;
            while (true) {
                if (index >= end) {
                    // No sync in this chunk: all of it is consumed, and only pendingSync remembers
                    // a trailing 0xFF.
                    source.setPosition(end);
                    break;
                }
                byte b = array[index];
                boolean sync = (b & 255) == 255;
                // pendingSync carries over between chunks, so 0xFF as the last byte of one chunk
                // can pair with a byte whose top three bits are set at the start of the next.
                boolean isSecondSync = this.pendingSync && (b & 224) == 224;
                this.pendingSync = sync;
                if (isSecondSync) {
                    source.setPosition(index + 1);
                    this.pendingSync = false;
                    scratch.data[1] = array[index];
                    this.bytesRead = 2;
                    this.state = 1;
                    break;
                }
                index++;
            }
        }
    }

    @Override // unnamed.PlaybackSourceReader
    public final void release() {
    }

    @Override // unnamed.PlaybackSourceReader
    public final void reset() {
        this.state = 0;
        this.bytesRead = 0;
        this.pendingSync = false;
        this.timeUs = -9223372036854775807L;
    }

    @Override // unnamed.PlaybackSourceReader
    public final void initialize(TimeSource timeSource, EventSink eventSink) {
        // The eventSink calls must run in this order, because formatId and trackId are read only
        // after ensureInitialized.
        eventSink.nextId();
        eventSink.ensureInitialized();
        this.language = eventSink.formatId;
        eventSink.ensureInitialized();
        this.output = timeSource.track(eventSink.trackId, 1);
    }

    @Override // unnamed.PlaybackSourceReader
    public final void flush() {
    }
}
