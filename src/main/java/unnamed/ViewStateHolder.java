/*
 * Per-id container with a version and five SparseArrays created empty. selector and callback stay
 * null until they are assigned.
 */
package unnamed;

import android.util.SparseArray;

public final class ViewStateHolder {
   public final int id;
   public final int version;
   public final SparseArray bindings;
   public final SparseArray listeners;
   public final SparseArray views;
   public final SparseArray tags;
   public final SparseArray attributes;
   public nm2 selector;
   public ViewStateCallback callback;
   public ViewStateHolder(int id, int version) {
      this.id = id;
      this.version = version;
      this.bindings = new SparseArray();
      this.listeners = new SparseArray();
      this.views = new SparseArray();
      this.tags = new SparseArray();
      this.attributes = new SparseArray();
   }
}
