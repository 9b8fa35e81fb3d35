/*
 * Keeps a visibility flag in a StateHolder, and keeps a size pair that it resolves lazily on the
 * first getStyleSize call.
 */
package unnamed;

public final class LazyTextStyleHolder implements Gate, WindowInfoState {
   public final StateHolder visibleState = new StateHolder(Boolean.FALSE);
   public StateHolder styleState;
   public Action styleProvider;

   public final boolean isVisible() {
      return (Boolean)this.visibleState.getValue();
   }

   public final long getStyleSize() {
      if (this.styleState == null) {
         Action provider = this.styleProvider;
         LongPair size;
         if (provider != null) {
            size = (LongPair)provider.invoke();
            // The provider runs at most once and is then cleared. A null provider or a null result
            // stores LongPair.ZERO, so later reads always find styleState set.
            if (size == null) {
               size = LongPair.ZERO;
            }
         } else {
            size = LongPair.ZERO;
         }

         this.styleState = new StateHolder(size);
         this.styleProvider = null;
      }

      StateHolder state = this.styleState;
      state.getClass();
      return ((LongPair)state.getValue()).first;
   }

   /** Whether the window has the input focus (the pairing panel's name for the visibility flag). */
   @Override
   public boolean isWindowFocused() {
      return isVisible();
   }
}
