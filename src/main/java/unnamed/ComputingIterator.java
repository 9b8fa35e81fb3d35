/*
 * Base class for lazy iterators. A subclass implements computeNext, which must either store an
 * element in next and set state to 1, or set state to 2 at the end. hasNext and next drive it
 * through the states listed in the class comment, and the iterator is read-only.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

/**
 * state: 0 未计算，1 已有下一个元素，2 已结束，3 计算中或失败
 */
public abstract class ComputingIterator implements Iterator, KMappedMarker {

    public int state;
    public Object next;

    public abstract void computeNext();

    public final boolean hasNext() {
        switch (this.state) {
            case 0:
                // State is set to 3 before computing, so if computeNext throws or sets nothing,
                // the iterator stays in the failed state and later hasNext calls return false.
                this.state = 3;
                computeNext();
                if (this.state == 1) {
                    return true;
                }
                return false;
            case 1:
                return true;
            case 2:
                return false;
            default:
                Logger2.warn("hasNext called when the iterator is in the FAILED state.");
                return false;
        }
    }

    public final Object next() {
        if (this.state == 1) {
            // Resetting to 0 makes the following call compute a fresh element.
            this.state = 0;
            return this.next;
        }
        if (this.state != 2) {
            this.state = 3;
            computeNext();
            if (this.state == 1) {
                this.state = 0;
                return this.next;
            }
        }
        IteratorErrors.throwNoSuchElement();
        return null;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
