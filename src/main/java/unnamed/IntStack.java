/*
 * Keeps a growable stack of ints in a plain array. push, pushTriple and pushQuad append one, three
 * or four values and double the array when they would reach its end. sort orders a stretch of
 * three-int records in place by first then second value, and uses swap to move whole records.
 */
package unnamed;

import java.util.Arrays;

public final class IntStack {
    /**
     * top is both the count of used slots and the index of the next free slot.
     */
    public int top;
    public int[] data;

    public IntStack() {
        this.data = new int[10];
    }

    public IntStack(int initialCapacity) {
        this.data = new int[initialCapacity];
    }

    /**
     * Returns defaultValue without reading the array when the stack is empty.
     */
    public int peek(int defaultValue) {
        int topIndex = top - 1;
        return topIndex >= 0 ? data[topIndex] : defaultValue;
    }

    /**
     * Requires a non-empty stack; top is decremented before the read.
     */
    public int pop() {
        return data[--top];
    }

    public void push(int value) {
        int[] array = data;
        if (top >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            data = array;
        }
        array[top++] = value;
    }

    /**
     * Stores windowNum and cliIdx already offset by groupDepth, then groupDepth itself; for 5, 2,
     * 3 it appends 8, 5, 3.
     */
    public void pushTriple(int windowNum, int cliIdx, int groupDepth) {
        int localTop = top;
        int[] array = data;
        if (localTop + 3 >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            data = array;
        }
        array[localTop] = windowNum + groupDepth;
        array[localTop + 1] = cliIdx + groupDepth;
        array[localTop + 2] = groupDepth;
        top += 3;
    }

    public void pushQuad(int windowNum, int rangeStart, int cliIdx, int groupDepth) {
        int localTop = top;
        int[] array = data;
        if (localTop + 4 >= array.length) {
            array = Arrays.copyOf(array, array.length * 2);
            data = array;
        }
        array[localTop] = windowNum;
        array[localTop + 1] = rangeStart;
        array[localTop + 2] = cliIdx;
        array[localTop + 3] = groupDepth;
        top += 4;
    }

    /**
     * Quicksort over three-int records, where left and right are record start indices and the
     * record at right is the pivot. Records with a smaller first value, or an equal first and a
     * not-larger second value, move to its left. For example, (7,0) (3,1) (5,0) at 0, 3, 6 become
     * (3,1) (5,0) (7,0).
     */
    public void sort(int left, int right) {
        if (left < right) {
            int pivotIdx = left - 3;
            for (int i = left; i < right; i += 3) {
                int tryWindow = data[i];
                int tryRangeStart = data[right];
                if (tryWindow < tryRangeStart || (tryWindow == tryRangeStart && data[i + 1] <= data[right + 1])) {
                    pivotIdx += 3;
                    swap(pivotIdx, i);
                }
            }
            swap(pivotIdx + 3, right);
            sort(left, pivotIdx);
            sort(pivotIdx + 6, right);
        }
    }

    /**
     * Exchanges three consecutive ints starting at each index, which moves one whole record.
     */
    public void swap(int left, int right) {
        int[] array = data;
        int t = array[left];
        array[left] = array[right];
        array[right] = t;
        t = array[left + 1];
        array[left + 1] = array[right + 1];
        array[right + 1] = t;
        t = array[left + 2];
        array[left + 2] = array[right + 2];
        array[right + 2] = t;
    }
}
