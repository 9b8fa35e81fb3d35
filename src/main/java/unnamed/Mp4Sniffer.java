/*
 * Scans the top-level boxes of an MP4-style container for one embedded video box. It publishes an
 * image track carrying motion-photo metadata for that box, then hands all further reading to an
 * EmbeddedExtractor whose input is offset to the box. read is a state machine: state 0 reads a box
 * header, 1 skips a box body, 2 sniffs and initialises the inner extractor, 3 delegates, and 4 is
 * finished. init must run before read so that output is set, while seek and release reset or drop
 * the inner parser.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.List;
import java.util.Objects;

public final class Mp4Sniffer implements Extractor2 {
    public int boxType;
    public long boxSize;
    public int headerSize;
    public final ByteChunk scratch;
    public EmbeddedExtractor parser;
    public TimeSource output;
    public StartOffsetWrapper reader;
    public ExtractorInput input;
    /**
     * Input position recorded when the embedded box is found; it stays -1 until then. It is added
     * to positions the inner parser reports.
     */
    public long boxStartPosition;
    public int state;

    public Mp4Sniffer() {
        super();
        // Sixteen bytes hold an 8-byte box header plus an optional 64-bit extended size.
        this.scratch = new ByteChunk(16);
        this.boxStartPosition = -1L;
        this.state = 0;
    }

    @Override
    public final void release() {
        EmbeddedExtractor parser = this.parser;
        if (parser != null) {
            parser.getClass();
            this.parser = null;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput extractorInput) {
        // Sniffing is delegated entirely to HeaderSniffer, with the true argument passed as is.
        return HeaderSniffer.sniff(extractorInput, true);
    }

    @Override
    public final Extractor2 getUnderlyingExtractor() {
        return this;
    }

    @Override
    public final void seek(long position, long timeUs) {
        // Seeking to zero restarts the box scan and discards the inner parser, so the box is found
        // and sniffed again. Other positions are forwarded only while delegating in state 3 and
        // are ignored in earlier states.
        if (position == 0L) {
            this.state = 0;
            this.headerSize = 0;
            this.boxStartPosition = -1L;
            if (this.parser != null) {
                this.parser = null;
                return;
            }
        } else if (this.state == 3) {
            EmbeddedExtractor parser = this.parser;
            parser.getClass();
            parser.seek(position, timeUs);
        }
    }

    @Override
    public final List getSupportedFormats() {
        return ImmutableList.of();
    }

    @Override
    public final int read(ExtractorInput extractorInput, PositionHolder positionHolder) throws ParseFailureException {
        while (true) {
            int state = this.state;
            if (state != 0) {
                if (state != 1) {
                    if (state != 2) {
                        if (state != 3) {
                            if (state == 4) {
                                // State 4 returns -1, ending input, on this and every later call.
                                return -1;
                            }
                            // Only states 0 to 4 are valid; any other value fails the state check.
                            StateChecks.fail();
                            return 0;
                        }
                        // The wrapper is rebuilt when the caller passes a different input object,
                        // so the inner parser never reads through a stale input.
                        if (this.reader == null || extractorInput != this.input) {
                            this.input = extractorInput;
                            this.reader = new StartOffsetWrapper(extractorInput, this.boxStartPosition);
                        }
                        EmbeddedExtractor parser = this.parser;
                        parser.getClass();
                        int result = parser.read(this.reader, positionHolder);
                        if (result == 1) {
                            // Result 1 carries a position request, which is shifted by
                            // boxStartPosition before the caller sees it.
                            positionHolder.position += this.boxStartPosition;
                        }
                        return result;
                    }
                    if (this.parser == null) {
                        // The parser is created once and kept across reads until a seek to zero or
                        // a release drops it.
                        this.parser = new EmbeddedExtractor(ParserFactory.NONE, 8);
                    }
                    StartOffsetWrapper wrappedInput = this.reader = new StartOffsetWrapper(extractorInput, this.boxStartPosition);
                    // If the inner parser doesn't recognise the payload, tracks are ended with a
                    // fixed seek map and reading stops in state 4.
                    if (this.parser.sniff(wrappedInput)) {
                        this.parser.init(new StartOffsetWrapper(this.boxStartPosition, Objects.requireNonNull(this.output)));
                        this.state = 3;
                        continue;
                    }
                    TimeSource output = this.output;
                    output.getClass();
                    output.endTracks();
                    this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                    this.state = 4;
                    continue;
                }
                // Skips what remains of a non-matching box beyond its header size, then returns to
                // state 0 for the next box.
                extractorInput.skipFully((int) (this.boxSize - this.headerSize));
                this.headerSize = 0;
                this.state = 0;
                continue;
            }
            int headerSize = this.headerSize;
            ByteChunk scratch = this.scratch;
            if (headerSize == 0) {
                // Running out of input before a full 8-byte header ends the tracks the same way as
                // a failed sniff and returns -1.
                if (!extractorInput.peekOptionally(scratch.data, 0, 8, true)) {
                    TimeSource output = this.output;
                    output.getClass();
                    output.endTracks();
                    this.output.seekMap(new UnseekableSeekMap(-9223372036854775807L));
                    this.state = 4;
                    return -1;
                }
                extractorInput.skipFully(8);
                this.headerSize = 8;
                scratch.setPosition(0);
                // The size is read as an unsigned 32-bit value, so sizes above Integer.MAX_VALUE
                // stay positive in the long.
                this.boxSize = scratch.readUnsignedInt();
                this.boxType = scratch.readInt();
            }
            // A size of 1 means the real size follows as 64 bits in the next 8 bytes, making the
            // header 16 bytes long.
            if (this.boxSize == 1L) {
                extractorInput.readFully(scratch.data, 8, 8);
                this.headerSize += 8;
                this.boxSize = scratch.readUnsignedLongToLong();
            }
            // "mpvd" box holding the embedded video
            if (this.boxType == 1836086884) {
                long position = extractorInput.getPosition();
                this.boxStartPosition = position;
                long headerLength = this.headerSize;
                // Example: with a 16-byte header and boxSize 1000, the metadata records the box
                // start as position minus 16 and a payload length of 984.
                MotionPhotoInfo motionPhotoInfo = new MotionPhotoInfo(0L, position - headerLength, -9223372036854775807L, position, this.boxSize - headerLength);
                TimeSource output = this.output;
                output.getClass();
                ChunkSource trackOutput = output.track(1024, 4);
                FormatBuilder formatBuilder = new FormatBuilder();
                formatBuilder.sampleMimeType = MimeTypeUtil.normalizeMimeType("image/heic");
                formatBuilder.metadata = new EntryList(new MetadataEntry[]{motionPhotoInfo});
                FormatUtil.publishFormat(formatBuilder, trackOutput);
                // The next loop pass sniffs the payload in state 2.
                this.state = 2;
                continue;
            }
            // Any other box type goes to state 1 to be skipped.
            this.state = 1;
        }
    }

    @Override
    public final void init(TimeSource timeSource) {
        // Must run before read, which dereferences output once a box is found or input ends.
        this.output = timeSource;
    }
}
