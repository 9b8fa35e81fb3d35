/*
 * A step that ends a tracked scope. When the scope map holds a record for the update read from
 * object slot 0, it restores the last saved layer list as current and removes the record. DEFAULT
 * is built with counts of 0 ints, 1 object and 1 group.
 */
package unnamed;

import java.util.ArrayList;

public final class RemoveChildHandler extends BaseModifier {
   public static final RemoveChildHandler DEFAULT = new RemoveChildHandler(0, 1, 1);

   @Override
   public final void execute(StepContext context, StepSink sink, StepRequest request, StepState state, StepOptions options) {
      ScopeUpdate update = (ScopeUpdate)context.objectAt(0);
      ScopeTable scopes = state.scopeMap;
      if (scopes != null && (ScopeRecord)scopes.get(update) != null) {
         ArrayList saved = state.savedLists;
         if (saved != null) {
            // Pops from the end, so saved lists unwind in reverse order; a null popped entry
            // leaves the current list unchanged.
            LayerList list = (LayerList)saved.remove(saved.size() - 1);
            if (list != null) {
               state.currentList = list;
            }
         }
         scopes.remove(update);
      }
   }

   public RemoveChildHandler(int intCount, int objectCount, int groupCount) {
      super(intCount, objectCount, groupCount);
   }
}
