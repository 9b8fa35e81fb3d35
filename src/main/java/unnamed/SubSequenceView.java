/*
 * A window [startIndex, endIndex) over another sequence that never copies elements. subSequence
 * and drop only narrow the bounds, and iteration goes through SubSequenceIterator over the same
 * backing sequence.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SubSequenceView implements Sequence, Sliceable {
    public final Sequence sequence;
    public final int startIndex;
    public final int endIndex;

    public SubSequenceView(Sequence sequence, int startIndex, int endIndex) {
        this.sequence = sequence;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        // The bounds are checked eagerly, and a negative bound or an end before the start is
        // reported through Logger2.fail. Equal bounds are allowed and give an empty window.
        if (startIndex < 0) {
            Logger2.fail(LayoutUtils.concatIntAndString(startIndex, "startIndex should be non-negative, but is "));
            throw null;
        }
        if (endIndex < 0) {
            Logger2.fail(LayoutUtils.concatIntAndString(endIndex, "endIndex should be non-negative, but is "));
            throw null;
        }
        if (endIndex < startIndex) {
            Logger2.fail(ComposerSupport.format("endIndex should be not less than startIndex, but was ", endIndex, startIndex, " < "));
            throw null;
        }
    }

    @Override
    public final Sequence subSequence(int length) {
        // With start 2 and end 7 the window holds 5 elements. A length of 5 or more returns this,
        // and a length of 3 gives [2, 5).
        if (length >= this.endIndex - this.startIndex) {
            return this;
        }
        return new SubSequenceView(this.sequence, this.startIndex, this.startIndex + length);
    }

    @Override
    public final Sequence drop(int n) {
        // Dropping at least the window size yields the shared empty instance; with [2, 7), drop(2)
        // gives [4, 7).
        if (n >= this.endIndex - this.startIndex) {
            return kotlin.sequences.SequencesKt.emptySequence();
        }
        return new SubSequenceView(this.sequence, this.startIndex + n, this.endIndex);
    }

    @Override
    public final Iterator iterator() {
        return new SubSequenceIterator(this);
    }
}
