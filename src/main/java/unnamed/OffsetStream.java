/*
 * Wraps another fr3 and shifts its timeline by a fixed offset. Reads move sample timestamps
 * forward, seeks move the position back, and the other calls forward unchanged.
 */
package unnamed;

public final class OffsetStream implements fr3 {

    public final fr3 upstream;

    public final long offset;

    public OffsetStream(fr3 upstream, long offset) {
        this.upstream = upstream;
        this.offset = offset;
    }

    @Override
    public final void a() {
        this.upstream.a();
    }

    @Override
    public final boolean e() {
        return this.upstream.e();
    }

    @Override
    public final int p(DispatchHolder dispatchHolder, kb0 buffer, int i) {
        int data = this.upstream.p(dispatchHolder, buffer, i);
        // -4: a buffer was read, so shift its timestamp by the offset.
        if (data == -4) {
            buffer.t += this.offset;
        }
        return data;
    }

    @Override
    public final int v(long positionUs) {
        // This mirrors the addition in p. With offset 1,000,000 µs, position 1,500,000 reaches
        // upstream as 500,000.
        return this.upstream.v(positionUs - this.offset);
    }

    @Override
    public final int h() {
        return this.upstream.h();
    }
}
