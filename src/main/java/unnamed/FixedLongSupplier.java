/*
 * Returns from a() the same long on every call, fixed at construction.
 */
package unnamed;

public final class FixedLongSupplier implements lm2 {
    public final long value;

    public FixedLongSupplier(long value) {
        this.value = value;
    }

    @Override
    public final long a() {
        return this.value;
    }
}
