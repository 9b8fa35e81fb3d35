/*
 * Walks an int progression from first through last by step, returns last as the final element and
 * then stops.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class IntRangeIterator implements Iterator, KMappedMarker {

    public boolean hasRemaining;

    public int next;

    public final int end;

    public final int step;

    /**
     * An empty progression (step positive with first above last, or step not positive with first
     * below last) starts at last with hasRemaining false.
     */
    public IntRangeIterator(int first, int last, int i) {
        this.step = i;
        this.end = last;
        boolean z = true;

        if (i <= 0 ? first < last : first > last) {
            z = false;
        }
        this.hasRemaining = z;
        if (!z) {
            first = last;
        }

        this.next = first;
    }

    public final int nextInt() {
        int current = this.next;
        // Iteration ends only when current equals end, so last must be reachable from first in
        // whole steps: (1, 7, 3) gives 1, 4, 7.
        if (current == this.end) {
            if (!this.hasRemaining) {
                IteratorErrors.throwNoSuchElement();
                return 0;
            }
            this.hasRemaining = false;
            return current;
        }
        this.next = this.step + current;
        return current;
    }

    @Override
    public final boolean hasNext() {
        return this.hasRemaining;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Object next() {
        return Integer.valueOf(nextInt());
    }
}
