/*
 * Writes and reads a parcel as a chain of keyed sections, each opened by an int length and an int
 * key. Writing goes through beginSection, which leaves a zero length placeholder and patches it
 * when the next section begins. Reading goes through seek, which hops from header to header using
 * those stored lengths. fork opens a nested stream at the parcel's current position with a deeper
 * prefix, sharing the three caches.
 */
package unnamed;

import android.util.ArrayMap;

import android.os.Parcel;
import android.util.SparseIntArray;

public final class ParcelVersionedStream extends ParcelWriterBase {
    public final Parcel parcel;
    public final int startPosition;
    public final int endPosition;
    /**
     * Read cursor: the offset of the next unread section header; seek moves it forward by each
     * section's length.
     */
    public int position;
    public final String prefix;
    public final SparseIntArray keyPositions = new SparseIntArray();
    public int currentKey = -1;
    /**
     * Key of the last header that seek has read; it is -1 until the first header is read.
     */
    public int pendingKey = -1;

    public ParcelVersionedStream(Parcel parcel) {
        this(parcel, parcel.dataPosition(), parcel.dataSize(), "", new ArrayMap(0), new ArrayMap(0), new ArrayMap(0));
    }

    public ParcelVersionedStream(Parcel parcel, int startPosition, int endPosition, String prefix, ArrayMap keyCache, ArrayMap valueCache, ArrayMap nameCache) {
        super(keyCache, valueCache, nameCache);
        this.parcel = parcel;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        this.position = startPosition;
        this.prefix = prefix;
    }

    @Override
    public final ParcelVersionedStream fork() {
        // If no header has been read yet, the child ends where this stream ends; otherwise it ends
        // at the next unread header, which bounds the nested section.
        return new ParcelVersionedStream(this.parcel, this.parcel.dataPosition(), this.position == this.startPosition ? this.endPosition : this.position, prefix + "  ", keyCache, valueCache, nameCache);
    }

    @Override
    public final boolean seek(int key) {
        while (true) {
            int cur = position;
            int end = endPosition;
            int start = pendingKey;
            if (cur >= end) {
                return start == key;
            }
            if (start == key) {
                return true;
            }
            // Sections are written in ascending order of their keys' string form
            if (String.valueOf(start).compareTo(String.valueOf(key)) > 0) {
                break;
            }
            int pos = position;
            Parcel parcel = this.parcel;
            parcel.setDataPosition(pos);
            int l = parcel.readInt();
            int k = parcel.readInt();
            // A stored length is the distance from one header to the next, as patched by
            // beginSection, so adding it lands on the next header.
            position += l;
            pendingKey = k;
        }
        return false;
    }

    @Override
    public final void beginSection(int key) {
        int currentKey = this.currentKey;
        SparseIntArray keyPositions = this.keyPositions;
        Parcel parcel = this.parcel;
        if (currentKey >= 0) {
            // Patch the size of the previous section into its header
            int sectionStart = keyPositions.get(currentKey);
            int dataPosition = parcel.dataPosition();
            parcel.setDataPosition(sectionStart);
            parcel.writeInt(dataPosition - sectionStart);
            parcel.setDataPosition(dataPosition);
        }
        currentKey = key;
        this.currentKey = currentKey;
        keyPositions.put(currentKey, parcel.dataPosition());
        // Placeholder length, which only the next beginSection call overwrites.
        parcel.writeInt(0);
        parcel.writeInt(key);
    }
}
