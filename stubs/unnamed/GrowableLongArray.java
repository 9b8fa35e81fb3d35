/*
 * Stand-in for the media engine's growable array of longs (named apart from Kotlin's LongArray):
 * add one, add many, read by index; size is how many it holds.
 */
package unnamed;

import java.util.Arrays;

public final class GrowableLongArray {
    public int size;
    private long[] values;

    public GrowableLongArray(int capacity) {
        values = new long[Math.max(1, capacity)];
    }

    public void add(long value) {
        if (size == values.length) {
            values = Arrays.copyOf(values, values.length * 2);
        }
        values[size++] = value;
    }

    public void addAll(long[] more) {
        for (long value : more) {
            add(value);
        }
    }

    public long get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException("Invalid index " + index + ", size is " + size);
        }
        return values[index];
    }
}
