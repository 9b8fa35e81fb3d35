/*
 * A node in a circular doubly linked list of byte segments, each holding readable bytes between
 * pos and limit. The no-arg constructor owns a fresh 8192-byte array that may be written. share()
 * makes non-owning views of the same array, and writeTo moves bytes into an owner's tail.
 */
package unnamed;

public final class BufferSegment {
    public final byte[] data;
    public final boolean owner;
    public int pos;
    public int limit;
    public boolean shared;
    public BufferSegment next;
    public BufferSegment prev;

    public BufferSegment(byte[] data, int pos, int limit, boolean shared) {
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    public BufferSegment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public final BufferSegment pop() {
        BufferSegment next = this.next;
        // A segment whose next is itself is alone in its ring, so pop returns null then; otherwise
        // it returns the successor after unlinking this one.
        BufferSegment result = next == this ? null : next;
        this.prev.next = this.next;
        this.next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(BufferSegment segment) {
        segment.prev = this;
        segment.next = this.next;
        this.next.prev = segment;
        this.next = segment;
    }

    public final BufferSegment share() {
        this.shared = true;
        return new BufferSegment(this.data, this.pos, this.limit, true);
    }

    public final void writeTo(BufferSegment sink, int byteCount) {
        byte[] sinkData = sink.data;
        if (!sink.owner) {
            ErrorUtils.illegalState("only owner can write");
            return;
        }
        int limit = sink.limit;
        int newLimit = limit + byteCount;
        if (newLimit > 8192) {
            if (sink.shared) {
                SuspendFallback.fail();
                return;
            }
            int sinkPos = sink.pos;
            // Compaction only helps if the unread bytes plus byteCount fit in 8192. For example,
            // pos 5000, limit 8000 and byteCount 1000 need 4000, so the write fits.
            if (newLimit - sinkPos > 8192) {
                SuspendFallback.fail();
                return;
            }
            // Shift the sink's bytes to the start of its array to make room.
            ArrayOps.copy(0, sinkPos, limit, sinkData, sinkData);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }
        int sinkLimit = sink.limit;
        int readPos = this.pos;
        ArrayOps.copy(sinkLimit, readPos, readPos + byteCount, this.data, sinkData);
        sink.limit += byteCount;
        this.pos += byteCount;
    }
}
