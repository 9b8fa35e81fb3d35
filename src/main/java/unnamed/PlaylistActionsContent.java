/*
 * Composes the action buttons for a playlist panel. Kind 0 lays out a wrapping flow with spacings
 * of 10 and 8 and fills it with a kind 1 instance of this same class. The default kind emits "play
 * all" and "shuffle" only when the library has songs, then always emits "back". The action objects
 * for the buttons are kept in composer slots, so recomposition reuses them until the activity
 * changes.
 */
package unnamed;

import tv.prism.MainActivity;

public final class PlaylistActionsContent implements Action2 {
   public final MainActivity target;
   public final LibraryState state;
   public final Modifier buttonModifier;
   public final Action onBack;
   public final int kind;

   public PlaylistActionsContent(MainActivity activity, LibraryState state, Modifier buttonModifier, Action onBack, int kind) {
      super();
      this.kind = kind;
      this.target = activity;
      this.state = state;
      this.buttonModifier = buttonModifier;
      this.onBack = onBack;
   }

   @Override
   public final Object invoke(Object scope, Object composer, Object flags) {
      UnitResult result = UnitResult.INSTANCE;
      switch (this.kind) {
         case 0: {
            ColumnArea column = (ColumnArea) scope;
            Composer ui = (Composer) composer;
            int changed = (Integer) flags;
            column.getClass();
            if (ui.shouldCompose(changed & 1, (changed & 17) != 16)) {
               // The child lambda is remembered under a fixed key and carries the same activity,
               // state, modifier and back action, so both levels act on the same targets.
               Animator.flowLayout(null, new SpacedAlignedArrangement(10.0F, Alignment.START), new SpacedAlignedArrangement(8.0F, Alignment.START), null, 0, 0, CommonUtil.rememberLambda(-355671814, new PlaylistActionsContent(this.target, this.state, this.buttonModifier, this.onBack, 1), ui), ui, 1573296, 57);
            } else {
               ui.skipGroup();
            }
            break;
         }
         default: {
            RowArea row = (RowArea) scope;
            Composer ui = (Composer) composer;
            int changed = (Integer) flags;
            row.getClass();
            if (ui.shouldCompose(changed & 1, (changed & 17) != 16)) {
               MainActivity activity = this.target;
               // Song emptiness is read at composition time from the activity's library model.
               boolean empty = activity.getLibraryModel().getSongs().isEmpty();
               Modifier modifier = this.buttonModifier;
               if (!empty) {
                  // Both branches open a group with distinct keys so that the single endGroup
                  // below always closes the one that was opened.
                  ui.startGroup(-134605305);
                  boolean activityChanged = ui.changed(activity);
                  Object playAll = ui.nextSlot();
                  EmptyMarker emptySlot = EmptyMarker.marker;
                  // A new action is built only when the activity changed or the slot is still
                  // empty; otherwise the cached one is reused.
                  if (activityChanged || playAll == emptySlot) {
                     playAll = new MainActivityAction(activity, 0);
                     ui.updateSlot(playAll);
                  }

                  // Only the play-all button gets the focus target from state.playFocus, and it is
                  // the only button created with the true flag.
                  AuraUi.button("播放全部", (Action) playAll, ComposeUtils2.withAction(Modifier.INSTANCE, this.state.playFocus).then(modifier), true, false, null, "play", null, null, 0.0F, false, false, ui, 12585990, 0, 8048);
                  boolean activityChangedAgain = ui.changed(activity);
                  Object shuffle = ui.nextSlot();
                  if (activityChangedAgain || shuffle == emptySlot) {
                     // Kind 3 selects shuffle on the activity, while kind 0 above selects play
                     // all.
                     shuffle = new MainActivityAction(activity, 3);
                     ui.updateSlot(shuffle);
                  }

                  AuraUi.button("随机播放", (Action) shuffle, modifier, false, false, null, "shuffle", null, null, 0.0F, false, false, ui, 12582918, 0, 8056);
               } else {
                  ui.startGroup(-162166072);
               }

               ui.endGroup(false);
               // The back button is outside the group, so it shows even for an empty library.
               AuraUi.button("返回", this.onBack, modifier, false, false, null, "back", null, null, 0.0F, false, false, ui, 12582918, 0, 8056);
            } else {
               ui.skipGroup();
            }
         }
      }

      return result;
   }
}
