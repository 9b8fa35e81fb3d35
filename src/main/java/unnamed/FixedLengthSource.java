/*
 * Reads a response body of a known byte length from its codec. It counts down the bytes still
 * expected and calls complete() exactly when the count reaches zero or reading stops early.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

public final class FixedLengthSource extends BodySource {
    public final HttpStreamCodec owner;
    public long bytesRemaining;

    public FixedLengthSource(HttpStreamCodec codec, long length) {
        super(codec);
        this.owner = codec;
        this.bytesRemaining = length;
        // A zero-length body completes at once, so the first read returns -1 without touching the
        // stream.
        if (length == 0) {
            complete();
        }
    }

    @Override
    public final void close() {
        if (closed) {
            return;
        }
        // If unread bytes remain, they are discarded through ByteTables.discard with 100. When
        // that fails, the connection is marked unusable.
        if (this.bytesRemaining != 0) {
            boolean discarded = false;
            try {
                discarded = ByteTables.discard(this, 100);
            } catch (Throwable e) {
                // an undeclared IOException counts as a failed discard
                if (!(e instanceof IOException)) {
                    throw e;
                }
            }
            if (!discarded) {
                this.owner.connection.markUnusable();
                complete();
            }
        }
        closed = true;
    }

    @Override
    public final long read(long byteCount, ws sink) {
        sink.getClass();
        if (byteCount < 0) {
            Logger2.failRequire(LayoutUtils.concat(byteCount, "byteCount < 0: "));
            return 0L;
        }
        if (closed) {
            Logger2.failCheck("closed");
            return 0L;
        }
        long remaining = this.bytesRemaining;
        if (remaining == 0) {
            return -1L;
        }
        // The request is capped at the remaining count: with 10 bytes left and byteCount 8192,
        // only 10 are requested.
        long read = super.read(Math.min(remaining, byteCount), sink);
        // End of stream before all promised bytes arrive marks the connection unusable and raises
        // ProtocolException.
        if (read == -1) {
            this.owner.connection.markUnusable();
            ProtocolException protocolException = new ProtocolException("unexpected end of stream");
            complete();
            throw sneakyThrow(protocolException);
        }
        long left = this.bytesRemaining - read;
        this.bytesRemaining = left;
        if (left == 0) {
            complete();
        }
        return read;
    }

    // throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
