/*
 * ne1 with a fixed active flag and no list. d always returns null.
 */
package unnamed;

public final class EmptyState implements ne1 {
   public final boolean active;

   public EmptyState(boolean active) {
      this.active = active;
   }

   @Override
   public final boolean b() {
      return this.active;
   }

   @Override
   public final al2 d() {
      return null;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Empty{");
      String state;
      // The printed form is "Empty{Active}" when active, and "Empty{New}" otherwise.
      if (this.active) {
         state = "Active";
      } else {
         state = "New";
      }

      builder.append(state);
      builder.append('}');
      return builder.toString();
   }
}
