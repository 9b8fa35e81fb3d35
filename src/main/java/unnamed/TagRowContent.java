/*
 * Renders one row of a lazily built tag list. The caller invokes p with an item key, a position, a
 * composer and a bitmask of changed arguments. p reads the entry at that position from items and
 * shows it as an action chip. The chip is marked selected when its id matches the id of the
 * current tag. The click action and the select callback are cached in the composer and rebuilt
 * only when their inputs change.
 */
package unnamed;

import kotlin.Unit;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class TagRowContent implements ItemContent {
   public final List items;
   public final JSONObject tag;
   public final ValueCallback onClick;
   public final String sourceId;
   public final Callback3 onSelect;
   public final boolean showDivider;
   public final List tags;
   public final Modifier dividerModifier;
   public final Callback3 titleStyle;
   public final Callback3 subtitleStyle;
   public final Callback3 iconStyle;
   public final Map inputs;
   public final Map extras;
   public final MutableState navigator;

   public TagRowContent(List items, JSONObject tag, ValueCallback onClick, String sourceId, Callback3 onSelect, boolean showDivider, List tags, Modifier dividerModifier, Callback3 titleStyle, Callback3 subtitleStyle, Callback3 iconStyle, Map inputs, Map extras, MutableState navigator) {
      this.items = items;
      this.tag = tag;
      this.onClick = onClick;
      this.sourceId = sourceId;
      this.onSelect = onSelect;
      this.showDivider = showDivider;
      this.tags = tags;
      this.dividerModifier = dividerModifier;
      this.titleStyle = titleStyle;
      this.subtitleStyle = subtitleStyle;
      this.iconStyle = iconStyle;
      this.inputs = inputs;
      this.extras = extras;
      this.navigator = navigator;
   }

   @Override
   public final Object invoke(Object rawKey, Object rawIndex, Object rawComposer, Object rawChanged) {
      ItemScope itemKey = (ItemScope)rawKey;
      int position = ((Number)rawIndex).intValue();
      Composer composer = (Composer)rawComposer;
      int changed = ((Number)rawChanged).intValue();
      int flags;
      // When the low argument bits are clear, the key's state is taken from composer.f: 4 when it
      // returns true, 2 otherwise. The bits from changed are then added to that value.
      if ((changed & 6) == 0) {
         flags = (composer.f(itemKey) ? 4 : 2) | changed;
      } else {
         flags = changed;
      }

      // Same for the position bits: 32 or 16 from composer.d. For example, changed 0 with f true
      // and d false gives flags 20, and 20 & 147 is 16, which differs from 146, so S gets true as
      // its second argument.
      if ((changed & 48) == 0) {
         flags |= composer.d(position) ? 32 : 16;
      }

      if (composer.S(flags & 1, (flags & 147) != 146)) {
         InputMethodState entry = (InputMethodState)this.items.get(position);
         composer.b0(591924902);
         String label = (String)entry.name;
         JSONObject info = (JSONObject)entry.info;
         // A tag that lacks an id gives the same optString value as an entry that lacks one, so
         // both sides then compare equal.
         boolean selected = Objects2.areEqual(this.tag.optString("id"), info.optString("id"));
         ValueCallback click = this.onClick;
         boolean clickChanged = composer.f(click) | composer.h(info);
         Object clickAction = composer.P();
         EmptyMarker empty = EmptyMarker.marker;
         // The cached slot is reused unless onClick or info changed, or the slot still holds the
         // empty marker from a first composition.
         if (clickChanged || clickAction == empty) {
            clickAction = new ArgumentAction(click, 7, info);
            composer.l0(clickAction);
         }

         Action action = (Action)clickAction;
         // The key is "tag:" followed by the entry id. It goes with sourceId and the three style
         // handlers into the modifier choice.
         String tagKey = FontFamilyProvider.concat("tag:", info.optString("id"));
         String source = this.sourceId;
         Modifier modifier = PlaylistScreens.pickCategoryModifier(this.titleStyle, this.subtitleStyle, this.iconStyle, this.inputs, this.extras, this.navigator, tagKey, source);
         Callback3 select = this.onSelect;
         boolean selectChanged = composer.f(select);
         Object selectCallback = composer.P();
         if (selectChanged || selectCallback == empty) {
            selectCallback = new ForwardingCallback(5, select);
            composer.l0(selectCallback);
         }

         // dividerModifier is added only when showDivider is false and position equals the last
         // index of tags (not of items). The check icon and the selected flag both follow
         // selected, and the final 3960 is passed as given.
         MusicSourceUi.ActionChip(label, action, MusicSourceUi.applyClickHandler(modifier, (ValueCallback)selectCallback).h(!this.showDivider && position == kotlin.collections.CollectionsKt.getLastIndex(this.tags) ? this.dividerModifier : Modifier.INSTANCE), false, false, null, selected ? "check" : null, null, null, 0.0F, false, selected, composer, 0, 0, 3960);
         composer.p(false);
      } else {
         // When S returns false, the row body is skipped and composer.V() is called instead.
         composer.V();
      }

      return Unit.INSTANCE;
   }
}
