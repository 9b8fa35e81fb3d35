/*
 * Wraps a platform Drawable.ConstantState so that every newDrawable variant returns a
 * CompatVectorDrawable holding the delegate's new VectorDrawable. Theme and configuration queries
 * pass straight through to the delegate.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantState extends Drawable.ConstantState {
   public final Drawable.ConstantState delegate;

   public VectorConstantState(Drawable.ConstantState delegate) {
      this.delegate = delegate;
   }

   @Override
   public final boolean canApplyTheme() {
      return this.delegate.canApplyTheme();
   }

   @Override
   public int getChangingConfigurations() {
      return this.delegate.getChangingConfigurations();
   }

   @Override
   public final Drawable newDrawable() {
      DrawableCompatBase drawable = new CompatVectorDrawable();
      // The cast expects the delegate to produce a VectorDrawable; any other drawable type throws
      // ClassCastException.
      drawable.wrapped = (VectorDrawable)this.delegate.newDrawable();
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources) {
      DrawableCompatBase drawable = new CompatVectorDrawable();
      drawable.wrapped = (VectorDrawable)this.delegate.newDrawable(resources);
      return drawable;
   }

   @Override
   public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
      DrawableCompatBase drawable = new CompatVectorDrawable();
      drawable.wrapped = (VectorDrawable)this.delegate.newDrawable(resources, theme);
      return drawable;
   }
}
