/*
 * State holder for chunk parsing: a reader, a timestamp adjuster, a 64-byte BitReader scratch
 * buffer, PTS/DTS flags, a first-DTS marker and a time in µs.
 */
package unnamed;

public final class ChunkedBuffer {

    public final pp0 reader;

    public final qh4 timestampAdjuster;

    public final BitReader bits;

    public boolean ptsFlag;

    public boolean dtsFlag;

    public boolean seenFirstDts;

    public long timeUs;

    public ChunkedBuffer(pp0 reader, qh4 timestampAdjuster) {
        this.reader = reader;
        this.timestampAdjuster = timestampAdjuster;
        this.bits = new BitReader(64, new byte[64]);
    }
}
