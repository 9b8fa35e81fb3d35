/*
 * Lazily filters an iterator in one of two modes. Mode 0 keeps the elements accepted by a
 * predicate, and mode 1 walks view.n and keeps the elements contained in view.o. hasNext computes
 * and caches the next accepted element, and next hands it out and marks the cache stale, so
 * repeated hasNext calls do not advance the source.
 */
package unnamed;

import com.google.common.base.Preconditions;
import com.google.common.base.Predicate;
import com.google.common.collect.UnmodifiableIterator;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator extends UnmodifiableIterator {
   public Object nextElement;
   // 1: element ready, 2: needs computing, 3: exhausted, 4: computing
   public int state = 2;
   public int mode;
   public Object source;
   public Iterator iterator;

   public FilteringIterator(SetIntersectionView view) {
      this();
      this.mode = 1;
      this.source = view;
      this.iterator = view.n.iterator();
   }

   @Override
   public final boolean hasNext() {
      // State 4 is set only during a lookahead, so this check is passed false when hasNext is
      // reentered from apply or contains.
      Preconditions.checkState(this.state != 4);
      // Ordinal 0 (state 1) returns true at once with the cached element, and ordinal 2 returns
      // false. Any other ordinal runs a fresh lookahead.
      int ordinal = this.state - 1;
      if (ordinal != 0) {
         if (ordinal != 2) {
            this.state = 4;
            Object found = null;
            Object source = this.source;
            Iterator iterator = this.iterator;
            Object element;
            compute:
            switch (this.mode) {
               case 0:
                  do {
                     if (!iterator.hasNext()) {
                        this.state = 3;
                        break compute;
                     }

                     element = iterator.next();
                  } while (!((Predicate)source).apply(element));

                  found = element;
                  break;
               default:
                  do {
                     if (!iterator.hasNext()) {
                        this.state = 3;
                        break compute;
                     }

                     element = iterator.next();
                  } while (!((SetIntersectionView)source).o.contains(element));

                  found = element;
                  break;
            }

            this.nextElement = found;
            if (this.state != 3) {
               this.state = 1;
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public final Object next() {
      if (hasNext()) {
         // Resetting to state 2 and clearing nextElement makes the next hasNext fetch a new
         // element and drops the reference to the returned one.
         this.state = 2;
         Object element = this.nextElement;
         this.nextElement = null;
         return element;
      }

      throw new NoSuchElementException();
   }

   public FilteringIterator(Iterator iterator, Predicate predicate) {
      this();
      this.mode = 0;
      this.iterator = iterator;
      this.source = predicate;
   }

   public FilteringIterator() {
   }
}
