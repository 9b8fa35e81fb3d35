/*
 * Holds a source object, an integer kind and an extra argument, and serves them as an iterable.
 * Every iterator() call builds a new iterator over this holder: PrimaryIterator for kind 0, and
 * SecondaryIterator for any other kind, negatives included.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class DualIterable implements Sequence {

    public final int kind;
    public final Object source;
    public final Object argument;

    public DualIterable(Object source, int kind, Object argument) {
        this.kind = kind;
        this.source = source;
        this.argument = argument;
    }

    // The kind chosen at construction decides which iterator walks the source.
    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                return new PrimaryIterator(this);
            default:
                return new SecondaryIterator(this);
        }
    }
}
