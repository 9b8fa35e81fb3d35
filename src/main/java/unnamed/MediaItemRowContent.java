/*
 * Composes one row of a song list. Given an item key and a position, it takes the song at that
 * position from items, resolves its icon and passes the song and icon to actions. It then builds
 * cached click, long-press, key and selection handlers and hands everything to
 * AacUiUtil.drawTrackItem. The constructor values are captured once and read on every composition.
 * Per-row callbacks live in the composer's remembered slots and are rebuilt only when their inputs
 * change. The first row differs: it uses iconProvider's action and a key-handling modifier, while
 * later rows look their icon up by song key and get a focus modifier.
 */
package unnamed;

import kotlin.Unit;
import java.util.List;
import java.util.Set;

public final class MediaItemRowContent implements ItemContent {
   /**
    * Indexed directly by the position argument, so every position passed to invoke must be a valid
    * index.
    */
   public final List items;
   public final Callback3 iconProvider;
   public final ValueCallback iconLookup;
   public final SuspendFunction actions;
   public final boolean selectable;
   public final ValueCallback onLongPress;
   public final ValueCallback onClick;
   public final Callback3 trailingIcon;
   public final Callback3 leadingIcon;
   public final Callback3 badgeProvider;
   public final ValueCallback onSelectionChange;
   public final String highlightKey;
   /**
    * Matched against song.pluginId, whereas highlightKey, pinnedKeys and favoriteKeys are matched
    * against song.getKey().
    */
   public final Set enabledKeys;
   public final Set pinnedKeys;
   /**
    * Consulted only when selectable is true; otherwise favorite is passed on as null.
    */
   public final Set favoriteKeys;
   public final String subtitle;

   public MediaItemRowContent(List items, Callback3 iconProvider, ValueCallback iconLookup, SuspendFunction actions, boolean selectable, ValueCallback onLongPress, ValueCallback onClick, Callback3 trailingIcon, Callback3 leadingIcon, Callback3 badgeProvider, ValueCallback onSelectionChange, String highlightKey, Set enabledKeys, Set pinnedKeys, Set favoriteKeys, String subtitle) {
      super();
      this.items = items;
      this.iconProvider = iconProvider;
      this.iconLookup = iconLookup;
      this.actions = actions;
      this.selectable = selectable;
      this.onLongPress = onLongPress;
      this.onClick = onClick;
      this.trailingIcon = trailingIcon;
      this.leadingIcon = leadingIcon;
      this.badgeProvider = badgeProvider;
      this.onSelectionChange = onSelectionChange;
      this.highlightKey = highlightKey;
      this.enabledKeys = enabledKeys;
      this.pinnedKeys = pinnedKeys;
      this.favoriteKeys = favoriteKeys;
      this.subtitle = subtitle;
   }

   @Override
   public final Object invoke(Object keyArg, Object indexArg, Object composerArg, Object changedArg) {
      ItemScope itemKey = (ItemScope)keyArg;
      int position = ((Number)indexArg).intValue();
      Composer composer = (Composer)composerArg;
      int changed = ((Number)changedArg).intValue();
      // Flags telling which arguments changed since the last composition
      int dirty;
      // When neither bit of 6 is set in changed, the composer is asked whether the key changed: it
      // adds 4 if so and 2 if not, on top of changed. Otherwise the caller's bits are kept as they
      // are.
      if ((changed & 6) == 0) {
         dirty = (composer.changed(itemKey) ? 4 : 2) | changed;
      } else {
         dirty = changed;
      }

      // The position is handled the same way with the bits of 48: 32 when it changed, 16 when not.
      // Example: changed 0 and nothing changed gives dirty 2 | 16 = 18.
      if ((changed & 48) == 0) {
         dirty |= composer.changedInt(position) ? 32 : 16;
      }

      // The second argument is false only when dirty & 147 equals 146. With dirty 18 from the
      // example, 18 & 147 is 18, so it is true.
      if (composer.shouldCompose(dirty & 1, (dirty & 147) != 146)) {
         Song song = (Song)this.items.get(position);
         composer.startReplaceGroup(-1475234870);
         Callback3 iconProvider = this.iconProvider;
         Callback3 icon;
         // Row 0 takes the icon straight from iconProvider. Every other row asks iconLookup with
         // the song key.
         if (position == 0) {
            icon = iconProvider.action;
         } else {
            icon = (Callback3)this.iconLookup.invoke(song.getKey());
         }

         this.actions.invoke(song, icon);
         boolean selectable = this.selectable;
         EmptyMarker empty = EmptyMarker.marker;
         Action longPressAction;
         // When selectable, no long-press handler is built and null is passed on. Both branches
         // still open and close a group, so the group structure stays matched.
         if (selectable) {
            composer.startReplaceGroup(-1475100766);
            composer.end(false);
            longPressAction = null;
         } else {
            composer.startReplaceGroup(-1475090380);
            ValueCallback onLongPress = this.onLongPress;
            boolean longPressInvalid = composer.changed(onLongPress) | composer.changedInstance(song);
            Object longPressRemembered = composer.rememberedValue();
            // Rebuilt when onLongPress or the song instance changed, or when the slot still holds
            // the EMPTY sentinel on first composition.
            if (longPressInvalid || longPressRemembered == empty) {
               longPressRemembered = new SongCallback(onLongPress, song, 1);
               composer.updateRememberedValue(longPressRemembered);
            }

            longPressAction = (Action)longPressRemembered;
            composer.end(false);
         }

         ValueCallback onClick = this.onClick;
         boolean clickInvalid = composer.changed(onClick) | composer.changedInstance(song);
         // Remembered slots are read in call order, so reordering these blocks, or making one
         // conditional outside its own group, would hand them each other's stored values.
         Object clickRemembered = composer.rememberedValue();
         if (clickInvalid || clickRemembered == empty) {
            // Built from the same song as the long-press handler, but with 0 where that one uses
            // 1.
            clickRemembered = new SongCallback(onClick, song, 0);
            composer.updateRememberedValue(clickRemembered);
         }

         Action clickAction = (Action)clickRemembered;
         Modifier factory = Modifier.INSTANCE;
         Modifier modifier;
         if (position == 0) {
            composer.startReplaceGroup(-1433047794);
            Modifier baseModifier = ComposeUtils2.withAction(factory, iconProvider);
            Callback3 trailingIcon = this.trailingIcon;
            boolean trailingChanged = composer.changed(trailingIcon);
            Callback3 leadingIcon = this.leadingIcon;
            boolean leadingChanged = trailingChanged | composer.changed(leadingIcon);
            Callback3 badgeProvider = this.badgeProvider;
            boolean keyInvalid = leadingChanged | composer.changed(badgeProvider);
            Object keyRemembered = composer.rememberedValue();
            // The ORs above use the non-short-circuit |, so composer.changed runs for all three
            // handlers on every pass.
            if (keyInvalid || keyRemembered == empty) {
               keyRemembered = new KeyEventLambda(trailingIcon, leadingIcon, badgeProvider, 3);
               composer.updateRememberedValue(keyRemembered);
            }

            modifier = MusicSourceUi.applyClickHandler(baseModifier, (ValueFunction)keyRemembered);
            composer.end(false);
         } else {
            composer.startReplaceGroup(-1433035885);
            composer.end(false);
            // Later rows skip the remembered key handler and only attach focus handling tied to
            // the icon.
            modifier = FocusModifiers.withFocus(factory, icon);
         }

         ValueCallback onSelectionChange = this.onSelectionChange;
         // Keyed on the icon as well as the callback, so a different icon from iconLookup yields a
         // new SelectionCallback.
         boolean selectionInvalid = composer.changed(onSelectionChange) | composer.changed(icon);
         Object selectionRemembered = composer.rememberedValue();
         if (selectionInvalid || selectionRemembered == empty) {
            selectionRemembered = new SelectionCallback(onSelectionChange, icon, 3);
            composer.updateRememberedValue(selectionRemembered);
         }

         Modifier rowModifier = ConfigSaver.clickable(modifier, (ValueCallback)selectionRemembered);
         boolean highlighted = Objects2.areEqual(this.highlightKey, song.getKey());
         boolean enabled = this.enabledKeys.contains(song.pluginId);
         boolean pinned = this.pinnedKeys.contains(song.getKey());
         Boolean favorite;
         if (selectable) {
            favorite = Boolean.valueOf(this.favoriteKeys.contains(song.getKey()));
         } else {
            favorite = null;
         }

         // dirty & 112 keeps the 16 or 32 bit set for the position, plus bit 64. It is forwarded
         // to drawTrackItem together with the constant 2336.
         int positionFlags = dirty & 112;
         AacUiUtil.drawTrackItem(song, position, clickAction, rowModifier, highlighted, null, enabled, pinned, null, longPressAction, favorite, false, this.subtitle, composer, positionFlags, 2336);
         composer.end(false);
      } else {
         // The composer skips past this row's stored group without rebuilding anything.
         composer.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }
}
