/*
 * A long value that is read and replaced in place, such as the request counter of LibraryState.
 */
package unnamed;

public final class LongValueState {
    private long value;

    public LongValueState(long value) {
        this.value = value;
    }

    public long getValue() {
        return this.value;
    }

    public void setValue(long value) {
        this.value = value;
    }
}
