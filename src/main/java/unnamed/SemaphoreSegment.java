/*
 * One fixed-size segment of a semaphore's waiter list. Each slot holds a reference in an atomic
 * array, and cancelling a slot marks it CLOSED and then lets the segment remove itself once it is
 * empty.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import java.util.concurrent.atomic.AtomicReferenceArray;

/**
 * Segment of a semaphore's waiter queue.
 */
public final class SemaphoreSegment extends SegmentList {
    public final AtomicReferenceArray slots;

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
        this.slots = new AtomicReferenceArray<>(SemaphoreConstants.SLOTS_PER_SEGMENT);
    }

    @Override
    public final int slotCount() {
        return SemaphoreConstants.SLOTS_PER_SEGMENT;
    }

    @Override
    public final void cancelSlot(int i, CoroutineContext context) {
        // The slot is marked before removeIfEmpty runs, so the cancelled slot is already counted
        // when emptiness is checked.
        this.slots.set(i, SemaphoreConstants.CLOSED);
        removeIfEmpty();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + this.id + ", hashCode=" + hashCode() + ']';
    }
}
