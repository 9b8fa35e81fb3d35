/*
 * An integer progression from first to last by step (IntRange2 is the step-one range with value
 * equality). It iterates its values in order.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public class SteppedRange implements Iterable<Integer>, KMappedMarker {
    public final int first;
    public final int last;
    public final int step;

    public SteppedRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public int getFirst() {
        return first;
    }

    public int getLast() {
        return last;
    }

    public boolean isEmpty() {
        return step > 0 ? first > last : first < last;
    }

    @Override
    public Iterator<Integer> iterator() {
        return new IntRangeIterator(first, last, step);
    }
}
