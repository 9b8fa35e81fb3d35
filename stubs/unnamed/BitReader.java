/*
 * Stand-in for the media engine's parsable bit array: reads bit fields big-endian from a byte
 * array (TS section headers, AAC configs). buffer is the array; the position counts bits.
 */
package unnamed;

public class BitReader {
    public byte[] buffer;
    public int byteLimit;
    private int byteOffset;
    private int bitOffset;

    public BitReader(int limit, byte[] data) {
        this.buffer = data;
        this.byteLimit = limit;
    }

    public BitReader(byte[] data) {
        this(data.length, data);
    }

    public void reset(byte[] data, int limit) {
        buffer = data;
        byteLimit = limit;
        byteOffset = 0;
        bitOffset = 0;
    }

    public int bitsLeft() {
        return (byteLimit - byteOffset) * 8 - bitOffset;
    }

    public int getPosition() {
        return byteOffset * 8 + bitOffset;
    }

    /** Moves to a position counted in bits. */
    public void setPosition(int position) {
        byteOffset = position / 8;
        bitOffset = position - byteOffset * 8;
    }

    public void skipBit() {
        skipBits(1);
    }

    public void skipBits(int count) {
        setPosition(getPosition() + count);
    }

    public boolean readBit() {
        boolean bit = (buffer[byteOffset] & (0x80 >> bitOffset)) != 0;
        skipBits(1);
        return bit;
    }

    public boolean readBoolean() {
        return readBit();
    }

    /** Moves to the start of the next byte, unless already at one. */
    public void byteAlign() {
        if (bitOffset != 0) {
            bitOffset = 0;
            byteOffset++;
        }
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 1) | (readBit() ? 1 : 0);
        }
        return value;
    }
}
