/*
 * Packs three unrelated callbacks into one class. Each constructor stores seven captured values in
 * the same generic Object fields and tags them with stateIndex. invoke switches on that tag, casts
 * the fields back and runs the matching body. Branches 0 and 1 are composable bodies that take a
 * Composer and an Integer of change flags: branch 0 draws a screen with remembered callbacks, and
 * branch 1 emits a column of plugin cards. The default branch turns the position of a drag event
 * into a fraction of a duration stored in a MutableState. The slot a constructor writes must be
 * the slot its case reads and casts, because the types differ per branch.
 */
package unnamed;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

import tv.prism.MainActivity;

public final class UpdateListLambda implements SuspendFunction {
    /**
     * Picks the branch of invoke: 0 or 1 from the first two constructors, and 2 from the third.
     * Any value other than 0 or 1 falls to the default branch.
     */
    public final int stateIndex;

    /**
     * These seven fields are shared slots whose content and type depend on stateIndex. For
     * example, modifier holds a Modifier for 0, an InstalledPluginSnapshot for 1 and a Repository
     * for 2.
     */
    public final Object modifier;
    public final Object selectedItem;
    public final Object viewModel;
    public final Object activity;
    public final Object expandedState;
    public final Object updateList;
    public final Object uiState;

    public UpdateListLambda(Modifier modifier, MutableState selectedItem, LibraryState viewModel, MainActivity activity, MutableState expandedState, List updateList, ItemContent uiState) {
        this.stateIndex = 0;
        this.modifier = modifier;
        this.selectedItem = selectedItem;
        this.viewModel = viewModel;
        this.activity = activity;
        this.expandedState = expandedState;
        this.updateList = updateList;
        this.uiState = uiState;
    }

    /**
     * Tag 1 does not map by name: installedPlugins goes into viewModel, onInstalledPluginClick
     * into updateList and updateCandidate into selectedItem, and case 1 reads them back from those
     * same slots.
     */
    public UpdateListLambda(InstalledPluginSnapshot installedPluginSnapshot, MainActivity activity, PluginInfo updateCandidate, PrismColors colors, ArrayList installedPlugins, Callback3 onInstalledPluginClick, String updateUiState) {
        this.stateIndex = 1;
        this.modifier = installedPluginSnapshot;
        this.activity = activity;
        this.selectedItem = updateCandidate;
        this.expandedState = colors;
        this.viewModel = installedPlugins;
        this.updateList = onInstalledPluginClick;
        this.uiState = updateUiState;
    }

    /**
     * Tag 2 holds the drag handler's states. The Repository must also be a SizedNode, because the
     * default branch casts it to read its packed size.
     */
    public UpdateListLambda(Repository preview, MutableState lastUpdateTimeMillis, MutableState isPlayingState, MutableState currentPositionMillisState, MutableState handleAuthenticationFailureState, MutableState handlePlaybackEndedState, MutableState dismissedUpsellShowedRef) {
        this.stateIndex = 2;
        this.modifier = preview;
        this.selectedItem = lastUpdateTimeMillis;
        this.expandedState = isPlayingState;
        this.viewModel = currentPositionMillisState;
        this.activity = handleAuthenticationFailureState;
        this.updateList = handlePlaybackEndedState;
        this.uiState = dismissedUpsellShowedRef;
    }

    /**
     * The meaning of obj and obj2 depends on the branch. For 0 and 1 they are a Composer and an
     * Integer of change flags; for 2, obj is a DragChange and obj2 is ignored. Every branch
     * returns Unit.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.stateIndex;
        // rememberedValue returns this marker when nothing has been stored yet. It is compared by
        // identity to decide whether a new callback object must be built and remembered.
        EmptyMarker empty = EmptyMarker.marker;
        Unit unit = Unit.INSTANCE;
        Object obj3 = this.uiState;
        Object obj4 = this.updateList;
        Object obj5 = this.activity;
        Object obj6 = this.viewModel;
        Object obj7 = this.expandedState;
        Object obj8 = this.selectedItem;
        Object obj9 = this.modifier;
        switch (i) {
            case 0:
            {
                Modifier modifier = (Modifier)obj9;
                MutableState mutableState = (MutableState)obj8;
                LibraryState mainScreenState = (LibraryState)obj6;
                MainActivity mainActivity = (MainActivity)obj5;
                MutableState mutableState2 = (MutableState)obj7;
                List list = (List)obj4;
                ItemContent itemContent = (ItemContent)obj3;
                Composer composer = (Composer)obj;
                int i2 = (Integer) obj2;
                // shouldExecute decides from the low bits of the flags whether this body runs.
                // When it does not, skipToGroupEnd keeps the previously emitted content unchanged.
                if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {

                    // The StateLambda is rebuilt only when mutableState changed or nothing was
                    // remembered, so the modifier keeps the same callback instance across runs.
                    boolean z = composer.changed(mutableState);
                    Object stateCallback = composer.rememberedValue();
                    if (z || stateCallback == empty) {
                        stateCallback = new FocusStateLambda(mutableState, 14);
                        composer.updateRememberedValue(stateCallback);
                    }

                    Modifier modifierN = Objects2.wrapModifier(ConfigSaver.withCallback(modifier, (ValueCallback) stateCallback));

                    ListScrollState backgroundGradient = (ListScrollState) mainScreenState.volumeHigh.getValue();
                    SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(10f, Alignment.START);

                    Padding padding = new Padding(10f, 12f, 10f, 12f);

                    // The non-short-circuit | makes every changed and changedInstance call run on
                    // each pass, so the sequence of checks is the same from one run to the next.
                    boolean z2 = composer.changedInstance(mainActivity) | composer.changed(mainScreenState) | composer.changed(mutableState2) | composer.changedInstance(list) | composer.changed(itemContent);
                    Object content = composer.rememberedValue();
                    if (z2 || content == empty) {
                        // The runner is rebuilt whenever any of its five inputs changed, so
                        // DrawScreen always receives content built from the current activity,
                        // state, list and item content.
                        content = new MultiTaskRunner(mainActivity, mainScreenState, mutableState2, list, itemContent, 3);
                        composer.updateRememberedValue(content);
                    }

                    SheetContainer.list(modifierN, backgroundGradient, padding, arrangement, null, null, false, null, (ValueCallback) content, composer, 24960, 488);


                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            case 1:
            {

                Shape brush = AacUiUtil.defaultBrush;
                // Each of these four MediaHelper constants is the first argument of one
                // ComposerNodeUtils.set or updateKeyHash call per node below. They pair with the
                // measure result, the locals, the key hash and the modifier respectively.
                final Object modifierSetter = UiNode.SET;
                final Object keyHashSetter = UiNode.SET;
                final Object localsSetter = UiNode.SET;
                final Object policySetter = UiNode.SET;

                InstalledPluginSnapshot installedPluginSnapshot = (InstalledPluginSnapshot)obj9;

                final MainActivity activity = (MainActivity)obj5;
                final PluginInfo updateCandidate = (PluginInfo)obj8;
                final PrismColors colors = (PrismColors)obj7;

                final ArrayList installedPlugins = (ArrayList)obj6;
                final Callback3 onInstalledPluginClick = (Callback3)obj4;

                String updateUiState = (String)obj3;

                Composer composer = (Composer)obj;
                final int i2 = (Integer) obj2;

                final VerticalBias centerAlignment = Alignments.SCALE_FIT_CENTER;
                final IconSpecKey startAlignment = Alignments.SCALE_CROP_START;
                if (composer.shouldExecute(i2 & 1, (i2 & 3) != 2)) {
                    // The outer column fills the width, is passed through heightIn with 0 and 220,
                    // and then through applyDragOrientation with a playlist state remembered in
                    // this composition.
                    Modifier modifierN = ConfigSaver.applyDragOrientation(BoxLayout.heightIn(BoxLayout.fillWidth(Modifier.INSTANCE, 1f), 0f, 220f, 1), ConfigSaver.rememberPlaylistState(composer), true);

                    MeasurePolicy rowLayoutResult = CompositionUtils.rememberValue(new SpacedAlignedArrangement(8f, Alignment.START), startAlignment, composer, 6);
                    // Folds the 64-bit compound key hash into an int by XORing its high and low
                    // halves. For j = 0x0000000500000003 this gives 5 ^ 3 = 6. The same folding is
                    // repeated for every nested node below.
                    long j = composer.compoundKeyHash;
                    int keyHash = (int) (j ^ (j >>> 32));
                    PersistentMap locals = composer.currentLocals();

                    Modifier modifierC = Closeables.materialize(composer, modifierN);
                    // Every node follows the same order: startNode, then createNode when the
                    // composer is inserting for the first time or useNode to reuse the existing
                    // node, then measure policy, locals, key hash and modifier are written.
                    composer.startNode();
                    final boolean z = composer.inserting;
                    NodeFactory nodeFactory = NodeFactories.DEFAULT;
                    if (z) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }
                    ComposerNodeUtils.set(policySetter, composer, rowLayoutResult);
                    ComposerNodeUtils.set(localsSetter, composer, locals);
                    ComposerSupport.updateKeyHash(keyHash, composer, keyHashSetter, composer);
                    ComposerNodeUtils.set(modifierSetter, composer, modifierC);
                    // This group is closed by the endGroup(false) after the loop, and the node
                    // started above by the final endGroup(true). Every group and node opened
                    // inside the loop must be closed before the next card.
                    composer.startGroup(-1712988334);
                    for (PluginInfo info : (List<PluginInfo>) installedPluginSnapshot.plugins) {

                        // A blank version becomes 未知版本. One leading v is then removed and a v put
                        // back, so 'v1.2' and '1.2' both show as 'v1.2', 'vv1' stays 'vv1', and a
                        // blank version shows as 'v未知版本'.
                        String str = info.metadata.optString("version");
                        if (StringUtils.isBlank(str)) {
                            str = "未知版本";
                        }
                        String strColumnNames = StringUtils.removePrefix(str, "v");
                        String string = info.metadata.optString("author");
                        // getClass() throws a NullPointerException if the author string is null,
                        // before it is trimmed.
                        string.getClass();
                        String strReplace = StringUtils.trim(string).toString();


                        // Shows the group name looked up from info.origin only when the plugin has
                        // a separate origin, and 单独安装 otherwise. A blank group name falls back to
                        // 订阅分组.
                        String source = info.hasSeparateOrigin() ? activity.getPluginList().resolveSourceName(info.origin) : "单独安装";
                        if (StringUtils.isBlank(source)) {
                            source = "订阅分组";
                        }
                        // A blank author is passed as null so it is dropped from the parts. A
                        // plugin with no author, version 1.2 and no separate origin joins to 'v1.2
                        // · 单独安装'.
                        List<String> first = CollectionFactory.listOfNonNull(new String[]{
                                "v".concat(strColumnNames),
                                !StringUtils.isBlank(strReplace) ? strReplace : null,
                                source
                        });

                        String joined = CollectionUtils.joinToString(first, " · ", null, null, null, 62);
                        String installedStatus = installedPluginSnapshot.statusOf(info);
                        // A plugin with no installed status while there is no update candidate
                        // becomes a clickable overwrite card. Every other combination becomes a
                        // read-only card with the installed name and, when a candidate exists, the
                        // target version.
                        if (installedStatus == null && updateCandidate == null) {
                            composer.startGroup(-18492315);
                            // Only the card whose id equals the id of the first entry in
                            // installedPlugins also gets onInstalledPluginClick bound through
                            // FocusChecks.bind.
                            boolean z2 = info.id.equals(((PluginInfo) CollectionUtils.first(installedPlugins)).id);

                            Modifier modifierDisableInteraction = ComposeUtils2.withoutFocusFlag(BoxLayout.fillWidth(Modifier.INSTANCE, 1f));

                            Modifier modifierFocusLift = ComposeUtils2.focusLift(modifierDisableInteraction.then(z2 ? FocusChecks.withRequester(Modifier.INSTANCE, onInstalledPluginClick) : Modifier.INSTANCE),
                                    DpFactory.fromPercent(14f), 1F, null, composer, 384, 4);

                            Modifier modifierB = ComposableLambda.clip(modifierFocusLift, DpFactory.fromPercent(14f));
                            Modifier modifierK = AnimationSpecs.background(modifierB, Color2.copyWithAlpha(0.55F, colors.background), brush);
                            Modifier modifierBorder = BitmapLoader.border(modifierK, 1.0f, colors.line, DpFactory.fromPercent(14.0f));

                            // PluginClickAction is rebuilt when the activity, the snapshot or this
                            // plugin changes, so each card keeps one remembered click handler
                            // between runs.
                            boolean m3 = composer.changedInstance(activity) | composer.changedInstance(installedPluginSnapshot) | composer.changedInstance(info);
                            Object clickAction = composer.rememberedValue();
                            if (m3 || clickAction == empty) {
                                clickAction = new PluginClickAction(activity, installedPluginSnapshot, info, 1);
                                composer.updateRememberedValue(clickAction);
                            }
                            Modifier modifierRow = Objects2.padding(ComposeUtils2.pressable(modifierBorder, (Action) clickAction, null, null, false, composer, 0, 14), 14.0F, 11.0F);

                            MeasurePolicy rowLayoutResult2 = CacheHolder.rememberCache(new SpacedAlignedArrangement(12.0f, Alignment.START), centerAlignment, composer, 54);
                            long rowHashSource = composer.compoundKeyHash;
                            int i4 = (int) (rowHashSource ^ (rowHashSource >>> 32));
                            PersistentMap rowLocals = composer.currentLocals();
                            Modifier modifierC2 = Closeables.materialize(composer, modifierRow);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposerNodeUtils.set(policySetter, composer, rowLayoutResult2);
                            ComposerNodeUtils.set(localsSetter, composer, rowLocals);
                            ComposerSupport.updateKeyHash(i4, composer, keyHashSetter, composer);
                            ComposerNodeUtils.set(modifierSetter, composer, modifierC2);

                            // Row contents are a source badge of size 24, a weighted text column
                            // with title and subtitle, and a trailing label.
                            MusicSourceUi.SourceBadge(info.resolveType(), BoxLayout.size(Modifier.INSTANCE, 24.0f), composer, 48);

                            WeightModifier modifierC3 = new WeightModifier(1f, true);
                            MeasurePolicy rowLayoutResult3 = CompositionUtils.rememberValue(new SpacedAlignedArrangement(2.0f, Alignment.START), startAlignment, composer, 6);
                            long columnHashSource = composer.compoundKeyHash;
                            int i5 = (int) (columnHashSource ^ (columnHashSource >>> 32));
                            PersistentMap columnLocals = composer.currentLocals();
                            Modifier modifierC3z = Closeables.materialize(composer, modifierC3);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposerNodeUtils.set(policySetter, composer, rowLayoutResult3);
                            ComposerNodeUtils.set(localsSetter, composer, columnLocals);
                            ComposerSupport.updateKeyHash(i5, composer, keyHashSetter, composer);
                            ComposerNodeUtils.set(modifierSetter, composer, modifierC3z);
                            String title = ComposerSupport.concat3("覆盖「", info.getDisplayName(), "」");
                            long i6 = colors.foreground;
                            long sp14 = TextUnits.sp(14);
                            TextWeight f = TextWeight.BOLD;
                            TextComposable.text(title, null, i6, sp14, f, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                            String strVConcatProvider = joined.concat(" · 保留原配置与登录");
                            long jI = TextUnits.sp(12);
                            long j3 = colors.muted;
                            TextComposable.text(strVConcatProvider, null, j3, jI, null, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 3072, 3120, 120818);
                            // Closes the text column node. The next endGroup(true) closes the row
                            // node, and endGroup(false) closes the -18492315 group.
                            composer.endGroup(true);
                            TextWeight f2 = TextWeight.BOLD;
                            long i0 = TextUnits.sp(13);
                            TextComposable.text("覆盖更新", null, colors.accent, i0, f2, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        } else {
                            // The read-only card has the same clip, background and border as the
                            // overwrite card but no focus lift and no button surface, so it has no
                            // click handler.
                            composer.startGroup(-20726175);
                            Modifier modifierSurfaceVariant = BitmapLoader.border(AnimationSpecs.background(ComposableLambda.clip(BoxLayout.fillWidth(Modifier.INSTANCE, 1f), DpFactory.fromPercent(14f)), Color2.copyWithAlpha(0.55F, colors.background), brush), 1.0f, colors.line, DpFactory.fromPercent(14.0f));
                            Modifier modifierPadding = Objects2.padding(modifierSurfaceVariant, 14.0f, 11.0f);

                            MeasurePolicy rowLayoutResult2 = CacheHolder.rememberCache(new SpacedAlignedArrangement(12.0f, Alignment.START), centerAlignment, composer, 54);
                            long rowHashSource = composer.compoundKeyHash;
                            int i4 = (int) (rowHashSource ^ (rowHashSource >>> 32));
                            PersistentMap rowLocals = composer.currentLocals();
                            Modifier modifierC2 = Closeables.materialize(composer, modifierPadding);
                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            } else {
                                composer.useNode();
                            }
                            ComposerNodeUtils.set(policySetter, composer, rowLayoutResult2);

                            ComposerNodeUtils.set(localsSetter, composer, rowLocals);
                            ComposerSupport.updateKeyHash(i4, composer, keyHashSetter, composer);
                            ComposerNodeUtils.set(modifierSetter, composer, modifierC2);

                            MusicSourceUi.SourceBadge(info.resolveType(), BoxLayout.size(Modifier.INSTANCE, 24.0f), composer, 48);
                            WeightModifier weightModifier = new WeightModifier(1f, true);

                            MeasurePolicy columnLayoutResult = CompositionUtils.rememberValue(new SpacedAlignedArrangement(2.0f, Alignment.START), startAlignment, composer, 6);
                            long columnHashSource = composer.compoundKeyHash;
                            int i5 = (int) (columnHashSource ^ (columnHashSource >>> 32));
                            PersistentMap columnLocals = composer.currentLocals();
                            Modifier modifierC3 = Closeables.materialize(composer, weightModifier);


                            composer.startNode();
                            if (composer.inserting) {
                                composer.createNode(nodeFactory);
                            }
                            else {
                                composer.useNode();
                            }
                            ComposerNodeUtils.set(policySetter, composer, columnLayoutResult);
                            ComposerNodeUtils.set(localsSetter, composer, columnLocals);
                            ComposerSupport.updateKeyHash(i5, composer, keyHashSetter, composer);
                            ComposerNodeUtils.set(modifierSetter, composer, modifierC3);
                            String info4 = "当前已安装：".concat(info.getDisplayName());
                            long i7 = colors.foreground;
                            long k7 = TextUnits.sp(14);
                            TextWeight f3 = TextWeight.BOLD;
                            TextComposable.text(info4, null, i7, k7, f3, null, 0L, null, 0L, 2, false, 1, 0, null, null, composer, 199680, 3120, 120786);
                            // installedStatus is appended as one more ' · ' part only when it is
                            // non-null. Otherwise the subtitle is the joined parts alone.
                            String joinedInstall = installedStatus != null ? LayoutUtils.concatThree(joined, " · ", installedStatus) : joined;

                            long i8 = TextUnits.sp(12);
                            long j4 = colors.muted;
                            TextComposable.text(joinedInstall, null, j4, i8, null, null, 0L, null, 0L, 2, false, 2, 0, null, null, composer, 3072, 3120, 120818);
                            composer.endGroup(true);
                            // Both branches open a group, so the endGroup(false) that follows
                            // always has a match, whether or not an update label is shown.
                            if (updateCandidate != null) {
                                composer.startGroup(-984611645);
                                // One leading v is stripped from updateUiState and '→ v' is
                                // prefixed, so 'v2.0' and '2.0' both show as '→ v2.0'.
                                String updateInfo = "→ v".concat(StringUtils.removePrefix(updateUiState, "v"));
                                long j5 = colors.accent;
                                long i9 = TextUnits.sp(13);
                                TextWeight arrowWeight = TextWeight.MEDIUM;

                                TextComposable.text(updateInfo, null, j5, i9, arrowWeight, null, 0L, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
                            } else {
                                composer.startGroup(-1011332126);
                            }
                            // In order, these close the conditional group, the row node and the
                            // -20726175 group.
                            composer.endGroup(false);
                            composer.endGroup(true);
                            composer.endGroup(false);
                        }
                    }
                    // After all cards, these close the loop group and then the outer column node.
                    composer.endGroup(false);
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // The casts below follow the third constructor's slot mapping.
                PointerChange dragEvent = (PointerChange)obj;

                Repository pool = (Repository)obj9;
                MutableState positionState = (MutableState)obj8;
                MutableState styleProfile = (MutableState)obj7;
                MutableState score = (MutableState)obj6;
                MutableState d = (MutableState)obj5;
                MutableState lyricsQueryStrategy = (MutableState)obj4;
                MutableState nodeCaches = (MutableState)obj3;

                // Throws a NullPointerException if the drag event is null.
                dragEvent.getClass();
                List maxSizeDp = BuildConfig.MAX_SIZE_DP;
                // Nothing happens unless styleProfile is true. When any condition below fails,
                // that flag is cleared and the position reset to null, so later events do nothing
                // until the flag is set again.
                if ((Boolean)styleProfile.getValue()) {
                    long durationMs = ((Number)score.getValue()).longValue();
                    // Requires d and lyricsQueryStrategy to both be true, a positive duration, no
                    // PendingOperation in nodeCaches, and a positive high half of the pool's
                    // packed size. That high half is the divisor below, so this check also rules
                    // out division by zero.
                    if ((Boolean) d.getValue() && (Boolean) lyricsQueryStrategy.getValue() && durationMs > 0L
                            && (PendingOperation) nodeCaches.getValue() == null && (int) (((SizedNode) pool).size >> 32) > 0) {
                        dragEvent.consume();
                        long j = dragEvent.position;
                        // The high 32 bits of the packed position are the raw bits of a float
                        // coordinate, which is divided by the size's high half and clamped to
                        // 0..1. Example: coordinate 100, size 400 and duration 200000 give 0.25,
                        // so the position becomes 50000; a coordinate of -20 clamps to 0.
                        float dragPx = Float.intBitsToFloat((int) (j >> 32));
                        float fraction = dragPx / (int) (((SizedNode) pool).size >> 32);
                        float clampedFraction = ListUtils.clamp(fraction, 0f, 1f);
                        positionState.setValue((long) (durationMs * clampedFraction));
                    } else {
                        styleProfile.setValue(Boolean.FALSE);
                        positionState.setValue(null);
                    }
                }
                return unit;
            }
        }
    }
}
