/*
 * Composes a card for a song, or placeholder content when musicItem is null. The card is a
 * clickable box whose row holds a text column (title, subtitle with source badge, then play status
 * or a prompt) and a square artwork slot. Sizes switch to compact values when the available width
 * is below 470 dp. A remembered boolean is written by the callback passed to clickable and read
 * back to highlight the title. Remembered callbacks are rebuilt only when their inputs change.
 */
package unnamed;

import kotlin.Unit;

public final class MusicInfoCard implements ComposableBodyFunction {
    /**
     * When non-null, the card is wrapped in a focus anchor and bound to its focus target. When
     * null, no focus wiring is added.
     */
    public final Callback3 song;
    public final ButtonStyle modifiers;
    public final PrismColors palette;
    public final PerformanceMode onPlay;
    /**
     * Null selects placeholder text and placeholder artwork throughout invoke.
     */
    public final Song musicItem;
    /**
     * Chooses the prompt shown when there is no song, and is one of the inputs of the semantics
     * callback.
     */
    public final boolean showExplore;
    public final ComposeAction actions;
    public final Action callbacks;
    /**
     * Supplies a Color2 tint. It is used as the background only when its alpha exceeds 0.01.
     */
    public final ReadOnlyState state;
    /**
     * Drives both the color and the animation of the status row.
     */
    public final boolean playing;
    /**
     * When true, a heart icon is pushed to the end of the status row.
     */
    public final boolean liked;

    public MusicInfoCard(Callback3 song, ButtonStyle modifiers, PrismColors palette, PerformanceMode onPlay, Song musicItem, boolean showExplore, ComposeAction actions, Action callbacks, ReadOnlyState state, boolean playing, boolean liked) {
        super();
        this.song = song;
        this.modifiers = modifiers;
        this.palette = palette;
        this.onPlay = onPlay;
        this.musicItem = musicItem;
        this.showExplore = showExplore;
        this.actions = actions;
        this.callbacks = callbacks;
        this.state = state;
        this.playing = playing;
        this.liked = liked;
    }

    @Override
    public final Object invoke(Object receiver, Object argument, Object changedFlags) {
        ConstraintsScope constraints = (ConstraintsScope) receiver;
        Composer composer = (Composer) argument;
        int flags = (Integer) changedFlags;
        constraints.getClass();
        // When the caller did not say whether the constraints changed, the composer is asked. The
        // answer is recorded as 4 for changed or 2 for unchanged.
        if ((flags & 6) == 0) {
            flags |= composer.changed(constraints) ? 4 : 2;
        }
        // Skips only when the masked bits read 18: constraints unchanged, bit 16 set and bit 1
        // clear.
        if (!composer.shouldExecute(flags & 1, (flags & 0x13) != 18)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Below 470 dp the card uses smaller padding, type and artwork. For example, 400 dp gives
        // a 27 sp title and 104 dp art, while 500 dp gives 34 sp and 124 dp.
        boolean compact = DpMath.compareValues(constraints.getMaxWidth(), 470.0F) < 0;
        // The EMPTY sentinel marks the first composition, so the state is created once and stored.
        // Later passes read the same MutableState back.
        Object focusedSlot = composer.rememberedValue();
        EmptyMarker empty = EmptyMarker.marker;
        if (focusedSlot == empty) {
            focusedSlot = AnimateKt.mutableOf(Boolean.FALSE);
            composer.updateRememberedValue(focusedSlot);
        }
        MutableState focused = (MutableState) focusedSlot;
        Callback3 song = this.song;
        Modifier emptyModifier = Modifier.INSTANCE;
        // Full width with a 172 dp minimum height. The focus anchor is added only when song is
        // non-null.
        Modifier cardModifier = BoxLayout.minHeight(BoxLayout.fillWidth(song != null ? FocusChecks.withFocus(new FocusAnchorNode(song), song.focusTarget) : emptyModifier, 1.0F), 172.0F, 0.0F, 2);
        ButtonStyle style = this.modifiers;
        Modifier lifted = ComposeUtils2.focusLift(cardModifier, style, 1.0F, null, composer, 384, 4);
        // Created once and never rebuilt, since its only input is the already remembered focused
        // state.
        Object focusCallback = composer.rememberedValue();
        if (focusCallback == empty) {
            focusCallback = new StateSetter(focused, 12);
            composer.updateRememberedValue(focusCallback);
        }
        Modifier focusAware = ConfigSaver.clickable(lifted, (ValueCallback) focusCallback);
        ReadOnlyState tint = this.state;
        Color2 background;
        // An almost transparent tint (alpha 0.01 or less) becomes null, leaving style, palette and
        // onPlay to drive backgroundGradient.
        if (Color2.getAlpha(((Color2) tint.getValue()).packedValue) > 0.01F) {
            long packed = ((Color2) tint.getValue()).packedValue;
            background = new Color2(packed);
        } else {
            background = null;
        }
        PrismColors palette = this.palette;
        Modifier styled = AuraUi.decorate(focusAware, style, palette, this.onPlay, background, composer, 0, 104);
        long muted = palette.muted;
        long accent = palette.accent;
        Song musicItem = this.musicItem;
        boolean itemChanged = composer.changedInstance(musicItem);
        boolean showExplore = this.showExplore;
        // Uses a bitwise OR so both change checks run on every pass. A short-circuit OR would skip
        // the second check whenever the first one is true.
        boolean invalid = itemChanged | composer.changedFlag(showExplore);
        Object semanticsCallback = composer.rememberedValue();
        // Rebuilt when the song instance or showExplore changed; otherwise the stored callback is
        // reused.
        if (invalid || semanticsCallback == empty) {
            semanticsCallback = new ToggleHandler(musicItem, showExplore, 2);
            composer.updateRememberedValue(semanticsCallback);
        }
        Modifier surface = ComposeUtils2.pressable(gy3.a(styled, false, (ValueCallback) semanticsCallback), this.actions, this.callbacks, null, false, composer, 0, 12);
        // The outer box aligns its content to the top start; the content row below is placed
        // inside it.
        SampleReader boxPolicy = ProviderDefaults.lookupDefault(Alignments.ALIGN_TOP_START, false);
        long keyHash = composer.compoundKeyHash;
        int hash = (int) (keyHash ^ keyHash >>> 32);
        PersistentMap locals = composer.currentLocals();
        Modifier boxModifier = Closeables.materialize(composer, surface);
        ComposerDefaults.INSTANCE.getClass();
        composer.startReusableNode();
        boolean inserting = composer.inserting;
        ComposeKeys nodeFactory = ComposeConstants.NODE_FACTORY;
        if (inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        Object policyKey = UiNode.SET;
        ComposerNodeUtils.set(policyKey, composer, boxPolicy);
        Object localsKey = UiNode.SET;
        ComposerNodeUtils.set(localsKey, composer, locals);
        Integer hashValue = hash;
        Object hashKey = UiNode.SET;
        ComposerNodeUtils.set(hashKey, composer, hashValue);
        ComposerNodeUtils.applyPending(composer);
        Object modifierKey = UiNode.SET;
        ComposerNodeUtils.set(modifierKey, composer, boxModifier);
        // The first padding value is 22 dp when compact and 26 dp otherwise; the other three are
        // fixed at 20, 16 and 20 dp.
        Modifier contentModifier = Objects2.padding(BoxLayout.minHeight(BoxLayout.fillWidth(emptyModifier, 1.0F), 172.0F, 0.0F, 2), compact ? 22.0F : 26.0F, 20.0F, 16.0F, 20.0F);
        VerticalBias centerVertically = Alignments.ALIGN_CENTER_VERTICALLY;
        SpacedAlignedArrangement rowArrangement = ComposeUtils.ROW_ARRANGEMENT;
        MeasurePolicy rowPolicy = CacheHolder.rememberCache(rowArrangement, centerVertically, composer, 48);
        ReadOnlyState focusedState = focused;
        long rowKeyHash = composer.compoundKeyHash;
        int rowHash = (int) (rowKeyHash ^ rowKeyHash >>> 32);
        PersistentMap rowLocals = composer.currentLocals();
        Modifier rowModifier = Closeables.materialize(composer, contentModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerNodeUtils.set(policyKey, composer, rowPolicy);
        ComposerNodeUtils.set(localsKey, composer, rowLocals);
        ComposerSupport.setKeyHash(rowHash, composer, hashKey, composer);
        ComposerNodeUtils.set(modifierKey, composer, rowModifier);
        Modifier textColumnModifier = FontFamilyProvider.weighted(1.0F);
        // The text column takes all the width left of the artwork through weight 1.
        MeasurePolicy columnPolicy = CompositionUtils.rememberValue(ComposeUtils.COLUMN_ARRANGEMENT, Alignments.SCALE_CROP_START, composer, 0);
        long columnKeyHash = composer.compoundKeyHash;
        int columnHash = (int) (columnKeyHash ^ columnKeyHash >>> 32);
        PersistentMap columnLocals = composer.currentLocals();
        Modifier columnModifier = Closeables.materialize(composer, textColumnModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerNodeUtils.set(policyKey, composer, columnPolicy);
        ComposerNodeUtils.set(localsKey, composer, columnLocals);
        ComposerSupport.setKeyHash(columnHash, composer, hashKey, composer);
        ComposerNodeUtils.set(modifierKey, composer, columnModifier);
        // With no song, a fixed tagline replaces the title.
        String title = musicItem != null ? musicItem.getTitle() : "让音乐，有光。";
        long foreground = palette.foreground;
        long titleSize = compact ? TextUnits.sp(27) : TextUnits.sp(34);
        // Line height follows the title size: 34 sp for 27 sp text when compact, 42 sp for 34 sp
        // text otherwise.
        long lineHeight = TextUnits.sp(compact ? 34 : 42);
        TextWeight titleWeight = TextWeight.EMPHASIS;
        // The title is highlighted only while a song exists and the remembered flag is true.
        boolean highlightTitle = musicItem != null && (Boolean) focusedState.getValue();
        TextComposable.text(title, ComposeUtils2.effectLayer(emptyModifier, highlightTitle, composer), foreground, titleSize, titleWeight, null, 0L, null, lineHeight, 2, false, 1, 0, null, null, composer, 196608, 3120, 119760);
        UiHelpers.bindCompositionState(composer, BoxLayout.height(emptyModifier, 6.0F));
        MeasurePolicy subtitleRowPolicy = CacheHolder.rememberCache(rowArrangement, centerVertically, composer, 48);
        long subtitleKeyHash = composer.compoundKeyHash;
        int subtitleHash = (int) (subtitleKeyHash ^ subtitleKeyHash >>> 32);
        PersistentMap subtitleLocals = composer.currentLocals();
        Modifier subtitleRowModifier = Closeables.materialize(composer, emptyModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerNodeUtils.set(policyKey, composer, subtitleRowPolicy);
        ComposerNodeUtils.set(localsKey, composer, subtitleLocals);
        ComposerSupport.setKeyHash(subtitleHash, composer, hashKey, composer);
        ComposerNodeUtils.set(modifierKey, composer, subtitleRowModifier);
        String subtitle;
        if (musicItem != null) {
            String artist = musicItem.getArtist();
            // A blank artist is dropped. The album is dropped when it is blank or equal to the
            // title.
            String shownArtist = StringUtils.isBlank(artist) ? null : artist;
            String album = musicItem.getAlbum();
            // A null album throws here, so any song that reaches this branch must return a
            // non-null album.
            album.getClass();
            // Nulls are filtered out before joining with a middle dot. For example, artist A, an
            // album equal to the title, and source S produce "A · S".
            subtitle = CollectionUtils.joinToString(kotlin.collections.ArraysKt.filterNotNull(new String[]{shownArtist, StringUtils.isBlank(album) || album.equals(musicItem.getTitle()) ? null : album, musicItem.getSourceName()}), " \u00b7 ", null, null, null, 62);
        } else {
            subtitle = "把喜欢的声音，留给此刻的自己。";
        }
        long subtitleColor = palette.muted;
        long subtitleSize = TextUnits.sp(13);
        // The weight must be positive, and FlexWeight caps it at Float.MAX_VALUE. A weight of 1.0
        // passes both checks unchanged.
        if (!(1.0F > 0.0)) {
            Requirements.fail("invalid weight; must be greater than zero");
        }
        TextComposable.text(subtitle, new WeightModifier(!(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false), subtitleColor, subtitleSize, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120816);
        if (musicItem != null) {
            // Shows a 15 dp badge for the song's platform after a 7 dp spacer. The null branch
            // still opens a replace group, which the end(false) below closes.
            FontFamilyProvider.groupWithSpacer(composer, -2075025160, emptyModifier, 7.0F, composer);
            MusicSourceUi.SourceBadge(musicItem.getPlatform(), BoxLayout.size(emptyModifier, 15.0F), composer, 48);
        } else {
            composer.startReplaceGroup(-2098939366);
        }
        // The first end closes the replace group; the second closes the subtitle row node.
        composer.end(false);
        composer.end(true);
        UiHelpers.bindCompositionState(composer, BoxLayout.height(emptyModifier, 18.0F));
        // A song gets the status row and no song gets the prompt, each under its own group key.
        if (musicItem != null) {
            composer.startReplaceGroup(1836886939);
            MeasurePolicy statusRowPolicy = CacheHolder.rememberCache(rowArrangement, centerVertically, composer, 48);
            long statusKeyHash = composer.compoundKeyHash;
            int statusHash = (int) (statusKeyHash ^ statusKeyHash >>> 32);
            PersistentMap statusLocals = composer.currentLocals();
            Modifier statusRowModifier = Closeables.materialize(composer, emptyModifier);
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            ComposerNodeUtils.set(policyKey, composer, statusRowPolicy);
            ComposerNodeUtils.set(localsKey, composer, statusLocals);
            ComposerSupport.setKeyHash(statusHash, composer, hashKey, composer);
            ComposerNodeUtils.set(modifierKey, composer, statusRowModifier);
            boolean playing = this.playing;
            // Icon color and animation both follow playing.
            AuraUi.EqualizerBars(playing ? accent : muted, null, 14.0F, 2.5F, playing, composer, 3456, 2);
            UiHelpers.bindCompositionState(composer, BoxLayout.width(emptyModifier, 9.0F));
            String status = playing ? "\u6b63\u5728\u64ad\u653e" : "\u7ee7\u7eed\u64ad\u653e";
            long statusColor = playing ? accent : muted;
            TextComposable.text(status, null, statusColor, TextUnits.sp(11), null, null, TextUnits.em(0.4), null, 0L, 0, false, 0, 0, null, null, composer, 12585984, 0, 130930);
            // A weighted spacer fills the remaining width, pushing the 18 dp heart to the end of
            // the row.
            if (this.liked) {
                composer.startReplaceGroup(-1393831110);
                UiHelpers.bindCompositionState(composer, FontFamilyProvider.weighted(1.0F));
                MusicSourceUi.IconLabel("heartFilled", BoxLayout.size(emptyModifier, 18.0F), palette.accent, composer, 54);
            } else {
                composer.startReplaceGroup(-1418483457);
            }
            // Closes, in order, the liked group, the status row node and the song group.
            composer.end(false);
            composer.end(true);
            composer.end(false);
        } else {
            composer.startReplaceGroup(1837792387);
            String explore = showExplore ? "\u63a2\u7d22\u97f3\u4e50  \u2192" : "\u8fde\u63a5\u97f3\u4e50\u4e16\u754c  \u2192";
            TextComposable.text(explore, null, palette.accent, TextUnits.sp(12), null, null, TextUnits.em(0.4), null, 0L, 0, false, 0, 0, null, null, composer, 12585984, 0, 130930);
            composer.end(false);
        }
        // Closes the text column node.
        composer.end(true);
        UiHelpers.bindCompositionState(composer, BoxLayout.width(emptyModifier, 12.0F));
        // The artwork box is a 104 dp square when compact and 124 dp otherwise, with its content
        // centred.
        Modifier artModifier = BoxLayout.size(emptyModifier, compact ? 104.0F : 124.0F);
        SampleReader artPolicy = ProviderDefaults.lookupDefault(Alignments.ALIGN_CENTER, false);
        long artKeyHash = composer.compoundKeyHash;
        int artHash = (int) (artKeyHash ^ artKeyHash >>> 32);
        PersistentMap artLocals = composer.currentLocals();
        Modifier artMaterialized = Closeables.materialize(composer, artModifier);
        composer.startReusableNode();
        if (composer.inserting) {
            composer.createNode(nodeFactory);
        } else {
            composer.useNode();
        }
        ComposerNodeUtils.set(policyKey, composer, artPolicy);
        ComposerNodeUtils.set(localsKey, composer, artLocals);
        ComposerSupport.setKeyHash(artHash, composer, hashKey, composer);
        ComposerNodeUtils.set(modifierKey, composer, artMaterialized);
        if (musicItem != null) {
            composer.startReplaceGroup(-1139676452);
            // The song header fills 90% of the box.
            AuraUi.CoverArt(musicItem, BoxLayout.fillSize(0.9F), 12.0F, 320, composer, 3504);
            composer.end(false);
        } else {
            composer.startReplaceGroup(-1139556575);
            // Placeholder: a full-size panel with a themed surface at 80% layered in the same box.
            AuraUi.PrismAuraBanner(6, 2, composer, BoxLayout.fillSize(1.0F), false);
            AuraUi.ThemedSurface(BoxLayout.fillSize(0.8F), composer, 6);
            composer.end(false);
        }
        ComposerSupport.endNodes(composer, true, true, true);
        return Unit.INSTANCE;
    }
}
