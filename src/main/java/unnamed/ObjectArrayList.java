/*
 * Exposes an Object array as a fixed list, passing its length to the base class and reading
 * elements straight from the array.
 */
package unnamed;

public final class ObjectArrayList extends IndexedListIterator {
   /**
    * A shared zero-length instance.
    */
   public static final ObjectArrayList EMPTY = new ObjectArrayList(new Object[0]);
   public final Object[] items;

   public ObjectArrayList(Object[] items) {
      super(items.length, 0);
      this.items = items;
   }

   @Override
   public final Object get(int index) {
      // An index outside 0 to length − 1 throws ArrayIndexOutOfBoundsException.
      return this.items[index];
   }
}
