/*
 * Byte sink with two behaviours chosen by type. Type 0 forwards writes, flushes and closes to
 * another SinkWrapper held in extra, bracketing each call with enter and exit on the
 * AsyncTimeLimit held in target, so a deadline that passes becomes a timeout exception. Every
 * other type copies bytes from the segment buffer straight into the OutputStream in target, checks
 * the TimeLimit in extra before each segment and recycles emptied segments. Checked exceptions
 * leave through rethrowUnchecked, so callers get the original IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public final class SinkWrapper implements ByteSink {
    public final Object extra;
    public final Object target;
    public final int type;

    /**
     * obj and obj2 mean different things per type: for type 0 they are the timeout and the
     * delegate sink, otherwise the output stream and the time limit.
     */
    public SinkWrapper(Object obj, int i, Object obj2) {
        this.type = i;
        this.target = obj;
        this.extra = obj2;
    }

    @Override
    public void write2(long byteCount, SegmentBuffer source) {
        try {
            switch (this.type) {
                case 0:
                    // Rejects a byteCount that is negative or larger than the buffered size before
                    // any byte moves.
                    RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        BufferSegment head = source.head;
                        head.getClass();
                        long totalSize = 0L;
                        while (true) {
                            // Writes at most 64 KiB of whole segments under one timeout
                            if (totalSize < 65536L) {
                                // Segment sizes are added until the running total covers
                                // byteCount; with 8192-byte segments and a byteCount of 20000,
                                // three segments give 24576 and the chunk is trimmed to 20000.
                                totalSize += (long) (head.limit - head.pos);
                                if (totalSize < byteCount) {
                                    head = head.next;
                                    head.getClass();
                                    continue;
                                }
                                totalSize = byteCount;
                            }
                            // If the sum reaches 65536 first, for example with a byteCount of
                            // 100000 over 8192-byte segments, 65536 bytes go out now and the outer
                            // loop sends the remaining 34464 next.
                            AsyncTimeLimit timeout = (AsyncTimeLimit) this.target;
                            SinkWrapper sink = (SinkWrapper) this.extra;
                            // enter arms the timeout before the delegate call; exit disarms it and
                            // reports whether it fired.
                            timeout.enter();
                            try {
                                try {
                                    // Lets the IOException handler compile; the delegate throws it unchecked
                                    if (false) {
                                        throw (IOException) null;
                                    }
                                    sink.write2(totalSize, source);
                                } catch (IOException e) {
                                    // An IOException raised after the timeout fired is replaced by
                                    // a timeout exception built from it; otherwise the original is
                                    // rethrown.
                                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                                }
                            } catch (Throwable e) {
                                timeout.exit();
                                throw e;
                            }
                            // A write that finished but ran past the deadline still fails with a
                            // timeout exception.
                            if (timeout.exit()) {
                                throw timeout.newTimeoutException(null);
                            }
                            // Only the chunk just handed to the delegate is subtracted, and the
                            // outer loop repeats until every requested byte has been passed on.
                            byteCount -= totalSize;
                            break;
                        }
                    }
                    return;

                default:
                    RangeChecks.checkOffsetAndCount(source.size, 0L, byteCount);
                    while (byteCount > 0L) {
                        ((TimeLimit) this.extra).throwIfReached();
                        BufferSegment head = source.head;
                        head.getClass();
                        // Writes no more than the rest of the head segment; a byteCount of 100
                        // over a head with 30 unread bytes writes 30 and loops for the remaining
                        // 70.
                        int limit = (int) Math.min(byteCount, head.limit - head.pos);
                        ((OutputStream) this.target).write(head.data, head.pos, limit);

                        int newPos = head.pos + limit;
                        head.pos = newPos;
                        byteCount -= limit;
                        // head.pos and source.size move together, so the buffer's size always
                        // equals its unread bytes.
                        source.size -= limit;

                        // A fully read segment is unlinked from the buffer head before it goes
                        // back to the pool, so the buffer never points at a recycled segment.
                        if (newPos == head.limit) {
                            BufferSegment poppedSegment = head.pop();
                            source.head = poppedSegment;
                            SegmentRecycler.recycle(head);
                        }
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public TimeLimit timeout() {
        // Type 0 reports the async timeout that wraps its calls; every other type reports the time
        // limit checked during writes.
        switch (this.type) {
            case 0:
                return (AsyncTimeLimit) this.target;
            default:
                return (TimeLimit) this.extra;
        }
    }

    @Override
    public void close() {
        try {
            switch (this.type) {
                case 0: {
                    // Closing the delegate gets the same enter and exit bracket as a write, so a
                    // slow close can also end in a timeout exception.
                    AsyncTimeLimit timeout = (AsyncTimeLimit) this.target;
                    SinkWrapper sink = (SinkWrapper) this.extra;
                    timeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.close();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).close();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public void flush() {
        try {
            switch (this.type) {
                case 0: {
                    // Flush uses the same timeout bracket as close and write.
                    AsyncTimeLimit timeout = (AsyncTimeLimit) this.target;
                    SinkWrapper sink = (SinkWrapper) this.extra;
                    timeout.enter();
                    try {
                        try {
                            if (false) {
                                throw (IOException) null;
                            }
                            sink.flush();
                        } catch (IOException e) {
                            throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                        }
                    } catch (Throwable e) {
                        timeout.exit();
                        throw e;
                    }
                    if (timeout.exit()) {
                        throw timeout.newTimeoutException(null);
                    }
                    return;
                }
                default:
                    ((OutputStream) this.target).flush();
                    return;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    @Override
    public String toString() {
        int t = this.type;
        switch (t) {
            case 0:
                return "AsyncTimeout.sink(" + (SinkWrapper) this.extra + ")";
            default:
                return "sink(" + (OutputStream) this.target + ")";
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable escapes unchanged; the
        // RuntimeException return type lets call sites write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
