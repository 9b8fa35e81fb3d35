/*
 * Supplies a fresh iterator over a source each time it is invoked; kind 8 iterates a list (the
 * local list of MediaHelper.mergeInterleaved).
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function0;

public final class IteratorSupplier implements Function0<Iterator<?>> {
    public final int kind;
    public final Object source;

    public IteratorSupplier(int kind, Object source) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public Iterator<?> invoke() {
        return ((Iterable<?>) source).iterator();
    }
}
