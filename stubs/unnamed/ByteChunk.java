/*
 * Stand-in for the media engine's parsable byte array: a byte array with a read position and a
 * limit, read big-endian by the extractors and sample readers (TS, MP4, AMF0, AAC, encryption
 * data). reset, setData and append all hand it a new array and its length and rewind it.
 */
package unnamed;

import java.util.Arrays;

public class ByteChunk {
    public byte[] data;
    public int position;
    public int limit;

    public ByteChunk() {
        this.data = new byte[0];
    }

    public ByteChunk(int size) {
        this.data = new byte[size];
        this.limit = size;
    }

    public ByteChunk(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    /** Makes room for limit bytes (keeping none of the old ones), and rewinds. */
    public void reset(int limit) {
        if (data.length < limit) data = new byte[limit];
        this.limit = limit;
        this.position = 0;
    }

    /** Reads from data, whose first limit bytes are valid, from the start. */
    public void reset(int limit, byte[] data) {
        this.data = data;
        this.limit = limit;
        this.position = 0;
    }

    public void setData(int limit, byte[] data) {
        reset(limit, data);
    }

    public void append(int limit, byte[] data) {
        reset(limit, data);
    }

    public void ensureCapacity(int size) {
        if (size > data.length) data = Arrays.copyOf(data, size);
    }

    public int bytesLeft() {
        return limit - position;
    }

    public void setLimit(int limit) {
        if (limit < 0 || limit > data.length) throw new IllegalArgumentException("limit " + limit);
        this.limit = limit;
    }

    public void setPosition(int position) {
        if (position < 0 || position > limit) throw new IllegalArgumentException("position " + position);
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void skip(int count) {
        setPosition(position + count);
    }

    public void skipBytes(int count) {
        skip(count);
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int peekUnsignedByte() {
        return data[position] & 0xFF;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public int readInt() {
        return (readUnsignedByte() << 24) | (readUnsignedByte() << 16) | (readUnsignedByte() << 8) | readUnsignedByte();
    }

    public long readUnsignedInt() {
        return readInt() & 0xFFFFFFFFL;
    }

    /** Reads an unsigned int that must fit an int. */
    public int readUnsignedIntToInt() {
        int value = readInt();
        if (value < 0) throw new IllegalStateException("Top bit not zero: " + value);
        return value;
    }

    public long readLong() {
        return (readUnsignedInt() << 32) | readUnsignedInt();
    }

    /** Reads an unsigned long that must fit a long. */
    public long readUnsignedLongToLong() {
        long value = readLong();
        if (value < 0) throw new IllegalStateException("Top bit not zero: " + value);
        return value;
    }
}
