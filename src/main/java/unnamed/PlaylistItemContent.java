/*
 * Renders one playlist card per index of a lazy list. An index past the end of items gives a
 * loading card or a trailing browse card instead of a real item. invoke tracks only the index in
 * its flags and maps the item to an Action3 through toModel. It picks title, artwork and subtitle
 * from the JSON with fallbacks. Modifiers and callbacks are cached in the composer's remembered
 * slots, each rebuilt only when one of its inputs changes, and selection compares dataState's
 * value with the index.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class PlaylistItemContent implements ItemContent {
   public PlaylistItemContent(Callback3 loadingImage, Callback3 imageHolder, Action3 placeholder, Action4 clickAction, ComposableFunction toModel, ComposableFunction trailingMapper, ComposableFunction actionMapper, ComposableFunction3 selectionState, Modifier modifierChain, StateHolder layoutParams, AnimatableValue dataState, String subtitleDefault, List items, Map extras, boolean showLoading, boolean compact) {
      this.items = items;
      this.toModel = toModel;
      this.placeholder = placeholder;
      this.showLoading = showLoading;
      this.subtitleDefault = subtitleDefault;
      this.loadingImage = loadingImage;
      this.modifierChain = modifierChain;
      this.imageHolder = imageHolder;
      this.extras = extras;
      this.trailingMapper = trailingMapper;
      this.selectionState = selectionState;
      this.actionMapper = actionMapper;
      this.compact = compact;
      this.layoutParams = layoutParams;
      this.clickAction = clickAction;
      this.dataState = dataState;
   }

   @Override
   public final Object invoke(Object scopeArg, Object indexArg, Object composerArg, Object flagsArg) {
      ComposeScope composeScope = (ComposeScope) scopeArg;
      Integer boxedIndex = (Integer) indexArg;
      int index = boxedIndex;
      Composer composer = (Composer) composerArg;
      int i = (Integer) flagsArg;
      composeScope.getClass();
      // Only the index bits are tracked: 32 if the composer reports a changed index, 16 if not.
      // The scope is never compared.
      if ((i & 48) == 0) {
         i |= composer.changed(index) ? 32 : 16;
      }

      // 145 covers bits 1, 16 and 128, so the body is skipped only when the index is marked
      // unchanged, bit 128 is set and bit 1 is clear.
      if (composer.shouldExecute(i & 1, (i & 145) != 144)) {
         // An index outside items yields null, and the rest of the method treats that as a
         // placeholder card.
         JSONObject item = (JSONObject) ListUtils2.getOrNull(index, items);
         Action3 action3;
         if (item != null) {
            action3 = (Action3) toModel.invoke(item);
         } else {
            action3 = placeholder;
         }

         boolean showLoading = this.showLoading;
         boolean loading;
         // A missing item shows the loading state only when showLoading is set; otherwise it gets
         // the fixed browse texts.
         if (item == null && showLoading) {
            loading = true;
         } else {
            loading = false;
         }

         String title;
         // A present item uses its title, or a fixed default when that is blank. A missing item
         // gets the loading text or the browse text.
         if (item != null && (title = item.optString("title")) != null) {
            if (StringChecks.isBlank(title)) {
               title = "推荐歌单";
            }
         } else if (loading) {
            title = "正在加载…";
         } else {
            title = "更多歌单";
         }

         String artwork;
         // Blank artwork falls back to coverImg, and a missing item ends up with an empty string,
         // so DrawCard is never handed a null artwork.
         if (item != null && (artwork = item.optString("artwork")) != null) {
            if (StringChecks.isBlank(artwork)) {
               artwork = item.optString("coverImg");
            }
         } else {
            artwork = null;
         }

         if (artwork == null) {
            artwork = "";
         }

         String subtitle;
         if (item != null) {
            subtitle = subtitleDefault;
         } else if (loading) {
            subtitle = " ";
         } else {
            subtitle = "继续浏览";
         }

         Modifier modifier = BaseModifier.Companion;
         // Only index 0 adds the loadingImage action handler; every card ends with modifierChain.
         Modifier baseChain = Layout2.align(modifier, action3).then(index == 0 ? Checks.withAction(modifier, loadingImage) : modifier).then(modifierChain);
         boolean itemChanged = composer.changedInstance(item);
         Callback3 imageHolder = this.imageHolder;
         itemChanged |= composer.changed(imageHolder);
         Object value = composer.rememberedValue();
         EmptyMarker empty = EmptyMarker.marker;
         if (itemChanged || value == empty) {
            value = new ItemModifierAction(item, 23, imageHolder);
            composer.updateRememberedValue(value);
         }

         Modifier clickable = MusicSourceUi.applyClickHandler(baseChain, (ComposableFunction) value);
         if (item != null) {
            composer.startReplaceableGroup(274635438);
            Map extras = this.extras;
            // (i & 112) == 32 means the flags mark the index changed, which forces a new
            // MapEntryAction for the new index.
            boolean extrasChanged = composer.changedInstance(extras) | (i & 112) == 32;
            Object extrasValue = composer.rememberedValue();
            if (extrasChanged || extrasValue == empty) {
               extrasValue = new MapEntryAction(extras, index, 4);
               composer.updateRememberedValue(extrasValue);
            }

            modifier = Layout2.withListener(modifier, (ComposableFunction) extrasValue).then((Modifier) trailingMapper.invoke(boxedIndex));
         } else {
            // A null item opens a group under a separate key with no content, so the
            // endReplaceableGroup below closes a group on both paths.
            composer.startReplaceableGroup(274636196);
         }

         composer.endReplaceableGroup(false);
         Modifier fullModifier = clickable.then(modifier);
         boolean clickChanged = composer.changedInstance(item) | composer.changed(selectionState) | composer.changed(action3);
         Object clickValue = composer.rememberedValue();
         if (clickChanged || clickValue == empty) {
            clickValue = new ItemClickCallback(item, selectionState, action3, 2);
            composer.updateRememberedValue(clickValue);
         }

         Action4 action4 = (Action4) clickValue;
         AnimatableValue dataState = this.dataState;
         // dataState holds the selected index, so only the card whose index equals its value is
         // shown selected.
         Boolean selected = dataState.getValue() == index;
         int indexFlags = i & 112;
         boolean indexChanged = indexFlags == 32 | composer.changed(dataState);
         Object selectValue = composer.rememberedValue();
         // The select callback depends on the index and dataState, so it is rebuilt when the flags
         // mark the index changed or dataState is a different object.
         if (indexChanged || selectValue == empty) {
            selectValue = new IndexSelectCallback(index, dataState, 2);
            composer.updateRememberedValue(selectValue);
         }

         ComposableFunction selectCallback = (ComposableFunction) selectValue;
         String trailingIcon;
         if (item == null) {
            // Only cards without an item get the chevR trailing icon.
            trailingIcon = "chevR";
         } else {
            trailingIcon = null;
         }

         boolean actionChanged = composer.changedInstance(item) | composer.changed(actionMapper) | composer.changed(showLoading);
         boolean compact = this.compact;
         actionChanged = actionChanged | composer.changed(compact);
         StateHolder layoutParams = this.layoutParams;
         // The action callback also captures the index, so a changed index forces a rebuild along
         // with the other inputs.
         actionChanged = indexFlags == 32 | (actionChanged | composer.changed(layoutParams));
         Action4 clickAction = this.clickAction;
         actionChanged = actionChanged | composer.changed(clickAction);
         Object actionValue = composer.rememberedValue();
         if (actionChanged || actionValue == empty) {
            ItemActionCallback actionCallback = new ItemActionCallback(item, actionMapper, showLoading, compact, index, clickAction, layoutParams);
            composer.updateRememberedValue(actionCallback);
            actionValue = actionCallback;
         }

         AacUiUtil.DrawCard(title, artwork, subtitle, fullModifier, null, false, action4, selected, selectCallback, trailingIcon, (Action4) actionValue, composer, 0, 48);
      } else {
         composer.skipToGroupEnd();
      }

      return UnitResult.INSTANCE;
   }

   public final ComposableFunction actionMapper;
   public final Action3 placeholder;
   public final Action4 clickAction;
   public final AnimatableValue dataState;
   public final boolean showLoading;
   public final List items;
   public final Modifier modifierChain;
   public final ComposableFunction trailingMapper;
   public final Callback3 imageHolder;
   public final boolean compact;
   public final StateHolder layoutParams;
   public final ComposableFunction3 selectionState;
   public final String subtitleDefault;
   public final Map extras;
   public final Callback3 loadingImage;
   public final ComposableFunction toModel;
}
