/*
 * A suspending wait's result as a count of nanoseconds (0 when nothing was waited); combine adds
 * two of them.
 */
package unnamed;

public final class SuspendResult {
    public final long nanos;

    public SuspendResult(long nanos) {
        this.nanos = nanos;
    }

    public static SuspendResult combine(SuspendResult first, SuspendResult second) {
        return new SuspendResult(first.nanos + second.nanos);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof SuspendResult && ((SuspendResult) other).nanos == nanos;
    }

    @Override
    public int hashCode() {
        return Long.hashCode(nanos);
    }
}
