/*
 * Marks the first item of a list so that focus cannot move to a previous item, and the last item
 * so that focus cannot move to a next item.
 */
package unnamed;

import kotlin.Unit;

public final class FirstLastItemEffect implements ComposableFunction {
   public final int index;
   public final int count;

   public FirstLastItemEffect(int index, int count) {
      this.index = index;
      this.count = count;
   }

   @Override
   public final Object invoke(Object arg) {
      FocusNeighbors neighbors = (FocusNeighbors) arg;
      int index = this.index;
      if (index == 0) {
         neighbors.setPrevious(Callback3.BLOCKED);
      }

      // With a count of 1, both neighbors of the single item are blocked. With a count of 0, no
      // index matches this test.
      if (index == this.count - 1) {
         neighbors.setNext(Callback3.BLOCKED);
      }

      return Unit.INSTANCE;
   }
}
