/*
 * Mutable holder of an index and a value, tied to a fixed ScopeUpdate.
 */
package unnamed;

public final class SlotState {
   public final ScopeUpdate slotScope;
   public int index;
   public Object value;

   public SlotState(ScopeUpdate slotScope, int index, Object value) {
      this.slotScope = slotScope;
      this.index = index;
      this.value = value;
   }
}
