/*
 * Builds a full-screen gallery-style player view inside a box scope. The pieces are a tap layer; a
 * drag-transformed box holding an optional back arrow; a center row with track text, lyric and
 * cover art; a bottom overlay with seek bar, status icon, time labels and hint line; and an
 * animated message popup. invoke reads the immutable constructor values, derives sizes from the
 * box's max width and height, and emits nested layout nodes through the composer in strict
 * open/close order. Remembered blocks and handlers are rebuilt only when the inputs they capture
 * change.
 */
package unnamed;

import kotlin.Unit;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import java.util.List;

/**
 * Composable lambda body. Every input is captured as a final field at construction, so new values
 * need a new instance.
 */
public final class GalleryPlayerContent implements ComposableBodyFunction {
    public final boolean expanded;
    public final List playlist;
    /**
     * Sets the bar alpha target, the bar height (3dp or 2dp), the hand pointer, both seek
     * handlers' inputs, and whether the hint text is shown at all.
     */
    public final boolean barVisible;
    /**
     * Gates every tween in invoke. When false, each duration is 0, so alphas, bar height, lyric
     * crossfade and popup transitions jump straight to their targets.
     */
    public final boolean railVisible;
    /**
     * Used only by the drag block that transforms the main box's graphics layer, together with
     * dragY and gestures.
     */
    public final float dragX;
    public final float dragY;
    public final AnimationState gestures;
    public final boolean showArrow;
    public final Action onBack;
    public final Modifier iconModifier;
    public final Modifier titleModifier;
    public final ReadOnlyState controlsAlpha;
    /**
     * Picks the fade targets of the bottom rail and the meta row; see the worked indices where
     * they are animated.
     */
    public final int currentIndex;
    /**
     * When empty, defaultTitle is displayed instead; only when both are empty does the hint line
     * fall back to gesture or key help.
     */
    public final String title;
    public final boolean showHint;
    public final boolean isSeekable;
    public final Modifier overlayModifier;
    /**
     * When non-null, this message goes to the popup whatever the play state is.
     */
    public final InputMethodState overrideText;
    public final String songTitle;
    public final PrismColors colors;
    public final String artist;
    public final boolean showProgress;
    public final Song currentTrack;
    public final String album;
    public final String lyric;
    public final String defaultTitle;
    public final MutableState isPlaying;
    /**
     * Captured by both seek handlers, the progress provider and the time labels; a change rebuilds
     * each of those remembered blocks.
     */
    public final long position;
    public final ValueCallback onSeek;
    public final Action onDismiss;
    /**
     * Read by the progress provider and both time labels.
     */
    public final ReadOnlyState messageState;
    /**
     * Consulted only when no override text is given and isPlaying is not active.
     */
    public final MutableState lastMessage;
    public final Action onClick;

    /**
     * Only assigns fields, with no checks. title, defaultTitle and colors must be non-null because
     * invoke dereferences them directly.
     */
    public GalleryPlayerContent(boolean expanded, List playlist, boolean barVisible, boolean railVisible,
                                float dragX, float dragY, AnimationState gestures, boolean showArrow, Action onBack,
                                Modifier iconModifier, Modifier titleModifier,
                                ReadOnlyState controlsAlpha, int currentIndex, String title,
                                boolean showHint, boolean isSeekable, Modifier overlayModifier,
                                InputMethodState overrideText, String songTitle, PrismColors colors, String artist,
                                boolean showProgress, Song currentTrack, String album, String lyric,
                                String defaultTitle, MutableState isPlaying, long position,
                                ValueCallback onSeek, Action onDismiss, ReadOnlyState playingState,
                                MutableState lastMessage, Action onClick) {
        this.expanded = expanded;
        this.playlist = playlist;
        this.barVisible = barVisible;
        this.railVisible = railVisible;
        this.dragX = dragX;
        this.dragY = dragY;
        this.gestures = gestures;
        this.showArrow = showArrow;
        this.onBack = onBack;
        this.iconModifier = iconModifier;
        this.titleModifier = titleModifier;
        this.controlsAlpha = controlsAlpha;
        this.currentIndex = currentIndex;
        this.title = title;
        this.showHint = showHint;
        this.isSeekable = isSeekable;
        this.overlayModifier = overlayModifier;
        this.overrideText = overrideText;
        this.songTitle = songTitle;
        this.colors = colors;
        this.artist = artist;
        this.showProgress = showProgress;
        this.currentTrack = currentTrack;
        this.album = album;
        this.lyric = lyric;
        this.defaultTitle = defaultTitle;
        this.isPlaying = isPlaying;
        this.position = position;
        this.onSeek = onSeek;
        this.onDismiss = onDismiss;
        // messageState receives the constructor's playingState argument; the names differ but it
        // is the same object.
        this.messageState = playingState;
        this.lastMessage = lastMessage;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        PrismColors colors = this.colors;
        // The three theme colors are unpacked once here and reused below as base colors for the
        // alpha-adjusted text, divider and border colors.
        long foreground = colors.foreground;
        long accent = colors.accent;
        long muted = colors.muted;
        ConstraintsScope scope = (ConstraintsScope) scopeArg;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // The bits under mask 6 record whether the scope changed. While they are still 0, the
        // composer is asked, and 4 (changed) or 2 (unchanged) is ORed in.
        if ((changed & 6) == 0) {
            changed |= composer.changed(scope) ? 4 : 2;
        }
        // The body runs unless the flags under mask 0x13 equal 18. Otherwise the composer skips to
        // the end of this group, and the content emitted earlier stays.
        if (composer.shouldExecute(changed & 1, (changed & 0x13) != 18)) {
            float maxWidth = scope.getMaxWidth();
            float maxHeight = scope.getMaxHeight();
            // sizingScale is the smaller of 24% of width and 44% of height. On a 1280x720dp box
            // that is min(307.2, 316.8) = 307.2dp, which sizes the cover art and its 36dp-larger
            // glow box.
            float sizingScale = ((Dp) LayoutHelpers.minOf(new Dp(maxWidth * 0.24F), new Dp(maxHeight * 0.44F))).value;
            Modifier fullScreenTap = BoxLayout.fillMaxSize(1.0F);
            boolean expanded = this.expanded;
            boolean changedExpanded = composer.changed(expanded);
            List playlist = this.playlist;
            boolean tapInvalid = changedExpanded | composer.changedInstance(playlist);
            // Each rememberedValue call reads the next slot of this group, so the remember steps
            // below must run in the same order on every pass. A slot is rebuilt when a captured
            // input changed or the slot still holds EMPTY on first composition.
            Object fm = composer.rememberedValue();
            EmptyMarker empty = EmptyMarker.marker;
            if (tapInvalid || fm == empty) {
                fm = new ExpandedPlaylistBlock(expanded, playlist, 4);
                composer.updateRememberedValue(fm);
            }
            // This full-size spacer carries the tap block and is emitted first, so everything
            // emitted after it in this box draws above it.
            Spacers.spacer(composer, ComposeModifiers.applyBlock(fullScreenTap, (ValueCallback) fm));
            boolean barVisible = this.barVisible;
            float barTarget = barVisible ? 1.0F : 0.0F;
            boolean railVisible = this.railVisible;
            // The bar alpha tween lasts 260ms only with railVisible; with duration 0 the alpha
            // jumps to 1 or 0 at once.
            int barDuration = railVisible ? 260 : 0;
            Easing easing = EasingDefaults.standard;
            ReadOnlyState barAlpha = AnimationSupport.animateFloat(barTarget, ComposeFactories.tween(barDuration, 2, easing), "gallery bar alpha", composer);
            Modifier dragModifier = BoxLayout.fillMaxSize(1.0F);
            float dragX = this.dragX;
            boolean changedDragX = composer.changed(dragX);
            float dragY = this.dragY;
            boolean changedDrag = changedDragX | composer.changed(dragY);
            AnimationState gestures = this.gestures;
            boolean dragInvalid = changedDrag | composer.changedInstance(gestures);
            Object fm2 = composer.rememberedValue();
            // The drag block captures dragX, dragY and gestures, so the main box's graphics layer
            // is updated whenever any of the three changes.
            if (dragInvalid || fm2 == empty) {
                fm2 = new DragTransformBlock(dragX, dragY, gestures);
                composer.updateRememberedValue(fm2);
            }
            Modifier transformedModifier = ComposeInternals.graphicsLayer(dragModifier, (ValueCallback) fm2);
            Alignment topStart = Alignments.topStart;
            MeasurePolicy columnMeasure = BoxKit.boxMeasurePolicy(topStart, false);
            long keyHash = composer.compoundKeyHash;
            // The 64-bit compound key hash is folded into an int by XORing its high and low
            // halves, the form the key hash setter takes.
            int hash = (int) (keyHash ^ keyHash >>> 32);
            PersistentMap ws = composer.currentCompositionLocalMap();
            Modifier columnModifier = ComposeModifiers.materialize(composer, transformedModifier);
            // Opens the outer box node: createNode on first insertion, useNode when updating. The
            // four setters must follow before any child, and the matching endNode is the body's
            // last node call.
            composer.startReusableNode();
            boolean inserting = composer.inserting;
            NodeConstructor constructor = ComposeNode.CONSTRUCTOR;
            if (inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Object setMeasurePolicy = UiNode.SET;
            ComposerNodeUtils.set(setMeasurePolicy, composer, columnMeasure);
            Object setLocalMap = UiNode.SET;
            ComposerNodeUtils.set(setLocalMap, composer, ws);
            Integer hashValue = hash;
            Object setKeyHash = UiNode.SET;
            ComposerNodeUtils.set(setKeyHash, composer, hashValue);
            ComposerNodeUtils.initKeyHash(composer);
            Object setModifier = UiNode.SET;
            ComposerNodeUtils.set(setModifier, composer, columnModifier);
            boolean showArrow = this.showArrow;
            ConstraintsScope boxScope = scope;
            // Distinct replace group keys for the arrow and no-arrow branches keep each branch's
            // slots apart. The single end(false) closes whichever group was started.
            if (showArrow) {
                composer.startReplaceGroup(-1129854094);
                // The arrow sits at top-start after iconModifier, with 32dp start and 24dp top
                // padding, and fades with the animated bar alpha through its own remembered layer
                // block.
                Modifier arrowModifier = PaddingModifiers.padding(boxScope.align(topStart).then(this.iconModifier), 32.0F, 24.0F, 0.0F, 0.0F, 12);
                boolean changedInstance = composer.changed(barAlpha);
                Object lVar = composer.rememberedValue();
                if (changedInstance || lVar == empty) {
                    lVar = new AlphaLayer(barAlpha, 4);
                    composer.updateRememberedValue(lVar);
                }
                Modifier r15 = ComposeInternals.graphicsLayer(arrowModifier, (ValueCallback) lVar);
                DisplayComponents.QuietBackButton(onBack, barVisible, r15, null, composer, 0, 8);
            } else {
                composer.startReplaceGroup(-1252017995);
            }
            composer.end(false);
            // Shrink the layout on screens narrower than 760dp.
            int compact;
            if (Dp.compare(maxWidth, 760.0F) < 0) {
                compact = 1;
            } else {
                compact = 0;
            }
            float sCaleWidth;
            // Only compact layouts scale: sCaleWidth is width/760 clamped to 0.45..1. For example,
            // 600dp gives 0.789, and 300dp gives 0.395, which is raised to 0.45.
            if (compact == 0) {
                sCaleWidth = 1.0F;
            } else {
                sCaleWidth = RangeUtils.coerceIn(maxWidth / 760.0F, 0.45F, 1.0F);
            }
            Alignment centerStart = Alignments.centerStart;
            // The title panel is aligned center-start, takes 84% of the width, is lifted 14dp, and
            // fades with controlsAlpha through a remembered layer block.
            Modifier u = OffsetModifiers.offset(BoxLayout.fillMaxWidth(boxScope.align(centerStart).then(this.titleModifier), 0.84F), 0.0F, -14.0F, 1);
            ReadOnlyState controlsAlpha = this.controlsAlpha;
            boolean w = composer.changed(controlsAlpha);
            Object U = composer.rememberedValue();
            if (w || U == empty) {
                U = new AlphaLayer(controlsAlpha, 5);
                composer.updateRememberedValue(U);
            }
            Modifier B = ComposeInternals.graphicsLayer(u, (ValueCallback) U);
            VerticalBias button = Alignments.centerVertically;
            // Compact row spacing is 56 times sCaleWidth but never below 20dp: 0.45 gives 25.2dp.
            float rowSpacing = compact != 0 ? ((Dp) RangeUtils.coerceAtLeast(new Dp(56.0F * sCaleWidth), new Dp(20.0F))).value : 56.0F;
            MeasurePolicy panelRow = Animation.rowMeasurePolicy(new SpacedAlignedArrangement(rowSpacing, Alignment.START), button, composer, 48);
            long panelKeyHash = composer.compoundKeyHash;
            int panelHash = (int) (panelKeyHash ^ panelKeyHash >>> 32);
            PersistentMap panelLocalMap = composer.currentCompositionLocalMap();
            Modifier panelModifier = ComposeModifiers.materialize(composer, B);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, panelRow);
            ComposerNodeUtils.set(setLocalMap, composer, panelLocalMap);
            ComposeHelpers.applyKeyHash(panelHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, panelModifier);
            // The text column inside the panel row stacks its children, centered vertically and
            // aligned to the start.
            Modifier textColumnModifier = ComposeModifiers.scale(1.15F);
            SpacedAlignedArrangement centerArrangement = Arrangements.CENTER;
            Alignment start = Alignments.start;
            MeasurePolicy measurePolicy = ColumnKit.columnMeasurePolicy(centerArrangement, start, composer, 6);
            long textKeyHash = composer.compoundKeyHash;
            int textHash = (int) (textKeyHash ^ textKeyHash >>> 32);
            PersistentMap textLocalMap = composer.currentCompositionLocalMap();
            Modifier modifierColumn = ComposeModifiers.materialize(composer, textColumnModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, measurePolicy);
            ComposerNodeUtils.set(setLocalMap, composer, textLocalMap);
            ComposeHelpers.applyKeyHash(textHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, modifierColumn);
            String songTitle = this.songTitle;
            // Title alpha is 0.84 when expanded and 0.88 otherwise.
            long rM = Colors.withAlpha(expanded ? 0.84F : 0.88F, foreground);
            long i5;
            // Title font size is 112sp, line height 116sp and letter spacing 3sp, each multiplied
            // by sCaleWidth on compact screens; 0.5 gives 56, 58 and 1.5.
            if (compact == 0) {
                i5 = TextUnits.sp(112);
            } else {
                i5 = DimensionUnit.pack(sCaleWidth * 112.0F, 4294967296L);
            }
            long sp63 = compact == 0 ? TextUnits.sp(116) : DimensionUnit.pack(116.0F * sCaleWidth, 4294967296L);
            TextComposable.text(songTitle, null, rM, i5, TextWeight.BOLD, null, compact == 0 ? TextUnits.sp(3) : DimensionUnit.pack(sCaleWidth * 3.0F, 4294967296L), null, sp63, 0, false,
                    1, 0, null, new TextStyle(0L, 0L, null, 0L, null, 0, 0L, 16777151), composer, 196608, 1575936, 56146);
            // The gap under the title is 10dp, or 10 times sCaleWidth with a 4dp floor when
            // compact.
            float titleGap = compact == 0 ? 10.0F : ((Dp) RangeUtils.coerceAtLeast(new Dp(10.0F * sCaleWidth), new Dp(4.0F))).value;
            Modifier modifier = Modifier.INSTANCE;
            Spacers.spacer(composer, BoxLayout.height(modifier, titleGap));
            String artist = this.artist;
            long artistColor = Colors.withAlpha(0.82F, muted);
            long artistSize;
            // Compact artist size is 18 times sCaleWidth with a 13sp floor: 0.6 gives 10.8, so 13
            // is used.
            if (compact == 0) {
                artistSize = TextUnits.sp(18);
            } else {
                float scaledArtistSize = sCaleWidth * 18.0F;
                artistSize = DimensionUnit.pack(scaledArtistSize < 13.0F ? 13.0F : scaledArtistSize, 4294967296L);
            }
            TextComposable.text(artist, null, artistColor, artistSize, null, null, TextUnits.em(1.6), null, 0L, 2, false, 1, 0, null, null, composer, 12582912, 3120,
                    120690);
            // This spacer precedes a 42x1dp accent divider and is 28dp, or 28 times sCaleWidth
            // floored at 10dp when compact. The spacer after the divider uses 18 and 8 the same
            // way.
            Spacers.spacer(composer, BoxLayout.height(modifier, compact != 0 ? ((Dp) RangeUtils.coerceAtLeast(new Dp(28.0F * sCaleWidth), new Dp(10.0F))).value : 28.0F));
            Modifier f = BoxLayout.height(BoxLayout.width(modifier, 42.0F), 1.0F);
            long dividerColor = Colors.withAlpha(0.32F, accent);
            Shape rectangle = ContentTransforms.rectangleShape;
            BoxKit.box(ComposeFactories.background(f, dividerColor, rectangle), composer, 0);
            Spacers.spacer(composer, BoxLayout.height(modifier, compact == 0 ? 18.0F : ((Dp) RangeUtils.coerceAtLeast(new Dp(18.0F * sCaleWidth), new Dp(8.0F))).value));
            // The status row holds a small progress indicator, the track title and an optional
            // album, spaced 10dp.
            MeasurePolicy statusRow = Animation.rowMeasurePolicy(new SpacedAlignedArrangement(10.0F, Alignment.START), button, composer, 54);
            long statusKeyHash = composer.compoundKeyHash;
            int statusHash = (int) (statusKeyHash ^ statusKeyHash >>> 32);
            PersistentMap statusLocalMap = composer.currentCompositionLocalMap();
            Modifier statusModifier = ComposeModifiers.materialize(composer, modifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, statusRow);
            ComposerNodeUtils.set(setLocalMap, composer, statusLocalMap);
            ComposeHelpers.applyKeyHash(statusHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, statusModifier);
            long indicatorColor = Colors.withAlpha(0.78F, accent);
            boolean showProgress = this.showProgress;
            AuraUi.progressIndicator(indicatorColor, null, 12.0F, 2.5F, showProgress, composer, 3456, 2);
            Song song2 = this.currentTrack;
            String j2;
            // A null track or a null title becomes "", and any blank title is replaced by the
            // fixed waiting text, so the status text is never empty.
            if (song2 != null) {
                j2 = song2.getTitle();
            } else {
                j2 = null;
            }
            if (j2 == null) {
                j2 = "";
            }
            String str = StringChecks.isBlank(j2) ? "等待播放" : j2;
            long j4 = Colors.withAlpha(0.86F, foreground);
            long i10 = TextUnits.sp(18);
            TextWeight trackWeight = TextWeight.MEDIUM;
            if (!(1.0F > 0.0)) {
                ArgumentChecks.fail("invalid weight; must be greater than zero");
            }
            // Weight 1 gives the track title all leftover width in the status row, so the
            // separator and album sit after it.
            TextComposable.text(str, new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), j4, i10, trackWeight, null, 0L, null,
                    0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120784);
            String album = this.album;
            // The separator and album are emitted only for a non-blank album, and each branch has
            // its own replace group key.
            if (!StringChecks.isBlank(album)) {
                composer.startReplaceGroup(-1594728114);
                TextComposable.text("·", null, Colors.withAlpha(0.45F, muted), TextUnits.sp(15), null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 3078, 0, 131058);
                TextComposable.text(album, null, Colors.withAlpha(0.82F, muted), TextUnits.sp(14), null,
                        null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
            } else {
                composer.startReplaceGroup(-1720577481);
            }
            // end(false) closes the album group, and end(true) closes the status row node.
            composer.end(false);
            composer.end(true);
            // The lyric box is full width, with 10dp top padding and a fixed 22dp height, and
            // centers its content.
            Modifier modifier3 = BoxLayout.height(PaddingModifiers.padding(BoxLayout.fillMaxWidth(modifier, 1.0F), 0.0F, 10.0F, 0.0F, 0.0F, 13), 22.0F);
            MeasurePolicy measurePolicy2 = BoxKit.boxMeasurePolicy(Alignments.center, false);
            long lyricKeyHash = composer.compoundKeyHash;
            int i11 = (int) (lyricKeyHash ^ lyricKeyHash >>> 32);
            PersistentMap compositionLocal = composer.currentCompositionLocalMap();
            Modifier modifier4 = ComposeModifiers.materialize(composer, modifier3);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, measurePolicy2);
            ComposerNodeUtils.set(setLocalMap, composer, compositionLocal);
            ComposeHelpers.applyKeyHash(i11, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, modifier4);
            // The crossfade is keyed on the lyric string, so a new line fades in over 380ms, or
            // instantly without railVisible. The content lambda captures colors and showProgress.
            TweenSpec lyricTween = ComposeFactories.tween(railVisible ? 380 : 0, 2, easing);
            ComposableBlock lyricContent = ModifierSupport.composableLambda(1849857730, new LyricContent(colors, showProgress, 2), composer);
            ContentTransforms.crossfade(this.lyric, null, lyricTween, "gallery lyric whisper", lyricContent, composer, 27648);
            // The first end closes the lyric box and the second closes the text column, leaving
            // the panel row open for the cover.
            composer.end(true);
            composer.end(true);
            // The cover box is 36dp larger than the art, so the glow, which fills the cover box,
            // reaches around the art.
            Modifier coverModifier = BoxLayout.size(modifier, sizingScale + 36.0F);
            MeasurePolicy paddingValues = BoxKit.boxMeasurePolicy(centerStart, false);
            long coverKeyHash = composer.compoundKeyHash;
            int compositionKey = (int) (coverKeyHash ^ coverKeyHash >>> 32);
            PersistentMap composition = composer.currentCompositionLocalMap();
            Modifier anchor = ComposeModifiers.materialize(composer, coverModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, paddingValues);
            ComposerNodeUtils.set(setLocalMap, composer, composition);
            ComposeHelpers.applyKeyHash(compositionKey, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, anchor);
            // Glow alpha is 0.55 when expanded and 0.85 otherwise. Its last argument is true only
            // when progress is shown and rail animations are on.
            PlayingIndicator.draw(0, 0, composer, ComposeModifiers.alpha(BoxLayout.fillMaxSize(1.0F), expanded ? 0.55F : 0.85F), showProgress && railVisible);
            // The art frame is a sizingScale square clipped to 18dp corners, with a background at
            // 45% of colors.background, a 1dp accent border at 24%, and 6dp padding around the
            // cover image.
            Modifier artModifier = PaddingModifiers.paddingAll(LayoutHelpers.border(ComposeFactories.background(ModifierSupport.clip(BoxLayout.size(modifier, sizingScale), DpFactory.fromPercent(18.0F)), Colors.withAlpha(0.45F, colors.background), rectangle), 1.0F, Colors.withAlpha(0.24F, accent),
                    DpFactory.fromPercent(18.0F)), 6.0F);
            MeasurePolicy artMeasure = BoxKit.boxMeasurePolicy(topStart, false);
            long artKeyHash = composer.compoundKeyHash;
            int artHash = (int) (artKeyHash ^ artKeyHash >>> 32);
            PersistentMap artLocalMap = composer.currentCompositionLocalMap();
            Modifier r14 = ComposeModifiers.materialize(composer, artModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, artMeasure);
            ComposerNodeUtils.set(setLocalMap, composer, artLocalMap);
            ComposeHelpers.applyKeyHash(artHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, r14);
            // Receives the same nullable track that feeds the status text.
            AuraUi.coverArt(song2, BoxLayout.fillMaxSize(1.0F), 13.0F, null, composer, 3504);
            // Closes three nodes at once: the art box, the cover box and the panel row opened
            // above.
            ComposeHelpers.endNodes(composer, true, true, true);
            int currentIndex = this.currentIndex;
            // Index 0 gives the rail alpha 1 and the meta alpha 1; index 1 gives rail 1 and meta
            // 0; index 2 or more gives both 0. The tweens run 420ms and 300ms, and the bar height
            // moves between 3dp and 2dp.
            ReadOnlyState transitionScope = AnimationSupport.animateFloat(currentIndex > 1 ? 0.0F : 1.0F, ComposeFactories.tween(railVisible ? 420 : 0, 2, easing), "gallery rail alpha", composer);
            ReadOnlyState lastAlpha = AnimationSupport.animateFloat(currentIndex > 0 ? 0.0F : 1.0F, ComposeFactories.tween(railVisible ? 300 : 0, 2, easing), "gallery meta alpha", composer);
            ReadOnlyState collectionInfiniteTransition = AnimationSupport.animateDp(barVisible ? 3.0F : 2.0F, ComposeFactories.tween(railVisible ? 240 : 0, 6, null), "gallery bar height", composer);
            String titleStr = this.title;
            // Only a zero-length title falls back to defaultTitle; a blank but non-empty title is
            // kept as is.
            String showTitle = titleStr.length() == 0 ? this.defaultTitle : titleStr;
            int length = showTitle.length();
            boolean showHint = this.showHint;
            boolean isSeekable = this.isSeekable;
            MutableState isPlaying = this.isPlaying;
            String hint;
            // A non-empty displayed title wins. Otherwise, with showHint, a gesture hint is used,
            // with seek wording when seekable. Otherwise a key-help line is built from the confirm
            // word, the word chosen by isPlaying and the arrow-key help, which includes seek keys
            // only when seekable.
            if (length > 0) {
                hint = showTitle;
            } else if (showHint) {
                hint = isSeekable ? "点按进度条跳转 · 左上角返回"
                        : "轻点唤醒 · 左上角返回";
            } else {
                String noTransformResult;
                String trackTitle2;
                if (isSeekable) {
                    noTransformResult = ((Boolean) isPlaying.getValue()).booleanValue() ? "播放" : "暂停";
                    trackTitle2 = " · ↑ ↓ 切歌 · ← → 调进度 · 返回退出画框";
                } else {
                    noTransformResult = ((Boolean) isPlaying.getValue()).booleanValue() ? "播放" : "暂停";
                    trackTitle2 = " · ↑ ↓ 切歌 · 返回退出画框";
                }
                hint = ComposeHelpers.concat("确定", noTransformResult, trackTitle2);
            }
            // The bottom overlay is aligned bottom-center, full width and then overlayModifier,
            // with 32dp side and 24dp bottom padding, and fades with the rail alpha.
            Modifier containerModifier = PaddingModifiers.padding(BoxLayout.fillMaxWidth(boxScope.align(Alignments.bottomCenter), 1.0F).then(this.overlayModifier), 32.0F, 0.0F, 32.0F, 24.0F, 2);
            boolean changedRail = composer.changed(transitionScope);
            Object railBlock = composer.rememberedValue();
            if (changedRail || railBlock == empty) {
                railBlock = new AlphaLayer(transitionScope, 2);
                composer.updateRememberedValue(railBlock);
            }
            Modifier avatarModifier = ComposeInternals.graphicsLayer(containerModifier, (ValueCallback) railBlock);
            MeasurePolicy railColumn = ColumnKit.columnMeasurePolicy(Arrangements.TOP, start, composer, 0);
            long railKeyHash = composer.compoundKeyHash;
            int railHash = (int) (railKeyHash ^ railKeyHash >>> 32);
            PersistentMap railLocalMap = composer.currentCompositionLocalMap();
            Modifier r17 = ComposeModifiers.materialize(composer, avatarModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, railColumn);
            ComposerNodeUtils.set(setLocalMap, composer, railLocalMap);
            ComposeHelpers.applyKeyHash(railHash, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, r17);
            // The seek area is 32dp tall with the gesture hint and 20dp otherwise. The hand
            // pointer icon is added only while the bar is visible and seeking is allowed.
            Modifier removeDebugColor = BoxLayout.height(BoxLayout.fillMaxWidth(modifier, 1.0F), showHint ? 32.0F : 20.0F);
            Modifier hoverModifier;
            if (barVisible && isSeekable) {
                hoverModifier = LayoutHelpers.pointerIcon(modifier, ComposeModifiers.handIcon);
            } else {
                hoverModifier = modifier;
            }
            Modifier r19 = removeDebugColor.then(hoverModifier);
            Boolean seekableValue = isSeekable;
            long position = this.position;
            // Two gesture handlers are chained on the seek area, both keyed by seekable, position
            // and bar visibility. Each is remembered and rebuilt when any of those values or
            // either callback changes. The second gets onDismiss and onSeek in swapped order and 1
            // instead of 0 as its last argument.
            Object[] inputArray = {seekableValue, position, barVisible};
            boolean gestureChanged = composer.changed(barVisible) | composer.changed(isSeekable) | composer.changed(position);
            ValueCallback onSeek = this.onSeek;
            boolean gestureChangedSeek = gestureChanged | composer.changed(onSeek);
            Action onDismiss = this.onDismiss;
            boolean c9 = gestureChangedSeek | composer.changed(onDismiss);
            Object fm6 = composer.rememberedValue();
            if (c9 || fm6 == empty) {
                fm6 = new SeekGestureHandler(barVisible, isSeekable, position, onSeek, onDismiss, 0);
                composer.updateRememberedValue(fm6);
            }
            Modifier pointerModifier = PointerInputs.pointerInput(r19, inputArray, (PointerInputEventHandler) fm6);
            Object[] inputArray2 = {isSeekable, position, barVisible};
            boolean c10 = composer.changed(barVisible) | composer.changed(isSeekable) | composer.changed(position) | composer.changed(onDismiss) | composer.changed(onSeek);
            Object fm7 = composer.rememberedValue();
            if (c10 || fm7 == empty) {
                fm7 = new SeekGestureHandler(barVisible, isSeekable, position, onDismiss, onSeek, 1);
                composer.updateRememberedValue(fm7);
            }
            pointerModifier = PointerInputs.pointerInput(pointerModifier, inputArray2, (PointerInputEventHandler) fm7);
            MeasurePolicy paddingValues2 = BoxKit.boxMeasurePolicy(centerStart, false);
            long seekKeyHash = composer.compoundKeyHash;
            int w2 = (int) (seekKeyHash ^ seekKeyHash >>> 32);
            PersistentMap compositionLocal2 = composer.currentCompositionLocalMap();
            Modifier r112 = ComposeModifiers.materialize(composer, pointerModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, paddingValues2);
            ComposerNodeUtils.set(setLocalMap, composer, compositionLocal2);
            ComposeHelpers.applyKeyHash(w2, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, r112);
            // The progress provider captures position and messageState and is handed to the bar as
            // an action, and the bar's height is the current animated Dp.
            boolean changedPosition = composer.changed(position);
            ReadOnlyState progressState = this.messageState;
            boolean progressInvalid = changedPosition | composer.changed(progressState);
            Object progressProvider = composer.rememberedValue();
            if (progressInvalid || progressProvider == empty) {
                progressProvider = new SeekProgressProvider(position, progressState, 1);
                composer.updateRememberedValue(progressProvider);
            }
            AuraUi.progressBar((Action) progressProvider, null, ((Dp) collectionInfiniteTransition.getValue()).value, false, composer, 0, 26);
            // Closes the seek box; the bottom column stays open for the meta row.
            composer.end(true);
            Modifier r113 = PaddingModifiers.padding(BoxLayout.fillMaxWidth(modifier, 1.0F), 0.0F, 4.0F, 0.0F, 0.0F, 13);
            boolean iP = composer.changed(lastAlpha);
            Object remark = composer.rememberedValue();
            if (iP || remark == empty) {
                remark = new AlphaLayer(lastAlpha, 3);
                composer.updateRememberedValue(remark);
            }
            Modifier r114 = ComposeInternals.graphicsLayer(r113, (ValueCallback) remark);
            MeasurePolicy requestFocus = Animation.rowMeasurePolicy(Arrangements.START, button, composer, 48);
            long metaKeyHash = composer.compoundKeyHash;
            int x = (int) (metaKeyHash ^ metaKeyHash >>> 32);
            PersistentMap compositionLocal5 = composer.currentCompositionLocalMap();
            Modifier r115 = ComposeModifiers.materialize(composer, r114);
            // When the applier check fails, invalidApplier is called and throw null then raises a
            // NullPointerException, so nothing below runs.
            if (!NodeChecks.isValidApplier(composer.applier)) {
                ComposeInternals.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, requestFocus);
            ComposerNodeUtils.set(setLocalMap, composer, compositionLocal5);
            ComposeHelpers.applyKeyHash(x, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, r115);
            MeasurePolicy requestFocus2 = Animation.rowMeasurePolicy(new SpacedAlignedArrangement(6.0F, Alignment.START), button, composer, 54);
            // This key hash comes from helper calls rather than the inline XOR fold used for the
            // other nodes.
            int w13 = NodeChecks.toKey(ComposeSupport.keyHash(composer));
            PersistentMap compositionLocal11 = composer.currentCompositionLocalMap();
            Modifier r40 = ComposeModifiers.materialize(composer, modifier);
            if (!NodeChecks.isValidApplier(composer.getApplier())) {
                ComposeInternals.invalidApplier();
                throw null;
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(setMeasurePolicy, composer, requestFocus2);
            ComposerNodeUtils.set(setLocalMap, composer, compositionLocal11);
            ComposeHelpers.applyKeyHash(w13, composer, setKeyHash, composer);
            ComposerNodeUtils.set(setModifier, composer, r40);
            // The 11dp icon shows "play" while isPlaying is active and "pause" otherwise.
            IconKit.icon(DisplayComponents.isActive(isPlaying) ? "play" : "pause", BoxLayout.size(modifier, 11.0F), Colors.withAlpha(0.85F, colors.glow), composer, 48);
            // Two time labels built from the same state and position, differing only in the
            // boolean flag, flank the hint text.
            DisplayComponents.DurationText(progressState, position, true, composer, 384);
            composer.endNode();
            // The hint is blank while the bar is hidden, so the row keeps its layout. It uses the
            // highlight color when a title is displayed, and dim text at 75% otherwise.
            String text = barVisible ? hint : "";
            long j5 = showTitle.length() > 0 ? colors.glow : Colors.withAlpha(0.75F, colors.muted);
            long jD = TextUnits.sp(11);
            long hintLineHeight = TextUnits.em(1.1);
            TextComposable.text(text, PaddingModifiers.paddingXY(ComposeModifiers.scale(1.0F), 16.0F, 0.0F, 2), j5, jD, null, null, hintLineHeight, new TextAlignment(3), 0L, 2, false, 1, 0,
                    null, null, composer, 12585984, 3120, 120176);
            DisplayComponents.DurationText(progressState, position, false, composer, 384);
            // The first call closes the meta row and the second closes the bottom column, so the
            // popup below is emitted straight into the outer box.
            composer.endNode();
            composer.endNode();
            // Message priority: overrideText first; otherwise a ("pause", "") pair while playing;
            // otherwise lastMessage, which may be null.
            InputMethodState message = this.overrideText;
            if (message == null) {
                if (DisplayComponents.isActive(isPlaying)) {
                    message = new InputMethodState("pause", "");
                } else {
                    message = (InputMethodState) this.lastMessage.getValue();
                }
            }
            // Remember the last shown message so it stays visible while fading out.
            Object removeDebugMessage = composer.rememberedValue();
            if (removeDebugMessage == empty) {
                removeDebugMessage = ComposeHelper.mutableStateOf(null);
                composer.updateRememberedValue(removeDebugMessage);
            }
            MutableState removeDebugState = (MutableState) removeDebugMessage;
            // A null message leaves the stored value unchanged. The popup lambda receives both the
            // current message and this state.
            if (message != null) {
                removeDebugState.setValue(message);
            }
            // The popup is visible only while a message exists. Entry fades over 160ms and scales
            // from 0.92 over 180ms; exit fades over 220ms and scales to 0.96 over 200ms. All of
            // these become 0 without railVisible.
            boolean overrideActive = message != null;
            EnterSpec enterTransition = Transitions.fadeIn(ComposeFactories.tween(railVisible ? 160 : 0, 6, null), 2).plus(Transitions.scaleIn(ComposeFactories.tween(railVisible ? 180 : 0, 6, null), 0.92F));
            ExitSpec exitTransition = Transitions.fadeOut(ComposeFactories.tween(railVisible ? 220 : 0, 6, null), 2).plus(Transitions.scaleOut(ComposeFactories.tween(railVisible ? 200 : 0, 6, null), 0.96F));
            Visibility.animatedVisibility(overrideActive, boxScope.align(centerStart), enterTransition, exitTransition, null, ModifierSupport.composableLambda(-1972653819, new MessageContent(
                    message, this.onClick, removeDebugState, isPlaying, 1), composer), composer, 196608, 16);
            // Closes the outer box opened after the drag layer, balancing the first
            // startReusableNode.
            composer.endNode();
        } else {
            // On the skip path nothing is emitted again, and no remembered values or animations
            // are touched.
            composer.skipToGroupEnd();
        }
        // Always returns the unit singleton; the result carries no data.
        return Unit.INSTANCE;
    }
}
