/*
 * Reads 33-bit timestamps from raw bytes and keeps a reusable buffer, a clock mapper and three
 * time fields. The time fields start at the same sentinel that readPts returns on failure. readInt
 * and readPts are static helpers over byte data. writeHeader resets the buffer to a default array,
 * marks the reader finished and rewinds the input's peek position.
 */
package unnamed;

public final class PesTimestampReader {
    public boolean finished;
    public boolean firstSeen;
    public boolean lastSeen;
    public final int kind;
    public final PtsTimestampAdjuster clock;
    public long epochNs;
    public long spanNs;
    public long cycleNs;
    public final ByteChunk buffer;

    public PesTimestampReader(int kind) {
        this.kind = kind;
        // Both kind values set up identical state.
        switch (kind) {
            case 1:
                clock = new PtsTimestampAdjuster(0L);
                epochNs = -9223372036854775807L;
                spanNs = -9223372036854775807L;
                cycleNs = -9223372036854775807L;
                buffer = new ByteChunk();
                return;
            default:
                clock = new PtsTimestampAdjuster(0L);
                epochNs = -9223372036854775807L;
                spanNs = -9223372036854775807L;
                cycleNs = -9223372036854775807L;
                buffer = new ByteChunk();
                return;
        }
    }

    /**
     * Reads big-endian: bytes 01 02 03 04 at the offset give 16909060. offset + 3 must lie inside
     * the array.
     */
    public static int readInt(int offset, byte[] array) {
        int high = (array[offset] & 0xff) << 24 | (array[offset + 1] & 0xff) << 16 | (array[offset + 2] & 0xff) << 8;
        return array[offset + 3] & 0xff | high;
    }

    /**
     * Peeks nine bytes and then restores the buffer position, so the caller's read position is
     * unchanged. If fewer than nine bytes are left, it returns the sentinel.
     */
    public static long readPts(ByteChunk byteArrayBuffer) {
        int position = byteArrayBuffer.position;
        if (byteArrayBuffer.bytesLeft() < 9) {
            return -9223372036854775807L;
        }
        byte[] bArr = new byte[9];
        byteArrayBuffer.readBytes(bArr, 0, 9);
        byteArrayBuffer.setPosition(position);
        byte first = bArr[0];
        // Marker bits must match before the timestamp fields are assembled
        if ((first & 0xc4) == 68) {
            byte third = bArr[2];
            if ((third & 4) == 4) {
                byte fifth = bArr[4];
                if ((fifth & 4) == 4 && (bArr[5] & 1) == 1 && (bArr[8] & 3) == 3) {
                    long firstLong = first;
                    // Bits 3 to 5 of byte 0 become bits 30 to 32, bits 0 and 1 of byte 0 become
                    // bits 28 and 29, and byte 1 fills bits 20 to 27.
                    long high = (firstLong & 3L) << 28 | (0x38L & firstLong) >> 3 << 30 | (bArr[1] & 0xffL) << 20;
                    long thirdLong = third;
                    // Bits 3 to 7 of byte 2 fill bits 15 to 19, and its bits 0 and 1 fill bits 13
                    // and 14. Byte 3 fills bits 5 to 12, and bits 3 to 7 of byte 4 fill bits 0 to
                    // 4, giving 33 bits in all.
                    return (thirdLong & 3L) << 13 | (high | (thirdLong & 0xf8L) >> 3 << 15) | (bArr[3] & 0xffL) << 5 | (fifth & 0xf8L) >> 3;
                }
            }
        }
        return -9223372036854775807L;
    }

    public final void writeHeader(ExtractorInput extractorInput) {
        int kind = this.kind;
        ByteChunk buffer = this.buffer;
        switch (kind) {
            case 0: {
                byte[] bytes = FutureTransforms.bytes;
                buffer.getClass();
                // Both kinds reset the buffer to the shared default array before marking the
                // reader finished and rewinding the peek position.
                buffer.reset(bytes.length, bytes);
                finished = true;
                extractorInput.resetPeekPosition();
                return;
            }
            default: {
                byte[] bytes = FutureTransforms.bytes;
                buffer.getClass();
                buffer.reset(bytes.length, bytes);
                finished = true;
                extractorInput.resetPeekPosition();
                return;
            }
        }
    }
}
