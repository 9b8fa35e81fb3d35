/*
 * A list iterator over a persistent vector made of a trie root of full 32-slot blocks and a
 * separate tail array. Positions inside the root go through a TailIterator, and positions past it
 * index tail directly, with n tracking the overall position.
 */
package unnamed;

public final class PersistentVectorIterator extends BaseListIterator {
    public final Object[] tail;
    public final TailIterator tailIterator;

    public PersistentVectorIterator(int index, int size, int level, Object[] root, Object[] tail) {
        super(index, size);
        this.tail = tail;
        // Rounds size - 1 down to a multiple of 32 to find where the tail starts. For size 70 that
        // gives 64, leaving 6 tail elements, and a starting index above 64 is clamped to 64.
        int rootSize = (size - 1) & -32;
        if (index > rootSize) {
            index = rootSize;
        }
        this.tailIterator = new TailIterator(root, index, rootSize, level);
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            TailIterator tailIterator = this.tailIterator;
            if (tailIterator.hasNext()) {
                this.n++;
                return tailIterator.next();
            }
            // Once the root iterator is used up, subtracting its offset o from n gives the tail
            // slot.
            int tailIdx = this.n++ - tailIterator.o;
            return this.tail[tailIdx];
        }
        IteratorErrors.i();
        return null;
    }

    @Override
    public final Object previous() {
        if (hasPrevious()) {
            int index = this.n;
            TailIterator tailIterator = this.tailIterator;
            int offset = tailIterator.o;
            // Stepping back from a position above the offset stays in the tail array. At or below
            // the offset, the root iterator takes over.
            if (index > offset) {
                int tailIdx = index - 1;
                this.n = tailIdx;
                return this.tail[tailIdx - offset];
            }
            int tailIdx2 = index - 1;
            this.n = tailIdx2;
            return tailIterator.previous();
        }
        IteratorErrors.i();
        return null;
    }
}
