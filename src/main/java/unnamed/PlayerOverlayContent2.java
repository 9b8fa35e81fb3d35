/*
 * Composable content that provides content insets and a TRUE default-spec value to a nested
 * content lambda. That lambda carries the overlay's styling, states and callbacks. invoke receives
 * the constraints scope, the composer and change flags, and records whether the scope changed. It
 * then either composes the nested content or tells the composer to skip the rest.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import tv.prism.MainActivity;

public final class PlayerOverlayContent2 implements Lambda3 {
   public final ButtonStyle buttonStyle;
   public final PrismColors colors;
   public final ReadOnlyState animState;
   public final String playlistName;
   public final EditableState nameState;
   public final Callback3 onCancel;
   public final EditableState densityState;
   public final EditableState typographyState;
   public final MainActivity activity;
   public final String editedName;
   public final Action onSave;
   public final EditableState dialogState;
   public final CoroutineScope scope;
   public final Callback3 onDismiss;
   public final Action extraAction;

   public PlayerOverlayContent2(ButtonStyle buttonStyle, PrismColors colors, AnimatedValueState animState, String playlistName, EditableState nameState, Callback3 onCancel, EditableState densityState, EditableState typographyState, MainActivity activity, String editedName, Action onSave, EditableState dialogState, CoroutineScope scope, Callback3 onDismiss, Action extraAction) {
      this.buttonStyle = buttonStyle;
      this.colors = colors;
      this.animState = animState;
      this.playlistName = playlistName;
      this.nameState = nameState;
      this.onCancel = onCancel;
      this.densityState = densityState;
      this.typographyState = typographyState;
      this.activity = activity;
      this.editedName = editedName;
      this.onSave = onSave;
      this.dialogState = dialogState;
      this.scope = scope;
      this.onDismiss = onDismiss;
      this.extraAction = extraAction;
   }

   @Override
   public final Object invoke(Object scopeArg, Object composerArg, Object flagsArg) {
      ConstraintsScope constraintsScope = (ConstraintsScope)scopeArg;
      Composer composer = (Composer)composerArg;
      int flags = ((Integer)flagsArg).intValue();
      constraintsScope.getClass();
      // When bits 6 carry no change information, the composer is asked about the scope: 4 marks it
      // changed and 2 unchanged. For example, flags 0 with an unchanged scope become 2.
      if((flags & 6) == 0) {
         int changed;
         if(composer.hasChanged(constraintsScope)) {
            changed = 4;
         } else {
            changed = 2;
         }

         flags |= changed;
      }

      // The second argument is false only when flags & 19 equals 18, as with flags 18. With flags
      // 2, 2 & 19 is 2, so it is true.
      if(composer.shouldRun(flags & 1, (flags & 19) != 18)) {
         ContentInsets insets = ComposeUtils2.rememberEdgeDistances(0.0F, composer, 6);
         // The nested lambda is remembered under a fixed key and receives every field plus the
         // scope, so all state reaches the inner content only through this call.
         ComposeUtils.provideAll(new ProvidedEntry[]{InsetLocals.insets.provides(insets), ComposeUtils2.sharedLocal.provides(Boolean.TRUE)}, LambdaFactory.remember(-464558120, new ComposeLambda3(constraintsScope, this.buttonStyle, this.colors, this.animState, this.playlistName, this.nameState, this.onCancel, this.densityState, this.typographyState, this.activity, this.editedName, this.onSave, this.dialogState, this.scope, this.onDismiss, this.extraAction), composer), composer, 56);
      } else {
         composer.skipRemaining();
      }

      return NoValue.INSTANCE;
   }
}
