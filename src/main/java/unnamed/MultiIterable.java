/*
 * Presents one of several source shapes as a single iterable, choosing how to iterate from the
 * kind code fixed at construction. Each iterator() call builds a fresh iterator, except for kind
 * 3, which returns the same stored Iterator every time, so a source of that kind can only be
 * walked once.
 */
package unnamed;

import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class MultiIterable implements Sequence {
    public final int kind; // 0=array, 1=Iterable, 2=iterator block, 3=Iterator, other=CharSequence
    public final Object source;

    public MultiIterable(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch (kind) {
            case 0:
                // elements of an array
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) source);
            case 1:
                return ((Iterable) source).iterator();
            case 2:
                // iterator produced by a block
                return kotlin.sequences.SequencesKt.iterator((kotlin.jvm.functions.Function2) source);
            case 3:
                return (Iterator) source;
            default:
                // characters of a CharSequence
                return kotlin.text.StringsKt.iterator((CharSequence) source);
        }
    }
}
