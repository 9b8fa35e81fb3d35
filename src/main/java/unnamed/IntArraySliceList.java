/*
 * A List view over values from start (inclusive) to end (exclusive) that shares the array instead
 * of copying it. Reads and set go straight to the array, so writes through the list and direct
 * array writes are seen by both. subList makes another view on the same array with shifted bounds.
 * Lookups use absolute array positions and convert them back to list positions.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * A view of an int array subrange which implements the full {@code java.util.List} interface.
 */
public final class IntArraySliceList extends AbstractList implements RandomAccess, Serializable {
  public final int[] values;
  public final int start;
  public final int end;

  /**
   * No bounds are checked here. isEmpty and toString assume start < end, and subList keeps that
   * true by returning Collections.emptyList for an empty range.
   */
  public IntArraySliceList(int[] values, int start, int end) {
    this.values = values;
    this.start = start;
    this.end = end;
  }

  @Override
  public final boolean contains(Object target) {
    return (target instanceof Integer)
        && (Composer2.indexOf(values, (Integer) target, start, end) != -1);
  }

  @Override
  public final boolean equals(Object object) {
    if (object == this) {
      return true;
    }
    if (object instanceof IntArraySliceList) {
      IntArraySliceList unboxed = (IntArraySliceList) object;
      int size = size();
      if (unboxed.size() != size) {
        return false;
      }
      for (int i = 0; i < size; ++i) {
        // Compares element by element with each side's own offset. For example, {1,2,3} from 1 to
        // 3 equals {2,3} from 0 to 2.
        if (values[start + i] != unboxed.values[unboxed.start + i]) {
          return false;
        }
      }
      return true;
    } else {
      // Any other List is compared by AbstractList.equals, which iterates both sides.
      return super.equals(object);
    }
  }

  @Override
  public final Object get(int index) {
    br2.u(index, size());
    return values[start + index];
  }

  @Override
  public final int hashCode() {
    int result = 1;
    for (int i = start; i < end; i++) {
      // Matches List.hashCode for boxed ints. For example, [1,2] gives 31*(31*1+1)+2 = 994, the
      // same as an ArrayList of 1 and 2.
      result = (31 * result) + values[i];
    }
    return result;
  }

  @Override
  public final int indexOf(Object target) {
    if (target instanceof Integer) {
      int i = Composer2.indexOf(values, (Integer) target, start, end);
      if (i >= 0) {
        // Converts the array position to a list position: a match at array index 5 with start 2
        // returns 3.
        return i - start;
      }
    }
    return -1;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final int lastIndexOf(Object target) {
    if (target instanceof Integer) {
      int unboxed = (Integer) target;
      // Scans backward from end-1, so the first match found is the last occurrence.
      for (int i = end - 1; i >= start; i--) {
        if (values[i] == unboxed) {
          return i - start;
        }
      }
    }
    return -1;
  }

  @Override
  public final Object set(int index, Object element) {
    Integer replacement = (Integer) element;
    br2.u(index, size());
    int oldValue = values[start + index];
    // Writes into the shared array. A null element fails on unboxing before anything is stored.
    values[start + index] = replacement;
    return oldValue;
  }

  @Override
  public final int size() {
    return end - start;
  }

  @Override
  public final List subList(int start, int end) {
    br2.y(start, end, size());
    if (start == end) {
      return Collections.emptyList();
    }
    // The new bounds are offset by this.start, so nested sublists still point at the right cells
    // of the original array.
    return new IntArraySliceList(values, this.start + start, this.start + end);
  }

  @Override
  public final String toString() {
    StringBuilder sb = new StringBuilder(5 * size());
    sb.append('[');
    sb.append(values[start]);
    for (int i = start + 1; i < end; ++i) {
      sb.append(", ");
      sb.append(values[i]);
    }
    sb.append(']');
    return sb.toString();
  }
}
