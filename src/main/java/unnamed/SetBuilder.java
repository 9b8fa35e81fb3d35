/*
 * Builder that appends non-null elements and produces an `ImmutableSet`, choosing the result by
 * element count: the shared empty instance, a single-element set, or a set from
 * `ImmutableSet.construct`.
 */
package unnamed;

import java.util.Objects;

public final class SetBuilder extends BuilderBase {
    @Override
    public final ElementBuilder add(final Object o) {
        this.addInternal(o);
        return this;
    }

    public final void addInternal(final Object o) {
        // A null element throws here, before anything is appended.
        o.getClass();
        this.append(o);
    }

    public final ImmutableSet build() {
        final int n = this.size;
        if (n != 0) {
            final Object[] elements = this.elements;
            if (n != 1) {
                final ImmutableSet construct = ImmutableSet.construct(n, elements);
                // `size` is reset to the built set's size, which is smaller when duplicates were
                // added; for example, adding a, b, a leaves a builder size of 2, and `forceCopy`
                // is set.
                this.size = construct.size();
                this.forceCopy = true;
                return construct;
            }
            final Object value = elements[0];
            Objects.requireNonNull(value);
            return new SingletonImmutableSet(value);
        } else {
            return EmptyImmutableSet.INSTANCE;
        }
    }

    public SetBuilder(final int capacity) {
        super(capacity);
    }
}
