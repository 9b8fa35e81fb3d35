/*
 * Checks that AudioFrameReader finds MPEG audio frames in a byte stream and hands each to its
 * track as a timed sample. A TimeSource stub gives the reader one ChunkSource that stores the
 * Format, sums the payload bytes and logs each sample as "timeUs:size" in the test's fields. The
 * stream arrives in two ByteChunks, so the reader has to carry a partly read frame from one
 * consume call into the next.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** An MPEG audio stream is cut into its frames, each a sample at its own time. */
public class AudioFrameReaderTest {
    /**
     * Filled by the ChunkSource callbacks below and checked after both consume calls.
     */
    private Format format;
    private final List<String> samples = new ArrayList<>();
    private int bytes;

    @Test
    public void findsTheFramesAfterTheSyncAndTimesThem() {
        // Two MPEG-1 layer III frames, 128 kbit/s, 44.1 kHz, joint stereo: 417 bytes each.
        byte[] frame = new byte[417];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xFB;
        frame[2] = (byte) 0x90;
        frame[3] = (byte) 0x64;
        byte[] stream = new byte[3 + 2 * frame.length];
        // Three stray bytes, one of them a 0xFF with no frame header after it, precede the first
        // frame; the reader must skip them and start the first sample at index 3.
        stream[0] = 0x00;
        stream[1] = (byte) 0xFF;
        stream[2] = 0x12;
        System.arraycopy(frame, 0, stream, 3, frame.length);
        System.arraycopy(frame, 0, stream, 3 + frame.length, frame.length);

        AudioFrameReader reader = new AudioFrameReader("und", 0, "video/mp2t");
        EventSink ids = new EventSink(0, 1, 1);
        reader.initialize(new TimeSource() {
            @Override
            public ChunkSource track(int id, int type) {
                return new ChunkSource() {
                    @Override
                    public void format(Format f) {
                        format = f;
                    }

                    @Override
                    public void sampleData(ByteChunk data, int length, int part) {
                        // Payload bytes are read out and thrown away; only their count is kept.
                        data.readBytes(new byte[length], 0, length);
                        bytes += length;
                    }

                    @Override
                    public void sampleMetadata(long timeUs, int flags, int size, int offset, Object cryptoData) {
                        samples.add(timeUs + ":" + size);
                    }
                };
            }

            @Override
            public void endTracks() {
            }

            @Override
            public void seekMap(ExtractorSeekMap seekMap) {
            }
        }, ids);
        reader.seek(0L, 0);
        // Fed in two pieces that split the first frame's body.
        reader.consume(new ByteChunk(Arrays.copyOf(stream, 200)));
        // The first piece held the 3 stray bytes and 197 of the first frame's 417, so this call
        // brings the other 220 and the whole second frame.
        reader.consume(new ByteChunk(Arrays.copyOfRange(stream, 200, stream.length)));

        assertEquals("audio/mpeg", format.sampleMimeType);
        assertEquals(44100, format.sampleRate);
        assertEquals(2, format.channelCount);
        // An MPEG-1 layer III frame carries 1152 samples, and 1152 / 44100 s is about 26122 µs, so
        // the second frame starts there.
        assertEquals(Arrays.asList("0:417", "26122:417"), samples);
        // 834 is the two 417-byte frames; none of the 3 leading bytes reach the track.
        assertEquals(834, bytes);
    }
}
