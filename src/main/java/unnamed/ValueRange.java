/*
 * A half-open range [start, end) of values, as DispatchingFunction kind 23 prints it.
 */
package unnamed;

public final class ValueRange {
    public final Object start;
    public final Object end;

    public ValueRange(Object start, Object end) {
        this.start = start;
        this.end = end;
    }
}
