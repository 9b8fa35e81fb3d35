/*
 * Holds a slot for an n14 owner. a claims the slot only while index is negative: it stores the
 * owner's v and lowers owner.w to v if w is larger. b frees the slot by setting index to -1 and
 * clearing continuation, then returns flow.v for the old index.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public final class SeekRequest extends q2 {
    public long index;
    public ev continuation;

    @Override
    public final boolean a(p2 owner) {
        n14 flow = (n14) owner;
        if (this.index >= 0L) {
            return false;
        }
        long current = flow.v;
        if (current < flow.w) {
            flow.w = current;
        }
        this.index = current;
        return true;
    }

    @Override
    public final Continuation[] b(p2 owner) {
        n14 flow = (n14) owner;
        long previous = this.index;
        this.index = -1L;
        this.continuation = null;
        return flow.v(previous);
    }
}
