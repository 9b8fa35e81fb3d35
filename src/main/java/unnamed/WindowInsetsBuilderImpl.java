/*
 * Collects inset values on a platform WindowInsets.Builder and turns them into a
 * WindowInsetsHolder. Each setter converts an InsetsValue to platform insets and writes it
 * straight to the builder. build applies any pending inset types, builds the platform insets,
 * wraps them and attaches the overridden insets.
 */
package unnamed;

import android.view.WindowInsets;

public class WindowInsetsBuilderImpl extends WindowInsetsBuilderBase {
   public final WindowInsets.Builder builder;

   public WindowInsetsBuilderImpl() {
      this.builder = InsetsBuilderHelper.create();
   }

   public WindowInsetsBuilderImpl(WindowInsetsHolder holder) {
      super(holder);
      // Starts from the holder's current platform insets when it has any, so values that are never
      // set carry over; a null result falls back to an empty builder.
      WindowInsets insets = holder.toWindowInsets();
      WindowInsets.Builder builder;
      if (insets != null) {
         builder = InsetsBuilderHelper.fromInsets(insets);
      } else {
         builder = InsetsBuilderHelper.create();
      }

      this.builder = builder;
   }

   @Override
   public WindowInsetsHolder build() {
      // This must run before builder.build() so that the values it applies are included.
      this.applyInsetTypes();
      WindowInsetsHolder holder = WindowInsetsHolder.wrap(this.builder.build(), null);
      InsetsValue[] overriddenInsets = this.overriddenInsets;
      holder.impl.setOverriddenInsets(overriddenInsets);
      return holder;
   }

   @Override
   public void setMandatorySystemGestureInsets(InsetsValue insets) {
      InsetsBuilderHelper29.setMandatorySystemGestureInsets(this.builder, insets.toPlatformInsets());
   }

   @Override
   public void setStableInsets(InsetsValue insets) {
      InsetsBuilderHelper.setStableInsets(this.builder, insets.toPlatformInsets());
   }

   @Override
   public void setSystemGestureInsets(InsetsValue insets) {
      InsetsBuilderHelper.setSystemGestureInsets(this.builder, insets.toPlatformInsets());
   }

   @Override
   public void setSystemWindowInsets(InsetsValue insets) {
      InsetsBuilderHelper.setSystemWindowInsets(this.builder, insets.toPlatformInsets());
   }

   @Override
   public void setTappableElementInsets(InsetsValue insets) {
      InsetsBuilderHelper29.setTappableElementInsets(this.builder, insets.toPlatformInsets());
   }
}
