/*
 * Renders one composer-driven card as a full-width column whose body depends on several shared
 * state holders (MutableState) read through getValue. It first emits a labelled section built from
 * PlaylistScreenContent, then a header row with the song icon, a summary line and, when expanded,
 * a long-press hint, then an optional error banner. Last comes exactly one body: a loading
 * placeholder, a load-error card with retry and back buttons, an empty state with a reload button,
 * a playlist list or a song list. Callbacks and derived lists are cached in composer slots and
 * rebuilt only when their inputs change.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;

import java.util.List;
import java.util.Set;

/**
 * Captures every input once at construction and reads them all in j on each pass, so the card sees
 * only the values held at construction; the MutableState fields are the exception, since their current
 * values are read through getValue each time.
 */
public final class ContentCard implements Callback2 {
   /**
    * Passed to the StateCallback in mode 2 that is attached to the root column modifier.
    */
   public final MutableState state;
   public final PlaylistType $item;
   /**
    * Gates most branches in j: the banner, the hint and the list bodies appear only when true, and
    * the error card, empty state and placeholder appear only when false.
    */
   public final boolean $expanded;
   public final PrismColors $colors;
   /**
    * Placeholder slot index for zn3.n, and the second input to xy.P0 when the playlist slice is
    * derived.
    */
   public final int $index;
   public final MutableState $isLoading;
   public final MutableState $isRefreshing;
   public final MutableState $isRetrying;
   public final AttemptCounter $scrollState;
   public final MutableState $isEmpty;
   public final MutableState $isReady;
   public final MutableState $isError;
   public final MutableState $errorMessage;
   public final MutableState $isActive;
   public final CoroutineScope $onTap;
   public final PluginManager $onPlay;
   public final PluginInfo $song;
   public final Callback3 $onNavigate;
   public final Callback3 $onNext;
   public final Callback3 $onSelect;
   /**
    * Shared by StateCallback modes 3, 4 and 5, which are attached to the retry, back and reload
    * buttons.
    */
   public final MutableState $isRefreshingFlag;
   public final MutableState $modifier;
   public final List $songs;
   public final ItemState $context;
   public final List $tracks;
   public final boolean $canLoadMore;
   public final boolean $isUnlimited;
   public final ListScrollState $listState;
   /**
    * Passed to SongListContent, while $index feeds the playlist path.
    */
   public final int $count;
   public final boolean $isPlaceholder;
   public final SuspendFunction $contentRenderer;
   public final Callback3 $onReturn;
   public final Modifier $rowModifier;
   public final Callback3 $onRetry;
   public final Callback3 $onLoadMore;
   public final String $title;
   public final u11 $onClickAction;
   /**
    * Count shown in the summary; only values above zero are printed.
    */
   public final int $total;
   public final ListScrollState $theme;
   public final Modifier $buttonModifier;
   public final ValueCallback $onPress;
   public final Callback3 $onItemLongPress;
   public final boolean $isHighlighted;
   public final CoroutineScope $onAction;
   public final SuspendFunction $headerContent;
   public final Callback3 $onRetryClick;
   public final Callback3 $onSelectAll;
   public final MutableState $isFullscreen;
   public final MutableState $isPaused;
   public final Callback2 $footerContent;
   public final Callback2 $emptyContent;
   public final AttemptCounter $lazyState;
   public final Modifier $listModifier;
   public final ValueCallback $onDrag;
   public final SuspendFunction $trailingContent;
   public final String $subtitle;
   public final ValueCallback $onDismissAction;
   public final Set $selectedIds;
   public final Set $expandedIds;
   public final ValueCallback $onSwipe;
   public final SuspendFunction $itemContent;

   /**
    * Stores each argument unchanged and does no validation, so null handling is left to the code
    * in j that reads the field.
    */
   public ContentCard(MutableState state, PlaylistType item, boolean expanded, PrismColors colors, int index, MutableState isLoading, MutableState isRefreshing, MutableState isRetrying, AttemptCounter scrollState, MutableState isEmpty, MutableState isReady, MutableState isError, MutableState errorMessage, MutableState isActive, CoroutineScope onTap, PluginManager onPlay, PluginInfo song, Callback3 onNavigate, Callback3 onNext, Callback3 onSelect, MutableState isRefreshingFlag, MutableState modifier, List songs, ItemState context, List tracks, boolean canLoadMore, boolean isUnlimited, ListScrollState listState, int count, boolean isPlaceholder, SuspendFunction contentRenderer, Callback3 onReturn, Modifier rowModifier, Callback3 onRetry, Callback3 onLoadMore, String title, u11 onClickAction, int total, ListScrollState theme, Modifier buttonModifier, ValueCallback onPress, Callback3 onItemLongPress, boolean isHighlighted, CoroutineScope onAction, SuspendFunction headerContent, Callback3 onRetryClick, Callback3 onSelectAll, MutableState isFullscreen, MutableState isPaused, Callback2 footerContent, Callback2 emptyContent, AttemptCounter lazyState, Modifier listModifier, ValueCallback onDrag, SuspendFunction trailingContent, String subtitle, ValueCallback onDismissAction, Set selectedIds, Set expandedIds, ValueCallback onSwipe, SuspendFunction itemContent) {
      this.state = state;
      this.$item = item;
      this.$expanded = expanded;
      this.$colors = colors;
      this.$index = index;
      this.$isLoading = isLoading;
      this.$isRefreshing = isRefreshing;
      this.$isRetrying = isRetrying;
      this.$scrollState = scrollState;
      this.$isEmpty = isEmpty;
      this.$isReady = isReady;
      this.$isError = isError;
      this.$errorMessage = errorMessage;
      this.$isActive = isActive;
      this.$onTap = onTap;
      this.$onPlay = onPlay;
      this.$song = song;
      this.$onNavigate = onNavigate;
      this.$onNext = onNext;
      this.$onSelect = onSelect;
      this.$isRefreshingFlag = isRefreshingFlag;
      this.$modifier = modifier;
      this.$songs = songs;
      this.$context = context;
      this.$tracks = tracks;
      this.$canLoadMore = canLoadMore;
      this.$isUnlimited = isUnlimited;
      this.$listState = listState;
      this.$count = count;
      this.$isPlaceholder = isPlaceholder;
      this.$contentRenderer = contentRenderer;
      this.$onReturn = onReturn;
      this.$rowModifier = rowModifier;
      this.$onRetry = onRetry;
      this.$onLoadMore = onLoadMore;
      this.$title = title;
      this.$onClickAction = onClickAction;
      this.$total = total;
      this.$theme = theme;
      this.$buttonModifier = buttonModifier;
      this.$onPress = onPress;
      this.$onItemLongPress = onItemLongPress;
      this.$isHighlighted = isHighlighted;
      this.$onAction = onAction;
      this.$headerContent = headerContent;
      this.$onRetryClick = onRetryClick;
      this.$onSelectAll = onSelectAll;
      this.$isFullscreen = isFullscreen;
      this.$isPaused = isPaused;
      this.$footerContent = footerContent;
      this.$emptyContent = emptyContent;
      this.$lazyState = lazyState;
      this.$listModifier = listModifier;
      this.$onDrag = onDrag;
      this.$trailingContent = trailingContent;
      this.$subtitle = subtitle;
      this.$onDismissAction = onDismissAction;
      this.$selectedIds = selectedIds;
      this.$expandedIds = expandedIds;
      this.$onSwipe = onSwipe;
      this.$itemContent = itemContent;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Shape backgroundShape = rk.j;
      Composer composer = (Composer) composerArg;
      int changed = (Integer) changedArg;
      // Runs the body only when composer.S agrees. Its second argument is false when the low two
      // bits of changed equal 2 (changed = 6 gives 6 & 3 = 2). When S returns false, the else
      // branch calls composer.V instead of emitting anything.
      if (composer.S(changed & 1, (changed & 3) != 2)) {
         Modifier rootModifier = SizeModifiers.b(1.0F);
         MutableState state = this.state;
         boolean stateChanged = composer.f(state);
         Object rememberedStateCallback = composer.P();
         EmptyMarker empty = EmptyMarker.marker;
         if (stateChanged || rememberedStateCallback == empty) {
            rememberedStateCallback = new StateCallback(state, 2);
            composer.l0(rememberedStateCallback);
         }

         Modifier columnModifier = yq.v0(rootModifier, (ValueCallback) rememberedStateCallback);
         Object verticalArrangement = pt4.b;
         Object startAlignment = q7.A;
         MeasurePolicy columnPolicy = uz.a(verticalArrangement, startAlignment, composer, 0);
         long columnKey = composer.T;
         // Folds the 64-bit composer key into an int by XORing its high and low halves. For
         // example, 0x0000000100000002 gives 1 ^ 2 = 3.
         int columnCompositeKey = (int) (columnKey ^ columnKey >>> 32);
         PersistentMap columnLocals = composer.l();
         Modifier columnMaterialized = rj3.C(composer, columnModifier);
         j20.c.getClass();
         composer.f0();
         boolean inserting = composer.S;
         NodeConstructor nodeFactory = LayoutNodes.g0;
         // Uses the node factory when the composer's S flag is set and calls o0 otherwise. Every
         // node in this method repeats the same choice.
         if (inserting) {
            composer.k(nodeFactory);
         } else {
            composer.o0();
         }

         // The four setters are applied in a fixed order: measure policy, locals, composite key
         // and modifier. Every node below repeats that order through ComposerNodeUtils.j or ev0.D.
         Object setMeasurePolicy = UiNode.SET;
         ComposerNodeUtils.j(setMeasurePolicy, composer, columnPolicy);
         Object setLocals = UiNode.SET;
         ComposerNodeUtils.j(setLocals, composer, columnLocals);
         Integer columnCompositeKeyBoxed = columnCompositeKey;
         Object setCompositeKey = UiNode.SET;
         ComposerNodeUtils.j(setCompositeKey, composer, columnCompositeKeyBoxed);
         ComposerNodeUtils.i(composer);
         Object setModifier = UiNode.SET;
         ComposerNodeUtils.j(setModifier, composer, columnMaterialized);
         PlaylistType item = this.$item;
         // label and itemLabel hold the same value. The first goes to the section header, and the
         // second is joined into the error and empty-state texts.
         String label = item.label;
         String itemLabel = item.label;
         boolean isPlaylist = item.isPlaylist;
         // The content lambda is wrapped by br2.i0 under a fixed key, and PlaylistScreenContent
         // gets discriminator 1. The lambda receives the loading, error and pagination inputs so
         // it can act on the same state as the rest of the card.
         rk.x(label, br2.i0(-1230694171, new PlaylistScreenContent(this.$canLoadMore, this.$isUnlimited, this.$listState, this.$tracks, this.$count, this.$isPlaceholder, this.$contentRenderer, this.$onReturn, this.$onNext, this.$rowModifier, this.$onRetry, this.$isRefreshingFlag, this.$modifier, this.$onSelect, this.$isLoading, this.$isRetrying, this.$scrollState, this.$isEmpty, this.$isReady, this.$isError, this.$errorMessage, this.$isActive, this.$onTap, this.$onPlay, this.$song, item, this.$expanded, this.$onLoadMore, this.$title, this.$onClickAction, 1), composer), composer, 48);

         // Header row: icon, summary line and long-press hint
         Modifier modifierCompanion = Modifier.INSTANCE;
         // Full width, with mi1.k0 given 12.0F as its fourth value and mask 7.
         Modifier headerModifier = mi1.k0(SizeModifiers.d(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 12.0F, 7);
         Alignment centerVertically = q7.y;
         // Row policy with 8.0F spacing and q7.y vertical alignment, reused by the error banner.
         MeasurePolicy headerPolicy = kq3.a(new SpacedAlignedArrangement(8.0F, Alignment.START), centerVertically, composer, 54);
         long headerKey = composer.T;
         int headerCompositeKey = (int) (headerKey ^ headerKey >>> 32);
         PersistentMap headerLocals = composer.l();
         Modifier headerMaterialized = rj3.C(composer, headerModifier);
         composer.f0();
         if (composer.S) {
            composer.k(nodeFactory);
         } else {
            composer.o0();
         }

         ComposerNodeUtils.j(setMeasurePolicy, composer, headerPolicy);
         ComposerNodeUtils.j(setLocals, composer, headerLocals);
         ev0.D(headerCompositeKey, composer, setCompositeKey, composer);
         ComposerNodeUtils.j(setModifier, composer, headerMaterialized);
         kt.j(this.$song.icon(), SizeModifiers.j(modifierCompanion, 18.0F), composer, 48);
         // The unit text depends only on isPlaylist and is appended after the count.
         String unit = isPlaylist ? "\u4e2a\u6b4c\u5355" : "\u9996\u6b4c\u66f2";
         ItemList summaryParts = z9.J();
         summaryParts.add(this.$song.getDisplayName());
         int total = this.$total;
         // Count wins over the loading text. With total = 120 and isPlaceholder true, the part
         // reads "120 " plus the unit plus "+". With total 0 and not loading, only the song title
         // remains.
         if (total > 0) {
            summaryParts.add(total + " " + unit + (this.$isPlaceholder ? "+" : ""));
         } else if ((Boolean) this.$isLoading.getValue()) {
            summaryParts.add("\u6b63\u5728\u52a0\u8f7d\u2026");
         }

         // The extra note needs all three flags, so a collapsed card never shows it.
         if (this.$isUnlimited && this.$expanded && this.$isPlaceholder) {
            summaryParts.add("\u64ad\u653e\u81ea\u52a8\u65e0\u9650\u7eed\u66f2");
         }

         // Parts are joined with " · " between them, so a single part produces no separator.
         String summary = CollectionUtils.joinToString(z9.D(summaryParts), " \u00b7 ", null, null, null, 62);
         PrismColors colors = this.$colors;
         long textSecondary = colors.muted;
         long outline = colors.line;
         long accent = colors.accent;
         // Summary is drawn in textSecondary at size 13.
         qf4.b(summary, null, textSecondary, SpUnits.i(13), null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
         // Inserted between the summary and the hint, using WeightModifier built from 1.0F and true.
         zo3.a(composer, new WeightModifier(1.0F, true));
         if (this.$expanded) {
            // Each branch opens a group under its own key, and the empty else branch still opens
            // one. Either way, the single p(false) below closes exactly one group.
            composer.b0(-1897118411);
            String hint = isPlaylist ? "\u957f\u6309\u786e\u5b9a\u952e\uff1a\u6536\u85cf\u6b4c\u5355"
                    : "\u957f\u6309\u786e\u5b9a\u952e\uff1a\u6536\u85cf / \u961f\u5217 / \u627e\u6b4c\u624b";
            qf4.b(hint, null, colors.muted, SpUnits.i(12), null, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058);
         } else {
            composer.b0(-1924958395);
         }

         composer.p(false);
         composer.p(true);

         // Refresh failure banner shown above existing content
         if (!StringUtils.isBlank((String) this.$errorMessage.getValue()) && this.$expanded) {
            composer.b0(-1233333035);
            // Full width with 10.0F bottom padding and a rounded 10.0F shape. The fill uses
            // Color2.copyWithAlpha(0.12F, accent), and a 1.0F border uses Color2.copyWithAlpha(0.35F, accent), both on that shape,
            // with 14.0F by 8.0F inner padding.
            Modifier bannerModifier = mi1.h0(li1.e(nn.k(br2.B(mi1.k0(SizeModifiers.d(modifierCompanion, 1.0F), 0.0F, 0.0F, 0.0F, 10.0F, 7), CornerShapes.b(10.0F)),
                    Color2.copyWithAlpha(0.12F, accent), backgroundShape), 1.0F, Color2.copyWithAlpha(0.35F, accent), CornerShapes.b(10.0F)), 14.0F, 8.0F);
            MeasurePolicy bannerPolicy = kq3.a(new SpacedAlignedArrangement(8.0F, Alignment.START), centerVertically, composer, 54);
            long bannerKey = composer.T;
            int bannerCompositeKey = (int) (bannerKey ^ bannerKey >>> 32);
            PersistentMap bannerLocals = composer.l();
            Modifier bannerMaterialized = rj3.C(composer, bannerModifier);
            composer.f0();
            if (composer.S) {
               composer.k(nodeFactory);
            } else {
               composer.o0();
            }

            ComposerNodeUtils.j(setMeasurePolicy, composer, bannerPolicy);
            ComposerNodeUtils.j(setLocals, composer, bannerLocals);
            ev0.D(bannerCompositeKey, composer, setCompositeKey, composer);
            ComposerNodeUtils.j(setModifier, composer, bannerMaterialized);
            kt.c("info", SizeModifiers.j(modifierCompanion, 16.0F), colors.accent, composer, 54);
            // ev0.A joins a fixed prefix, the live error message and a fixed suffix into one
            // string.
            qf4.b(ev0.A("\u5237\u65b0\u5931\u8d25\uff1a", (String) this.$errorMessage.getValue(),
                    "\uff08\u5df2\u4fdd\u7559\u5f53\u524d\u5217\u8868\uff09"), null, colors.foreground, SpUnits.i(12), null, null,
                    0L, null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120818);
            // Closes the banner row, and the p(false) below ends the banner group.
            composer.p(true);
         } else {
            composer.b0(-1261496287);
         }

         composer.p(false);
         boolean loading = (Boolean) this.$isLoading.getValue();
         int index = this.$index;
         // Loading is checked before the error text. For example, with loading true, expanded
         // false, isError false and a non-blank message, the placeholder is drawn instead of the
         // error card.
         if (loading && !this.$expanded && !(Boolean) this.$isError.getValue()) {
            composer.b0(-1232341934);
            boolean itemIsPlaylist = item.isPlaylist;
            // Playlists get 2 placeholder entries and song lists get 6; index is passed through as
            // given.
            zn3.n(itemIsPlaylist, false, index, itemIsPlaylist ? 2 : 6, false, composer, 0, 18);
            composer.p(false);
         } else {
            boolean errorBlank = StringUtils.isBlank((String) this.$errorMessage.getValue());
            MutableState refreshing = this.$isRefreshing;
            Callback3 navigateFocus = this.$onNavigate;
            // Reached when not loading, or when expanded or isError is set. A collapsed card with
            // a non-blank message gets this card. A collapsed card with a blank message gets the
            // empty state. An expanded card goes to one of the two list bodies.
            if (!errorBlank && !this.$expanded) {
               // Load error card with retry and back buttons
               composer.b0(-1231954930);
               // Full width with 24.0F top padding, rounded 16.0F corners, a Color2.copyWithAlpha(0.04F, text)
               // fill, a 1.0F border in Color2.copyWithAlpha(0.55F, outline) and 24.0F by 22.0F padding.
               Modifier errorCardModifier = mi1.h0(li1.e(nn.k(br2.B(mi1.k0(SizeModifiers.d(modifierCompanion, 1.0F), 0.0F, 24.0F, 0.0F, 0.0F, 13),
                       CornerShapes.b(16.0F)), Color2.copyWithAlpha(0.04F, colors.foreground), backgroundShape), 1.0F, Color2.copyWithAlpha(0.55F, outline), CornerShapes.b(16.0F)), 24.0F, 22.0F);
               // Column children are spaced 12.0F apart.
               MeasurePolicy errorColumnPolicy = uz.a(new SpacedAlignedArrangement(12.0F, Alignment.START), startAlignment, composer, 6);
               long errorColumnKey = composer.T;
               int errorColumnCompositeKey = (int) (errorColumnKey ^ errorColumnKey >>> 32);
               PersistentMap errorColumnLocals = composer.l();
               Modifier errorColumnMaterialized = rj3.C(composer, errorCardModifier);
               composer.f0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.o0();
               }

               ComposerNodeUtils.j(setMeasurePolicy, composer, errorColumnPolicy);
               ComposerNodeUtils.j(setLocals, composer, errorColumnLocals);
               ev0.D(errorColumnCompositeKey, composer, setCompositeKey, composer);
               ComposerNodeUtils.j(setModifier, composer, errorColumnMaterialized);
               MeasurePolicy errorTitlePolicy = kq3.a(new SpacedAlignedArrangement(10.0F, Alignment.START), centerVertically, composer, 54);
               long errorTitleKey = composer.T;
               int errorTitleCompositeKey = (int) (errorTitleKey ^ errorTitleKey >>> 32);
               PersistentMap errorTitleLocals = composer.l();
               Modifier errorTitleMaterialized = rj3.C(composer, modifierCompanion);
               composer.f0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.o0();
               }

               ComposerNodeUtils.j(setMeasurePolicy, composer, errorTitlePolicy);
               ComposerNodeUtils.j(setLocals, composer, errorTitleLocals);
               ev0.D(errorTitleCompositeKey, composer, setCompositeKey, composer);
               ComposerNodeUtils.j(setModifier, composer, errorTitleMaterialized);
               kt.c("info", SizeModifiers.j(modifierCompanion, 20.0F), colors.accent, composer, 54);
               // The title is a fixed prefix followed by the item label.
               qf4.b("\u65e0\u6cd5\u52a0\u8f7d".concat(itemLabel), null, colors.foreground, SpUnits.i(16), j01.r, null, 0L, null, 0L, 0,
                       false, 0, 0, null, null, composer, 199680, 0, 131026);
               // Closes the title row, so the message and buttons below stack in the error column.
               composer.p(true);
               // Message at size 14 with line height 21.
               qf4.b((String) this.$errorMessage.getValue(), null, colors.muted, SpUnits.i(14), null, null, 0L, null, SpUnits.i(21), 2, false, 4,
                       0, null, null, composer, 3072, 3126, 119794);
               Modifier buttonRowModifier = mi1.k0(modifierCompanion, 0.0F, 4.0F, 0.0F, 0.0F, 13);
               MeasurePolicy buttonRowPolicy = kq3.a(new SpacedAlignedArrangement(12.0F, Alignment.START), q7.x, composer, 6);
               long buttonRowKey = composer.T;
               int buttonRowCompositeKey = (int) (buttonRowKey ^ buttonRowKey >>> 32);
               PersistentMap buttonRowLocals = composer.l();
               Modifier buttonRowMaterialized = rj3.C(composer, buttonRowModifier);
               composer.f0();
               if (composer.S) {
                  composer.k(nodeFactory);
               } else {
                  composer.o0();
               }

               ComposerNodeUtils.j(setMeasurePolicy, composer, buttonRowPolicy);
               ComposerNodeUtils.j(setLocals, composer, buttonRowLocals);
               ev0.D(buttonRowCompositeKey, composer, setCompositeKey, composer);
               ComposerNodeUtils.j(setModifier, composer, buttonRowMaterialized);
               // The remembered value is keyed on song id and item ordinal, so switching items
               // gives a fresh value. The same value also goes to the back button through cb0.A,
               // which ties the two buttons together.
               boolean retryFocusChanged = composer.f(this.$song.id) | composer.d(item.ordinal());
               Object rememberedRetryFocus = composer.P();
               if (retryFocusChanged || rememberedRetryFocus == empty) {
                  rememberedRetryFocus = ev0.v(composer);
               }

               Callback3 retryFocus = (Callback3) rememberedRetryFocus;
               // The label switches while loading, but the button stays in place, so the retry can
               // be triggered again.
               String retryText = ((Boolean) this.$isLoading.getValue()).booleanValue() ? "\u91cd\u8bd5\u4e2d\u2026" : "\u91cd\u8bd5";
               // Uses | instead of || so every composer.f, h, d and g call runs on every pass. The
               // calls then happen in the same order whatever the values.
               boolean reloadInputsChanged = composer.f(this.$isLoading) | composer.f(refreshing) | composer.f(this.$isRetrying) | composer.f(this.$scrollState)
                       | composer.f(this.$isEmpty) | composer.f(this.$isReady) | composer.f(this.$isError) | composer.f(this.$errorMessage)
                       | composer.f(this.$isActive) | composer.h(this.$onTap) | composer.h(this.$onPlay) | composer.h(this.$song);
               boolean reloadChanged = composer.d(item.ordinal()) | reloadInputsChanged | composer.g(this.$expanded);
               Object rememberedReload = composer.P();
               if (reloadChanged || rememberedReload == empty) {
                  // ReloadAction gets the full state set plus item and expanded; discriminator 1
                  // marks the retry variant, and the empty state uses 0.
                  rememberedReload = new ReloadAction(this.$isLoading, refreshing, this.$onTap, this.$isRetrying, this.$scrollState, this.$isEmpty, this.$isReady,
                          this.$isError, this.$errorMessage, this.$isActive, this.$onPlay, this.$song, item, this.$expanded, 1);
                  composer.l0(rememberedReload);
               }

               u11 reloadAction = (u11) rememberedReload;
               // Starts from t93.j and applies t93.f twice, with the navigate target and then
               // $onNext.
               Modifier retryButtonBase = t93.f(t93.f(t93.j(modifierCompanion), navigateFocus), this.$onNext);
               boolean retryKeysChanged = composer.f(this.$onSelect) | composer.f(retryFocus);
               Object rememberedRetryKeys = composer.P();
               if (retryKeysChanged || rememberedRetryKeys == empty) {
                  // Mode 1 pairs $onSelect with retryFocus, while the back button's handler below
                  // uses mode 0 with $onLoadMore and the navigate target.
                  rememberedRetryKeys = new FocusKeyHandler(this.$onSelect, retryFocus, 1);
                  composer.l0(rememberedRetryKeys);
               }

               Modifier retryButtonWithKeys = kt.B(retryButtonBase, (ValueCallback) rememberedRetryKeys);
               boolean retryFlagChanged = composer.f(this.$isRefreshingFlag);
               Object rememberedRetryCallback = composer.P();
               if (retryFlagChanged || rememberedRetryCallback == empty) {
                  rememberedRetryCallback = new StateCallback(this.$isRefreshingFlag, 3);
                  composer.l0(rememberedRetryCallback);
               }

               // Retry button tagged "refresh". Its fourth argument is true, whereas the back
               // button passes false.
               sg3.l(retryText, reloadAction, t93.o(yq.v0(retryButtonWithKeys, (ValueCallback) rememberedRetryCallback), this.$modifier, composer, 0), true, false, null, "refresh", null, null,
                       0.0F, false, false, composer, 12585984, 0, 8048);
               // Built from retryFocus rather than the navigate modifiers the retry button uses.
               Modifier backButtonBase = cb0.A(t93.j(modifierCompanion), retryFocus);
               boolean backKeysChanged = composer.f(this.$onLoadMore) | composer.f(navigateFocus);
               Object rememberedBackKeys = composer.P();
               if (backKeysChanged || rememberedBackKeys == empty) {
                  rememberedBackKeys = new FocusKeyHandler(this.$onLoadMore, navigateFocus, 0);
                  composer.l0(rememberedBackKeys);
               }

               Modifier backButtonWithKeys = kt.B(backButtonBase, (ValueCallback) rememberedBackKeys);
               boolean backFlagChanged = composer.f(this.$isRefreshingFlag);
               Object rememberedBackCallback = composer.P();
               if (backFlagChanged || rememberedBackCallback == empty) {
                  rememberedBackCallback = new StateCallback(this.$isRefreshingFlag, 4);
                  composer.l0(rememberedBackCallback);
               }

               // Back button shows $title, runs $onClickAction and is tagged "back".
               sg3.l(this.$title, this.$onClickAction, t93.o(yq.v0(backButtonWithKeys, (ValueCallback) rememberedBackCallback), this.$modifier, composer, 0), false, false, null, "back", null, null, 0.0F,
                       false, false, composer, 12582912, 0, 8056);
               // The three flags line up with the still-open button row, the error column and the
               // branch group.
               ev0.G(composer, true, true, false);
            } else if (!this.$expanded) {
               // Empty state with a reload button
               composer.b0(-1228626305);
               // The message is a fixed prefix, the item label and a fixed suffix.
               String emptyMessage = "\u5f53\u524d\u8d26\u53f7\u6682\u65e0" + itemLabel + "\u5185\u5bb9\u3002";
               String reloadText;
               if ((Boolean) this.$isLoading.getValue()) {
                  reloadText = "\u52a0\u8f7d\u4e2d\u2026";
               } else {
                  reloadText = "\u91cd\u65b0\u52a0\u8f7d";
               }

               // Same rebuild inputs as the retry path, evaluated with | for the same reason.
               boolean reloadInputsChanged = composer.f(this.$isLoading) | composer.f(refreshing) | composer.f(this.$isRetrying) | composer.f(this.$scrollState)
                       | composer.f(this.$isEmpty) | composer.f(this.$isReady) | composer.f(this.$isError) | composer.f(this.$errorMessage)
                       | composer.f(this.$isActive) | composer.h(this.$onTap) | composer.h(this.$onPlay) | composer.h(this.$song);
               boolean reloadChanged = composer.d(item.ordinal()) | reloadInputsChanged | composer.g(this.$expanded);
               Object rememberedReload = composer.P();
               if (reloadChanged || rememberedReload == empty) {
                  rememberedReload = new ReloadAction(this.$isLoading, refreshing, this.$onTap, this.$isRetrying, this.$scrollState, this.$isEmpty, this.$isReady,
                          this.$isError, this.$errorMessage, this.$isActive, this.$onPlay, this.$song, item, this.$expanded, 0);
                  composer.l0(rememberedReload);
               }

               u11 reloadAction = (u11) rememberedReload;
               Modifier reloadButtonBase = t93.f(t93.f(t93.j(modifierCompanion), navigateFocus), this.$onNext);
               boolean selectChanged = composer.f(this.$onSelect);
               Object rememberedReloadKeys = composer.P();
               if (selectChanged || rememberedReloadKeys == empty) {
                  // Has only a select target, since this branch shows a single button and no back
                  // button.
                  rememberedReloadKeys = new FocusKeyHandler(this.$onSelect, 1);
                  composer.l0(rememberedReloadKeys);
               }

               Modifier reloadButtonWithKeys = kt.B(reloadButtonBase, (ValueCallback) rememberedReloadKeys);
               boolean reloadFlagChanged = composer.f(this.$isRefreshingFlag);
               Object rememberedReloadCallback = composer.P();
               if (reloadFlagChanged || rememberedReloadCallback == empty) {
                  rememberedReloadCallback = new StateCallback(this.$isRefreshingFlag, 5);
                  composer.l0(rememberedReloadCallback);
               }

               // Draws the message and the reload button together.
               rk.u(emptyMessage, reloadText, reloadAction, t93.o(yq.v0(reloadButtonWithKeys, (ValueCallback) rememberedReloadCallback), this.$modifier, composer, 0), false, composer, 0, 16);
               composer.p(false);
            } else if (isPlaylist) {
               composer.b0(-1227750741);
               List songs = this.$songs;
               // The slice is recomputed only when songs or index changes; otherwise the
               // remembered list is reused.
               boolean songsChanged = composer.f(songs) | composer.d(index);
               Object rememberedSlice = composer.P();
               if (songsChanged || rememberedSlice == empty) {
                  // Derived by xy.P0 from songs and index, then stored so later passes and the key
                  // list below share it.
                  rememberedSlice = xy.P0(songs, index);
                  composer.l0(rememberedSlice);
               }

               List slicedItems = (List) rememberedSlice;
               boolean sliceChanged = composer.f(slicedItems);
               Object rememberedKeys = composer.P();
               if (sliceChanged || rememberedKeys == empty) {
                  // Keys come from ItemKeySelector mode 1 and are rebuilt only when the slice
                  // object changes.
                  rememberedKeys = t93.x(slicedItems, new ItemKeySelector(1));
                  composer.l0(rememberedKeys);
               }

               List itemKeys = (List) rememberedKeys;
               // Provides two values to the content: ms.a bound to $context and t93.a bound to
               // TRUE. The list receives both the slice and the full songs list.
               pt4.g(new ProvidedValue[]{ms.a.a(this.$context), t93.a.a(Boolean.TRUE)},
                       br2.i0(1223593826,
                       new PlaylistListContent(index, total, item, this.$onAction, this.$onTap, this.$onItemLongPress, this.$onNext, this.$onSelect,
                       this.$onRetryClick, this.$onSelectAll, this.$onPress, this.$headerContent, this.$footerContent, this.$emptyContent, this.$theme,
                       this.$buttonModifier, this.$listModifier, this.$isFullscreen, this.$isRefreshingFlag, this.$isPaused, this.$modifier, this.$isActive,
                       this.$isRetrying, this.$isLoading, this.$isEmpty, this.$isReady, this.$isError, this.$errorMessage, this.$lazyState, this.$scrollState,
                       this.$song, this.$onPlay, colors, slicedItems, itemKeys, songs, this.$isHighlighted, this.$isPlaceholder, this.$expanded),
                       composer), composer, 56);
               composer.p(false);
            } else {
               composer.b0(-1221748924);
               rk.D(0, 3, composer, null, false);
               // Full-width 1.0F divider filled with Color2.copyWithAlpha(0.5F, outline).
               ir.a(nn.k(SizeModifiers.f(SizeModifiers.d(modifierCompanion, 1.0F), 1.0F), Color2.copyWithAlpha(0.5F, outline), backgroundShape), composer, 0);
               List tracks = this.$tracks;
               boolean tracksChanged = composer.f(tracks);
               Object rememberedKeys = composer.P();
               if (tracksChanged || rememberedKeys == empty) {
                  // Track keys use ItemKeySelector mode 2, and the playlist path uses mode 1.
                  rememberedKeys = t93.x(tracks, new ItemKeySelector(2));
                  composer.l0(rememberedKeys);
               }

               List trackKeys = (List) rememberedKeys;
               // Same pair of provided values as the playlist path. SongListContent also gets the
               // selection and expansion id sets, $subtitle and the drag, swipe and dismiss
               // callbacks.
               pt4.g(new ProvidedValue[]{ms.a.a(this.$context), t93.a.a(Boolean.TRUE)},
                       br2.i0(-629304512,
                       new ComposeContentLambda(this.$count, total, item, this.$onAction, this.$onTap, this.$onItemLongPress, this.$onReturn, this.$onSelect,
                       this.$onRetryClick, this.$onSelectAll, this.$onDrag, this.$onDismissAction, this.$onSwipe, this.$trailingContent, this.$headerContent,
                       this.$itemContent, this.$listState, this.$theme, this.$buttonModifier, this.$listModifier, this.$isFullscreen, this.$isRefreshingFlag,
                       this.$isPaused, this.$modifier, this.$isActive, this.$isRetrying, this.$isLoading, this.$isEmpty, this.$isReady, this.$isError,
                       this.$errorMessage, this.$lazyState, this.$scrollState, this.$song, this.$onPlay, colors, this.$subtitle, tracks, trackKeys,
                       this.$selectedIds, this.$expandedIds, this.$isHighlighted, this.$isUnlimited, this.$isPlaceholder, this.$expanded), composer), composer, 56);
               composer.p(false);
            }
         }

         composer.p(true);
      } else {
         composer.V();
      }

      return Unit.INSTANCE;
   }
}
