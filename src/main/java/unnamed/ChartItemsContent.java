/*
 * Renders one grid row of account entries. The row index picks a sublist from items, and a row
 * node is emitted with an arrangement spaced by 10. Each entry becomes a DrawPlayerControls call
 * with cover, title and subtitle, wrapped in a modifier chain. The chain adds a labelProvider
 * callback, first-item and first-row styling, an ItemLayoutConfig holding the grid position, and a
 * click effect. Each handler is rebuilt only when one of its input checks reports true or e.P()
 * returns EmptyMarker.marker.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class ChartItemsContent implements ItemContent {
   public final List items;
   public final int startIndex;
   public final Modifier modifier;
   public final int spacing;
   public final PluginInfo style;
   public final ValueCallback labelProvider;
   public final Callback3 color;
   public final boolean enabled;
   public final boolean selected;
   public final Callback3 borderColor;
   public final Callback3 fillColor;
   public final Callback3 accentColor;
   public final Callback3 textColor;
   public final List extraItems;
   public final MutableState expandedState;
   public final ValueCallback onToggle;
   public final BiCallback leadingContent;
   public final ComposableBodyFunction trailingContent;
   public final ComposableBodyFunction bottomContent;
   public final CoroutineScope shape;
   public final boolean showDivider;
   public final SuspendFunction iconSlot;
   public final ListScrollState arrangement;
   public final Callback3 hoverColor;
   public final Callback3 onClick;

   public ChartItemsContent(
      List items,
      int startIndex,
      Modifier modifier,
      int spacing,
      PluginInfo style,
      ValueCallback labelProvider,
      Callback3 color,
      boolean enabled,
      boolean selected,
      Callback3 borderColor,
      Callback3 fillColor,
      Callback3 accentColor,
      Callback3 textColor,
      List extraItems,
      MutableState expandedState,
      ValueCallback onToggle,
      BiCallback leadingContent,
      ComposableBodyFunction trailingContent,
      ComposableBodyFunction bottomContent,
      CoroutineScope shape,
      boolean showDivider,
      SuspendFunction iconSlot,
      ListScrollState arrangement,
      Callback3 hoverColor,
      Callback3 onClick
   ) {
      this.items = items;
      this.startIndex = startIndex;
      this.modifier = modifier;
      this.spacing = spacing;
      this.style = style;
      this.labelProvider = labelProvider;
      this.color = color;
      this.enabled = enabled;
      this.selected = selected;
      this.borderColor = borderColor;
      this.fillColor = fillColor;
      this.accentColor = accentColor;
      this.textColor = textColor;
      this.extraItems = extraItems;
      this.expandedState = expandedState;
      this.onToggle = onToggle;
      this.leadingContent = leadingContent;
      this.trailingContent = trailingContent;
      this.bottomContent = bottomContent;
      this.shape = shape;
      this.showDivider = showDivider;
      this.iconSlot = iconSlot;
      this.arrangement = arrangement;
      this.hoverColor = hoverColor;
      this.onClick = onClick;
   }

   @Override
   public final Object invoke(Object key, Object index, Object composer, Object changed) {
      ItemScope itemKey = (ItemScope)key;
      int row = ((Number)index).intValue();
      Composer e = (Composer)composer;
      int changedFlags = ((Number)changed).intValue();
      int dirty;
      // Mask 6 is filled from e.f(itemKey) and mask 48 from e.d(row). dirty & 1 and (dirty & 147)
      // != 146 are then passed to e.S.
      if ((changedFlags & 6) == 0) {
         dirty = (e.f(itemKey) ? 4 : 2) | changedFlags;
      } else {
         dirty = changedFlags;
      }

      if ((changedFlags & 48) == 0) {
         dirty |= e.d(row) ? 32 : 16;
      }

      if (e.S(dirty & 1, (dirty & 147) != 146)) {
         // Each element of items must be a List whose elements are AccountEntry, or the casts
         // fail.
         Iterable rowEntries = (List)this.items.get(row);
         e.b0(-989338674);
         // absoluteRow shifts the row by startIndex and feeds the toggle effect. itemIndex uses
         // spacing × row + column, so spacing is the stride per row: spacing 3, row 2 and column 1
         // give 7.
         int absoluteRow = this.startIndex + row;
         Modifier rowModifier = Objects2.expandWidth(this.modifier);
         Alignment alignment = Alignment.START;
         MeasurePolicy measurePolicy = RowLayouts.measurePolicy(new SpacedAlignedArrangement(10.0F, alignment), Alignments.SCALE_FIT_START, e, 6);
         long keyHash = e.T;
         // Folds the 64-bit e.T into 32 bits by XORing its halves, so 0x0000000100000002 gives 3.
         int compositeKey = (int)(keyHash ^ keyHash >>> 32);
         PersistentMap localMap = e.l();
         Modifier materialized = rj3.C(e, rowModifier);
         EmptyMarker.marker.getClass();
         e.f0();
         // When e.S is true a node is created from ComposeConstants.NODE_FACTORY, otherwise e.o0
         // is called. The set calls that follow write the measure policy, local map, key hash and
         // modifier.
         if (e.S) {
            e.k(ComposeConstants.NODE_FACTORY);
         } else {
            e.o0();
         }

         ComposerNodeUtils.set(UiNode.SET, e, measurePolicy);
         ComposerNodeUtils.set(UiNode.SET, e, localMap);
         Integer boxedKey = compositeKey;
         ComposerNodeUtils.set(UiNode.SET, e, boxedKey);
         ComposerNodeUtils.applyKeyHash(e);
         ComposerNodeUtils.set(UiNode.SET, e, materialized);
         e.b0(1128654933);
         int column = 0;

         for (Object element : rowEntries) {
            int nextColumn = column + 1;
            String description = null;
            // A negative column can only come from the counter wrapping past Integer.MAX_VALUE.
            // throwIndexOverflow is called, with throw null after it.
            if (column < 0) {
               CollectionFactory.throwIndexOverflow();
               throw null;
            }

            AccountEntry entry = (AccountEntry)element;
            int itemIndex = this.spacing * row + column;
            PluginInfo style = this.style;
            String entryKey = ComposeUtils.keyFor(style.id, entry);
            ValueCallback labelProvider = this.labelProvider;
            Callback3 itemCallback = (Callback3)labelProvider.invoke(entryKey);
            Number trackCount = entry.trackCount;
            // A trackCount of 5 gives appendText(5, " 首"), and a null count leaves countLabel
            // null. The description is kept only when c84.U reports false for it.
            String countLabel = trackCount != null ? ComposerSupport.appendText(trackCount.intValue(), " 首") : null;
            String rawDescription = entry.description;
            if (!StringUtils.isBlank(rawDescription)) {
               description = rawDescription;
            }

            String subtitle = CollectionUtils.joinToString(CollectionFactory.nonNullListOf(new String[]{countLabel, description}), " · ", null, null, null, 62);
            // When c84.U reports true for the built subtitle, entry.summary replaces it, even if
            // summary is null.
            if (StringUtils.isBlank(subtitle)) {
               subtitle = entry.summary;
            }

            String coverUrl = entry.coverUrl;
            String title = entry.title;
            Modifier base = Modifier.INSTANCE;
            // Every entry is wrapped by disableInteraction and gets its labelProvider callback,
            // but only itemIndex 0 also gets the color action.
            Modifier baseModifier = FocusChecks.attachCallback(ComposeUtils2.withoutFocusFlag(base), itemCallback)
               .h(itemIndex == 0 ? ComposeUtils2.withAction(base, this.color) : base);
            boolean selected = this.selected;
            boolean enabled = this.enabled;
            Modifier borderModifier;
            // The border action is added only for itemIndex 0, and only when neither enabled nor
            // selected is set.
            if (itemIndex == 0 && !enabled && !selected) {
               borderModifier = ComposeUtils2.withAction(base, this.borderColor);
            } else {
               borderModifier = base;
            }

            Modifier withBorder = baseModifier.h(borderModifier);
            EmptyMarker empty = EmptyMarker.marker;
            Modifier firstRowModifier;
            // Row 0 installs a cached FirstRowEffect built from selected, fillColor, enabled,
            // accentColor and textColor; other rows keep the plain base. Each branch calls e.b0
            // with its own key and then e.p(false).
            if (row == 0) {
               e.b0(-1560646907);
               boolean fillChanged = e.g(selected) | e.f(this.fillColor);
               boolean invalid = e.g(enabled) | fillChanged | e.f(this.accentColor) | e.f(this.textColor);
               Object effect = e.P();
               if (invalid || effect == empty) {
                  effect = new FirstRowEffect(this.selected, this.fillColor, this.enabled, this.accentColor, this.textColor);
                  e.l0(effect);
               }

               firstRowModifier = MusicSourceUi.applyClickHandler(base, (ValueCallback)effect);
               e.p(false);
            } else {
               e.b0(1750792870);
               e.p(false);
               firstRowModifier = base;
            }

            Modifier withFirstRow = withBorder.h(firstRowModifier);
            List extraItems = this.extraItems;
            // extraCount is read from extraItems on every render, while the lookup handler is
            // cached against labelProvider, style and extraItems.
            int extraCount = extraItems.size();
            boolean lookupChanged = e.f(labelProvider) | e.h(style) | e.h(extraItems);
            Object lookup = e.P();
            if (lookupChanged || lookup == empty) {
               lookup = new SiblingLookup(labelProvider, style, extraItems, 1);
               e.l0(lookup);
            }

            ValueCallback siblingLookup = (ValueCallback)lookup;
            Modifier laidOut = withFirstRow.h(ComposeUtils.attach(base, new ItemLayoutConfig(itemIndex, this.spacing, this.selected, this.fillColor, this.shape, extraCount, this.showDivider, this.startIndex, this.iconSlot, this.arrangement, this.hoverColor, this.onClick, siblingLookup)));
            // The toggle effect captures absoluteRow, the entry's callback, onToggle,
            // leadingContent and expandedState, and is rebuilt when any of their checks reports
            // true.
            boolean toggleChanged = e.f(this.expandedState) | e.f(this.onToggle) | e.f(itemCallback) | e.f(this.leadingContent) | e.d(absoluteRow);
            Object toggle = e.P();
            if (toggleChanged || toggle == empty) {
               toggle = new ConditionalEffect(absoluteRow, itemCallback, this.onToggle, this.leadingContent, this.expandedState);
               e.l0(toggle);
            }

            Modifier clickableModifier = ConfigSaver.clickable(laidOut, (ValueCallback)toggle);
            ComposableBodyFunction trailing = this.trailingContent;
            boolean trailingChanged = e.f(trailing) | e.h(style) | e.h(entry) | e.f(itemCallback);
            Object trailingAction = e.P();
            if (trailingChanged || trailingAction == empty) {
               // Trailing and bottom actions share EntryAction under cases 3 and 4. The trailing
               // one captures the callback, the bottom one the entry key.
               trailingAction = new EntryAction((Object)trailing, (Object)style, (Object)entry, itemCallback, 3);
               e.l0(trailingAction);
            }

            Action onTrailing = (Action)trailingAction;
            ComposableBodyFunction bottom = this.bottomContent;
            boolean bottomChanged = e.f(bottom) | e.h(style) | e.h(entry) | e.f(entryKey);
            Object bottomAction = e.P();
            if (bottomChanged || bottomAction == empty) {
               bottomAction = new EntryAction(bottom, style, entry, entryKey, 4);
               e.l0(bottomAction);
            }

            AacUiUtil.DrawPlayerControls(title, coverUrl, subtitle, clickableModifier, null, false, onTrailing, null, null, null, (Action)bottomAction, e, 0, 944);
            column = nextColumn;
         }

         ComposerSupport.endGroups(e, false, true, false);
      } else {
         e.V();
      }

      return Unit.INSTANCE;
   }
}
