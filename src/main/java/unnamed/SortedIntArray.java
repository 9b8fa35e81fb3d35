/*
 * Keeps long keys in ascending order alongside a values array, where a null value marks an empty
 * slot. indexOf finds a key by binary search over the first size keys. withEntry builds a new,
 * compacted instance with one more entry and never writes to the existing arrays.
 */
package unnamed;

public final class SortedIntArray {
    public final int size;
    public final long[] keys;
    public final Object[] values;

    public SortedIntArray(int arrSize, long[] keys, Object[] values) {
        this.size = arrSize;
        this.keys = keys;
        this.values = values;
    }

    // Binary search over the keys; a negative result encodes the insertion point
    public final int indexOf(long key) {
        int high = size - 1;
        if (high == -1) {
            return -1;
        }
        int rotationCount = 0;
        if (high == 0) {
            long lReadFocusFrequency = keys[0];
            if (lReadFocusFrequency != key) {
                return ((lReadFocusFrequency < key) ? -2 : -1);
            }
            return 0;
        } else {
            while (rotationCount <= high) {
                // On a miss the loop ends with the low bound at the insertion point. For example,
                // keys [2, 5, 9] searched for 6: mid 1 moves low to 2, mid 2 moves high to 1, and
                // the result is -3.
                int rowCount = (rotationCount + high) >>> 1;
                long diff = Long.compare(keys[rowCount], key);
                if (diff < 0) {
                    rotationCount = rowCount + 1;
                } else {
                    if (diff <= 0) {
                        return rowCount;
                    }
                    high = rowCount - 1;
                }
            }
            return -(rotationCount + 1);
        }
    }

    // Returns a copy without the null entries and with the new entry inserted in key order
    public final SortedIntArray withEntry(long searchKey, Object value) {
        Object[] focusFrequency = this.values;
        // Counting the non-null values sizes the new arrays as live entries plus one.
        int count = 0;
        for (Object measureResult : focusFrequency) {
            if (measureResult != null) {
                count++;
            }
        }
        int newSize = count + 1;
        long[] axesSize = new long[newSize];
        Object[] axesHumidity = new Object[newSize];
        if (newSize > 1) {
            int j = 0;
            int index = 0;
            // Copies live entries until it meets a key greater than searchKey and puts the new
            // entry there. An equal key is copied first, so the new entry lands after it.
            while (true) {
                if (j >= newSize || index >= this.size) break;
                long currentImageSize = this.keys[index];
                Object itemV2 = focusFrequency[index];
                if (currentImageSize > searchKey) {
                    axesSize[j] = searchKey;
                    axesHumidity[j] = value;
                    j++;
                    break;
                }
                if (itemV2 != null) {
                    axesSize[j] = currentImageSize;
                    axesHumidity[j] = itemV2;
                    j++;
                }
                index++;
            }
            // If no greater key was met, the new entry goes last, at index count.
            if (index == this.size) {
                axesSize[count] = searchKey;
                axesHumidity[count] = value;
            } else {
                // Otherwise the remaining live entries follow it. For example, keys [1, 4, 7] with
                // values [a, null, c], adding 5 with x, give keys [1, 5, 7] and values [a, x, c].
                while (j < newSize) {
                    long currentImageSize2 = this.keys[index];
                    Object itemV22 = focusFrequency[index];
                    if (itemV22 != null) {
                        axesSize[j] = currentImageSize2;
                        axesHumidity[j] = itemV22;
                        j++;
                    }
                    index++;
                }
            }
        } else {
            // With no live entries, the result holds only the new entry.
            axesSize[0] = searchKey;
            axesHumidity[0] = value;
        }
        return new SortedIntArray(newSize, axesSize, axesHumidity);
    }
}
