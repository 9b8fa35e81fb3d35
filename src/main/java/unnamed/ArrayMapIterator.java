/*
 * Iterator over a buffer of interleaved keys and values that yields pairs, keys or values
 * depending on kind.
 */
package unnamed;

public final class ArrayMapIterator extends ReadOnlyArrayIterator {
    public final int kind;

    public ArrayMapIterator(final int kind) {
        super();
        this.kind = kind;
    }

    // The backing array holds keys and values interleaved, so every step advances by two
    @Override
    public final Object next() {
        // Kind 0 wraps buffer[end] and buffer[end + 1] in an ImmutableEntry, kind 1 returns the key, and
        // any other kind returns the value. With end at 4, this reads slots 4 and 5 and leaves end
        // at 6.
        switch (kind) {
            case 0: {
                int end = this.end;
                this.end = end + 2;
                Object[] buffer;
                return new ImmutableEntry((buffer = this.buffer)[end], buffer[end + 1]);
            }
            case 1: {
                int end = this.end;
                this.end = end + 2;
                return this.buffer[end];
            }
            default: {
                int end = this.end;
                this.end = end + 2;
                return this.buffer[end + 1];
            }
        }
    }
}
