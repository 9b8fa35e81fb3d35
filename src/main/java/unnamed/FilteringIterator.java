/*
 * Lazily filters an iterator in one of two modes. Mode 0 keeps the elements accepted by a w43
 * predicate, and mode 1 walks b04.n and keeps the elements contained in b04.o. hasNext computes
 * and caches the next accepted element, and next hands it out and marks the cache stale, so
 * repeated hasNext calls do not advance the source.
 */
package unnamed;

import java.util.Iterator;

public final class FilteringIterator extends zl4 {
   public Object nextElement;
   // 1: element ready, 2: needs computing, 3: exhausted, 4: computing
   public int state = 2;
   public int mode;
   public Object source;
   public Iterator iterator;

   public FilteringIterator(b04 view) {
      this();
      this.mode = 1;
      this.source = view;
      this.iterator = view.n.iterator();
   }

   @Override
   public final boolean hasNext() {
      // State 4 is set only during a lookahead, so this check is passed false when hasNext is
      // reentered from apply or contains.
      br2.A(this.state != 4);
      // Ordinal 0 from ev0.N returns true at once with the cached element, and ordinal 2 returns
      // false. Any other ordinal runs a fresh lookahead.
      int ordinal = ev0.N(this.state);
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
                  } while (!((w43)source).apply(element));

                  found = element;
                  break;
               default:
                  do {
                     if (!iterator.hasNext()) {
                        this.state = 3;
                        break compute;
                     }

                     element = iterator.next();
                  } while (!((b04)source).o.contains(element));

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

      wk0.i();
      return null;
   }

   public FilteringIterator(Iterator iterator, w43 predicate) {
      this();
      this.mode = 0;
      this.iterator = iterator;
      this.source = predicate;
   }

   public FilteringIterator() {
   }
}
