/*
 * A base iterator over the first size entries of a shared Object array. reset repoints it to a new
 * array, size and start index, and remove is always refused.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public abstract class ReadOnlyArrayIterator implements Iterator, KMappedMarker {
  public int size;
  
  public int end;
  
  public Object[] buffer = new Object[0];
  
  @Override
  public final boolean hasNext() {
    return (this.end < this.size);
  }
  
  @Override
  public final void remove() {
    throw new UnsupportedOperationException("Operation is not supported for read-only collection");
  }
  
  public final void reset(Object[] buffer, int size, int index) {
    this.buffer = buffer;
    this.size = size;
    this.end = index;
  }
}
