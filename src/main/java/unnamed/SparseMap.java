/*
 * Maps int keys to objects in two parallel arrays kept sorted by key, searched with Arrays.binarySearch, which
 * returns a found index or the complement of the insertion point. A slot holding the sentinel
 * ListUtils.m counts as absent: get reports null for it, and put reuses it when a new key lands
 * there. append is a fast path for keys above the last one, and size counts the used slots while
 * the arrays may be longer.
 */
package unnamed;

import java.util.Arrays;

public final class SparseMap implements Cloneable {
    public int size;
    public int[] keys;
    public Object[] values;

    // The storage is always sized for 40 bytes; the argument is not used.
    public SparseMap(int i) {
        int exponent = 4;
        int bytes;
        while (true) {
            bytes = 40;
            if (exponent >= 32) {
                break;
            }
            bytes = (1 << exponent) - 12;
            if (40 <= bytes) {
                break;
            }
            exponent++;
        }
        // The loop stops at exponent 6, where 64 - 12 = 52 is the first value of at least 40, so
        // storage starts at 52 / 4 = 13 slots.
        int capacity = bytes / 4;
        this.keys = new int[capacity];
        this.values = new Object[capacity];
    }

    public final void append(int key, String value) {
        int count = this.size;
        // A key not above the last one would break the sort order, so it goes through put, which
        // also replaces an equal key.
        if (count != 0 && key <= this.keys[count - 1]) {
            put(key, value);
            return;
        }
        if (count >= this.keys.length) {
            // Growth counts 4 bytes per slot and rounds up to the next 2^e - 12: with 13 slots
            // full, 14 * 4 = 56 rounds to 116, giving 29 slots.
            int capacity = count + 1;
            capacity *= 4;
            for (int exponent = 4; exponent < 32; exponent++) {
                if (capacity <= (1 << exponent) - 12) {
                    capacity = (1 << exponent) - 12;
                    break;
                }
            }
            capacity /= 4;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        this.keys[count] = key;
        this.values[count] = value;
        this.size = count + 1;
    }

    @Override
    public final SparseMap clone() {
        // Object.clone declares a checked exception, so any failure is rethrown unchecked through
        // sneakyThrow. The arrays are cloned so that writes to the copy do not reach this map's
        // storage.
        try {
            SparseMap sparsemap = (SparseMap) super.clone();
            sparsemap.keys = (int[]) this.keys.clone();
            sparsemap.values = (Object[]) this.values.clone();
            return sparsemap;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Returns null both for a missing key and for a slot holding the sentinel, so callers cannot
     * tell these apart.
     */
    public final Object get(int key) {
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index < 0) {
            return null;
        }
        Object[] objArr = this.values;
        if (objArr[index] == ListUtils.m) {
            return null;
        }
        return objArr[index];
    }

    public final void put(int key, Object obj) {
        int capacity;
        int[] iArr;
        Object[] objArr;
        int index = Arrays.binarySearch(this.keys, 0, this.size, key);
        if (index >= 0) {
            this.values[index] = obj;
            return;
        }
        // A negative result means the key is missing, and ~index recovers the insertion point.
        index = ~index;
        // A sentinel slot exactly at the insertion point can take the key without shifting,
        // because the order stays sorted.
        if (index < this.size) {
            Object[] objArr2 = this.values;
            if (objArr2[index] == ListUtils.m) {
                this.keys[index] = key;
                objArr2[index] = obj;
                return;
            }
        }
        if (this.size >= this.keys.length) {
            capacity = this.size + 1;
            capacity *= 4;
            for (int exponent = 4; exponent < 32; exponent++) {
                if (capacity <= (1 << exponent) - 12) {
                    capacity = (1 << exponent) - 12;
                    break;
                }
            }
            capacity /= 4;
            this.keys = Arrays.copyOf(this.keys, capacity);
            this.values = Arrays.copyOf(this.values, capacity);
        }
        // Entries from index onward move one place right through System.arraycopy, so the new key can
        // sit at index and keep the order.
        if (this.size - index != 0) {
            int shifted = index + 1;
            iArr = this.keys;
            System.arraycopy(iArr, index, iArr, shifted, this.size - index);
            objArr = this.values;
            System.arraycopy(objArr, index, objArr, shifted, this.size - index);
        }
        this.keys[index] = key;
        this.values[index] = obj;
        this.size++;
    }

    public final Object valueAt(int index) {
        Object[] objArr;
        objArr = this.values;
        if (index >= objArr.length) {
            throw new ArrayIndexOutOfBoundsException();
        } else {
            return objArr[index];
        }
    }

    @Override
    public final String toString() {
        int count = this.size;
        if (count <= 0) {
            return "{}";
        }
        // 28 characters per entry is only the builder's starting capacity; it grows as needed.
        StringBuilder stringBuilder = new StringBuilder(count * 28);
        stringBuilder.append('{');
        count = this.size;
        for (int i = 0; i < count; i++) {
            if (i > 0) {
                stringBuilder.append(", ");
            }
            stringBuilder.append(this.keys[i]);
            stringBuilder.append('=');
            Object valueAt = valueAt(i);
            // A map stored as its own value prints as a marker, which avoids endless recursion.
            if (valueAt != this) {
                stringBuilder.append(valueAt);
            } else {
                stringBuilder.append("(this Map)");
            }
        }
        stringBuilder.append('}');
        return stringBuilder.toString();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
