/*
 * Renders one of three parts of a source-selection screen as a composable body, depending on the
 * kind fixed at construction. Each constructor stores its arguments into the same eight untyped
 * fields, and invoke casts them back according to kind, so a field's real type differs per kind.
 * For kind 0, items is a nullable PluginInfo. For kind 1, it is a list of plugins, with the stored
 * ids in callback and title. For kind 2, it is a list of Triple rows. Every branch passes the
 * navigator state to the hover highlight and returns Unit.
 */
package unnamed;

import kotlin.Triple;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import java.util.ArrayList;
import java.util.List;

/**
 * Composable content for plugin source selection: the "auto" option, the recommendation and
 * top-list pickers, and the row of source cards. {@code kind} selects which one is rendered.
 */
public final class PlaylistPageRenderer implements ComposableBodyFunction {
    /**
     * Set to 0, 1 or 2 by whichever constructor ran, and never changed afterwards; invoke treats
     * any value other than 0 and 1 as the card row.
     */
    public final int kind;
    /**
     * The generic fields below are reinterpreted per kind, so each one must hold the type that its
     * kind's branch casts it to, or invoke throws ClassCastException.
     */
    public final Object items;
    public final Object keyword;
    public final Object listener;
    public final Object callback;
    public final Object scope;
    public final Object colors;
    public final Object title;
    /**
     * The only field with a declared type; every branch hands it to ComposeUtils2.hoverHighlight,
     * and kind 0 also captures it in the first DispatchTask.
     */
    public final MutableState navigator;

    /**
     * Builds the kind 0 renderer; items may be null, which makes the auto option show as selected.
     */
    public PlaylistPageRenderer(PluginInfo items, Callback3 scope, SharedState keyword, ListScrollState listener, CoroutineScope callback, Callback3 colors, MutableState navigator, MutableState title) {
        this.kind = 0;
        this.items = items;
        this.scope = scope;
        this.keyword = keyword;
        this.listener = listener;
        this.callback = callback;
        this.colors = colors;
        this.navigator = navigator;
        this.title = title;
    }

    /**
     * Takes a receiver that is only null-checked, a Composer, and an Integer whose low bits feed
     * the composer's S call; when S returns false, the branch calls V instead of emitting
     * anything.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = EmptyMarker.marker;
        Modifier modifierFactory = Modifier.INSTANCE;
        MutableState mutableState = this.navigator;
        Object title = this.title;
        Object colors = this.colors;
        Object scope = this.scope;
        Object callback = this.callback;
        Object listener = this.listener;
        Object keyword = this.keyword;
        Object items = this.items;
        // Declared before the switch but written only in the kind 1 branch, where it carries the
        // first top-list plugin's id.
        String fallbackId = null;
        switch (kind) {
            case 0: {
                PluginInfo pluginInfo = (PluginInfo) items;
                Callback3 focusRequester = (Callback3) scope;
                SharedState selectionController = (SharedState) keyword;
                ListScrollState colorScheme2 = (ListScrollState) listener;
                CoroutineScope coroutineScope = (CoroutineScope) callback;
                Callback3 colorsRequester = (Callback3) colors;
                MutableState titleState = (MutableState) title;
                ItemScope item = (ItemScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = ((Integer) obj3).intValue();
                // getClass throws NullPointerException when the receiver is null, before any UI is
                // emitted.
                item.getClass();
                // S gets bit 0 of the flags and whether bits 0 and 4 differ from exactly bit 4.
                // For 16 the arguments are 0 and false, for 17 they are 1 and true, and for 0 they
                // are 0 and true.
                if (composer.S(intValue & 1, (intValue & 17) != 16)) {
                    // "Auto" is selected when no plugin is chosen
                    boolean autoSelected = pluginInfo == null;
                    Modifier modifier = FocusChecks.focusRequester(modifierFactory, focusRequester);
                    // The select action is rebuilt only when f reports selectionController, or P
                    // returns the EMPTY marker; colorsRequester and the navigator it also captures
                    // are not part of that check.
                    boolean selectChanged = composer.f(selectionController);
                    Object selectAction = composer.P();
                    if (selectChanged || selectAction == empty) {
                        selectAction = new DispatchTask(selectionController, colorsRequester, mutableState, 13);
                        composer.l0(selectAction);
                    }
                    Action action = (Action) selectAction;
                    // Using | rather than || means both f and h are always called, even when the
                    // first already returned true.
                    boolean secondChanged = composer.f(colorScheme2) | composer.h(coroutineScope);
                    Object secondAction = composer.P();
                    if (secondChanged || secondAction == empty) {
                        secondAction = new DispatchTask(titleState, colorScheme2, coroutineScope, 14);
                        composer.l0(secondAction);
                    }
                    ComposeUtils.OptionRow(autoSelected, "自动", "依次尝试全部", action, (Action) secondAction, modifier, null, composer, 432, 64);
                } else {
                    composer.V();
                }
                return unit;
            }
            // Kind 1 shows two pickers in a fixed order, recommend sheets first and top lists
            // second, with a divider between them.
            case 1: {
                List<PluginInfo> plugins = (List) items;
                SuspendFunction onSelect = (SuspendFunction) scope;
                Callback3 actionHandler = (Callback3) colors;
                Modifier recommendModifier = (Modifier) keyword;
                Modifier topListModifier = (Modifier) listener;
                String recommendId = (String) callback;
                String topListId = (String) title;
                ColumnScope Card = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                Card.getClass();
                if (composer2.S(intValue2 & 1, (intValue2 & 17) != 16)) {
                    // Keeps only plugins whose capabilities allow recommend sheets, which
                    // PluginCapabilities grants only when sheetInfo is also set; the original
                    // plugin order is preserved.
                    ArrayList<PluginInfo> recommendPlugins = new ArrayList<>();
                    for (PluginInfo plugin : plugins) {
                        if (plugin.getCapabilities().supportsRecommendSheets()) {
                            recommendPlugins.add(plugin);
                        }
                    }
                    ArrayList recommendOptions = new ArrayList(CollectionUtils.collectionSizeOrDefault(recommendPlugins, 10));
                    for (PluginInfo pluginInfo : recommendPlugins) {
                        // Each option pairs a plugin id with its display name, in the same order
                        // as the filtered list.
                        recommendOptions.add(new InputMethodState(pluginInfo.id, pluginInfo.getDisplayName()));
                    }
                    // The selection falls back in three steps: the stored recommendId if a
                    // filtered plugin has it, else the first filtered plugin, else the empty
                    // string. Example: recommendId "x" with filtered ids [a, b] yields "a", and
                    // with no capable plugins it yields "".
                    PluginInfo recommendMatch = null;
                    for (PluginInfo candidate : recommendPlugins) {
                        // A null recommendId never matches, since equals with a null argument
                        // returns false.
                        if (candidate.id.equals(recommendId)) {
                            recommendMatch = candidate;
                            break;
                        }
                    }
                    String recommendSelected = recommendMatch != null ? recommendMatch.id : null;
                    if (recommendSelected == null) {
                        PluginInfo firstRecommend = (PluginInfo) CollectionUtils.firstOrNull(recommendPlugins);
                        recommendSelected = firstRecommend != null ? firstRecommend.id : null;
                        if (recommendSelected == null) {
                            recommendSelected = "";
                        }
                    }
                    // Both pickers wrap the same onSelect; the SettingWriter variant, 2 here and 3
                    // for top lists, is the only difference between the two writers.
                    boolean recommendChanged = composer2.f(onSelect);
                    Object recommendWriter = composer2.P();
                    if (recommendChanged || recommendWriter == empty) {
                        recommendWriter = new SettingWriter(2, onSelect);
                        composer2.l0(recommendWriter);
                    }
                    // Only this field combines the actionHandler modifier with recommendModifier;
                    // the top-list field gets just topListModifier. The dropdown body lists the
                    // filtered plugins through PluginChoiceContent variant 1.
                    SettingsPanelsKt.ChoiceField("推荐歌单", recommendOptions, recommendSelected, (ValueCallback) recommendWriter, ComposeUtils2.syncFocus(ComposeUtils2.withAction(modifierFactory, actionHandler).h(recommendModifier), mutableState, composer2, 0), null, ComposableLambda.i0(846563844, new PluginChoiceContent(1, recommendPlugins), composer2), null, false, composer2, 1572870, 416);
                    MarkdownUi.Divider(0, composer2);
                    // Same filter, options and fallback as above, but for top lists, which
                    // PluginCapabilities grants only when both topLists and topDetail are set.
                    ArrayList<PluginInfo> topListPlugins = new ArrayList<>();
                    for (PluginInfo plugin : plugins) {
                        if (plugin.getCapabilities().supportsTopLists()) {
                            topListPlugins.add(plugin);
                        }
                    }
                    ArrayList topListOptions = new ArrayList(CollectionUtils.collectionSizeOrDefault(topListPlugins, 10));
                    for (PluginInfo pluginInfo : topListPlugins) {
                        topListOptions.add(new InputMethodState(pluginInfo.id, pluginInfo.getDisplayName()));
                    }
                    PluginInfo topListMatch = null;
                    for (PluginInfo candidate : topListPlugins) {
                        if (candidate.id.equals(topListId)) {
                            topListMatch = candidate;
                            break;
                        }
                    }
                    String topListSelected = topListMatch != null ? topListMatch.id : null;
                    if (topListSelected == null) {
                        PluginInfo firstTopList = (PluginInfo) CollectionUtils.firstOrNull(topListPlugins);
                        if (firstTopList != null) {
                            // fallbackId stays null when the filtered list is empty, so the
                            // selected id becomes the empty string.
                            fallbackId = firstTopList.id;
                        }
                        if (fallbackId != null) {
                            topListSelected = fallbackId;
                        } else {
                            topListSelected = "";
                        }
                    }
                    boolean topListChanged = composer2.f(onSelect);
                    Object topListWriter = composer2.P();
                    if (topListChanged || topListWriter == empty) {
                        topListWriter = new SettingWriter(3, onSelect);
                        composer2.l0(topListWriter);
                    }
                    SettingsPanelsKt.ChoiceField("排行榜", topListOptions, topListSelected, (ValueCallback) topListWriter, ComposeUtils2.syncFocus(topListModifier, mutableState, composer2, 0), null, ComposableLambda.i0(-1049670931, new PluginChoiceContent(2, topListPlugins), composer2), null, false, composer2, 1572870, 416);
                    return unit;
                }
                composer2.V();
                return unit;
            }
            // Shows each (id, name, description) Triple as one card in a single row, in list
            // order.
            default: {
                List sources = (List) items;
                String selectedId = (String) keyword;
                SuspendFunction onSelect2 = (SuspendFunction) listener;
                Callback3 actionHandler2 = (Callback3) callback;
                Callback3 scopeRequester = (Callback3) scope;
                Callback3 colorsRequester2 = (Callback3) colors;
                Modifier cardModifier = (Modifier) title;
                ColumnScope Card2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = ((Integer) obj3).intValue();
                Card2.getClass();
                if (composer3.S(intValue3 & 1, (intValue3 & 17) != 16)) {
                    // one remembered focus requester per source card
                    Object remembered = composer3.P();
                    // The requester list is built only when P returns the EMPTY marker, sized from
                    // sources at that moment; otherwise the value from P is used as it is, and
                    // card i always takes element i.
                    if (remembered == empty) {
                        ArrayList requesters = new ArrayList(CollectionUtils.collectionSizeOrDefault(sources, 10));
                        remembered = requesters;
                        for (Object source : sources) {
                            requesters.add(new Callback3());
                        }
                        composer3.l0(remembered);
                    }
                    List requesterList = (List) remembered;
                    // The row gets 8 of padding, and its children are spaced 12 apart through
                    // SpacedAlignedArrangement with ArrangementAlignment variant 5 and
                    // rowAlignment.
                    Modifier paddedModifier = Objects2.padding(modifierFactory, 8.0f);
                    LayoutPolicy layoutPolicy = CacheHolder.rememberCache(new SpacedAlignedArrangement(12.0f, Alignment.START), Alignments.rowAlignment, composer3, 6);
                    long keyHash = composer3.T;
                    // Folds the 64-bit key into an int by XOR-ing its high and low halves. For
                    // keyHash 0x0000000100000002 the result is 1 ^ 2 = 3.
                    int compositeKey = (int) (keyHash ^ (keyHash >>> 32));
                    PersistentMap localMap = composer3.l();
                    Modifier materialized = Closeables.materialize(composer3, paddedModifier);
                    ComposerDefaults.companion.getClass();
                    composer3.f0();
                    // The field S chooses between k with nodeFactory and o0; the set calls below
                    // run after either path and give the node its measure policy, composition
                    // locals, key hash and modifier.
                    if (composer3.S) {
                        composer3.k(ComposeConstants.nodeFactory);
                    } else {
                        composer3.o0();
                    }
                    ComposerNodeUtils.set(UiNode.SET, composer3, layoutPolicy);
                    ComposerNodeUtils.set(UiNode.SET, composer3, localMap);
                    ComposerNodeUtils.set(UiNode.SET, composer3, Integer.valueOf(compositeKey));
                    ComposerNodeUtils.commitKeyHash(composer3);
                    ComposerNodeUtils.set(UiNode.SET, composer3, materialized);
                    composer3.b0(-1814806893);
                    int index = 0;
                    for (Object source : sources) {
                        int nextIndex = index + 1;
                        // index can only turn negative by wrapping past Integer.MAX_VALUE, and
                        // that case goes to throwIndexOverflow.
                        if (index < 0) {
                            CollectionFactory.throwIndexOverflow();
                            throw null;
                        }
                        Triple triple = (Triple) source;
                        String sourceId = (String) triple.getFirst();
                        String sourceName = (String) triple.getSecond();
                        String sourceDescription = (String) triple.getThird();
                        // Each card's palette is looked up from its id, and a card counts as
                        // selected when its id equals selectedId.
                        PrismColors themePalette = AuraUi.themePalette(sourceId);
                        boolean selected = Objects2.areEqual(selectedId, sourceId);
                        // The select action captures sourceId, so it is rebuilt when either
                        // onSelect2 or the id at this position changes.
                        boolean selectChanged = composer3.f(onSelect2) | composer3.f(sourceId);
                        Object selectAction = composer3.P();
                        if (selectChanged || selectAction == empty) {
                            selectAction = new Holder2(sourceId, 8, onSelect2);
                            composer3.l0(selectAction);
                        }
                        Action action2 = (Action) selectAction;
                        // Every card gets a WeightModifier of 1 and the focus requester at its own
                        // index; only the selected card also gets the actionHandler2 modifier.
                        Modifier itemModifier = FocusChecks.focusRequester(new WeightModifier(1.0f, true), (Callback3) requesterList.get(index)).h(Objects2.areEqual(selectedId, sourceId) ? ComposeUtils2.withAction(modifierFactory, actionHandler2) : modifierFactory);
                        // The key navigator depends on the card index, the requester list and both
                        // outer requesters, so it is rebuilt whenever any of these changes.
                        boolean navigatorChanged = composer3.d(index) | composer3.h(requesterList) | composer3.f(scopeRequester) | composer3.f(colorsRequester2);
                        Object keyNavigator = composer3.P();
                        if (navigatorChanged || keyNavigator == empty) {
                            keyNavigator = new CardKeyNavigator(index, requesterList, scopeRequester, colorsRequester2);
                            composer3.l0(keyNavigator);
                        }
                        // The card modifier chain applies the key handler first, then
                        // cardModifier, then hoverHighlight with the shared navigator state.
                        MarkdownUi.SourceCard(sourceName, sourceDescription, themePalette, selected, action2, ComposeUtils2.syncFocus(MusicSourceUi.withKeyHandler(itemModifier, (ValueCallback) keyNavigator).h(cardModifier), mutableState, composer3, 0), composer3, 0);
                        index = nextIndex;
                    }
                    composer3.p(false);
                    composer3.p(true);
                } else {
                    composer3.V();
                }
                return unit;
            }
        }
    }

    /**
     * Builds the kind 1 renderer; callback and title carry the stored recommend and top-list ids.
     */
    public PlaylistPageRenderer(List items, SuspendFunction scope, Callback3 colors, Modifier keyword, MutableState navigator, Modifier listener, String callback, String title) {
        this.kind = 1;
        this.items = items;
        this.scope = scope;
        this.colors = colors;
        this.keyword = keyword;
        this.navigator = navigator;
        this.listener = listener;
        this.callback = callback;
        this.title = title;
    }

    /**
     * Builds the kind 2 renderer; keyword carries the selected source id, which is compared
     * against each Triple's first element.
     */
    public PlaylistPageRenderer(List items, String keyword, SuspendFunction listener, Callback3 callback, Callback3 scope, Callback3 colors, Modifier title, MutableState navigator) {
        this.kind = 2;
        this.items = items;
        this.keyword = keyword;
        this.listener = listener;
        this.callback = callback;
        this.scope = scope;
        this.colors = colors;
        this.title = title;
        this.navigator = navigator;
    }
}
