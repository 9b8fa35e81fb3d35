/*
 * Composes one row of a lazy grid in one of two layouts, chosen by the constructor used. Index 0
 * lays out chart cards built from JSON objects, and index 1 lays out playlist cards. Each call
 * receives the item scope, row number, composer and change flags. It emits a horizontal row node,
 * then one card per entry with focus, key navigation and click handlers attached. Handlers are
 * cached in the composer's remembered slots and rebuilt only when their inputs change. The same
 * fields carry different types in each layout, so each branch casts them for its own use.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import tv.prism.MainActivity;

public final class SongListContent implements ItemContent {
    /**
     * Selects the branch in invoke: 0 from the first constructor, 1 from the second. Nothing else
     * changes it.
     */
    public final int index;
    /**
     * In layout 0, holds one list of chart JSON objects per row. Layout 1 passes it to sheet
     * navigation instead.
     */
    public final ArrayList rows;
    public final Object itemSource;
    /**
     * Layout 0 adds it to the row number to get the focus row index. Layout 1 divides by it when
     * counting how many rows the sheets take.
     */
    public final int baseCount;
    public final Object focusTarget;
    public final int columnCount;
    public final Object state;
    public final Object owner;
    public final List sections;
    public final List sheets;
    public final List savedSheets;
    public final Modifier modifier;
    public final Object primaryHandler;
    public final Object secondaryHandler;
    public final Object action;
    public final Object config;
    public final Object settings;
    public final Object anchor;
    public final Object payload;
    public final Callback3 focusCallback;
    public final CoroutineScope scope;
    public final boolean enabled;

    /**
     * Builds layout 0, the chart rows. The player state and plugin info go into the generic
     * handler fields and are cast back in invoke.
     */
    public SongListContent(ArrayList rows, ArrayList itemSource, int baseCount, MutableState focusTarget, int columnCount, LibraryState screenState, MainActivity activity, List sections, List sheets, List savedSheets,
            Modifier modifier, PlayerUiState playerState, PluginInfo pluginInfo, Action onAction, Map config, Map settings, MutableState anchor, List payload, Callback3 focusCallback, CoroutineScope scope, boolean enabled) {
        this.index = 0;
        this.rows = rows;
        this.itemSource = itemSource;
        this.baseCount = baseCount;
        this.focusTarget = focusTarget;
        this.columnCount = columnCount;
        this.state = screenState;
        this.owner = activity;
        this.sections = sections;
        this.sheets = sheets;
        this.savedSheets = savedSheets;
        this.modifier = modifier;
        this.primaryHandler = playerState;
        this.secondaryHandler = pluginInfo;
        this.action = onAction;
        this.config = config;
        this.settings = settings;
        this.anchor = anchor;
        this.payload = payload;
        this.focusCallback = focusCallback;
        this.scope = scope;
        this.enabled = enabled;
    }

    @Override // unnamed.ItemContent
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int index = this.index;
        Modifier modifier = this.modifier;
        List sections = this.sections;
        EmptyMarker empty = EmptyMarker.marker;
        int baseCount = this.baseCount;
        Object primaryHandler = this.primaryHandler;
        Object secondaryHandler = this.secondaryHandler;
        Object owner = this.owner;
        Object state = this.state;
        Object anchor = this.anchor;
        Object payload = this.payload;
        Object settings = this.settings;
        Object config = this.config;
        switch (index) {
            case 0:
                {
                    ItemScope itemScope = (ItemScope) obj;
                    int row = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    Action onAction = (Action) this.action;
                    PlayerUiState playerState = (PlayerUiState) primaryHandler;
                    LibraryState screenState = (LibraryState) state;
                    PluginInfo pluginInfo = (PluginInfo) secondaryHandler;
                    MainActivity activity = (MainActivity) owner;
                    // change flags: 4/2 for the item scope, 32/16 for the row index
                    int flags;
                    // When the caller left the scope bits (mask 6) unset, the composer is asked
                    // directly. The row bits (mask 0x30) are filled the same way below.
                    if ((changed & 6) == 0) {
                        flags = changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changedInt(row) ? 32 : 16;
                    }
                    // The body is skipped only when bit 0 is clear and bits 2, 16 and 128 are all
                    // set. With changed 0 and both inputs unchanged, flags is 18, and 18 & 0x93 is
                    // 18, not 146, so the row is still composed.
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        // rows.get needs row to be a valid index. The row key list uses getOrNull
                        // instead, so a shorter itemSource yields the empty list rather than an
                        // exception.
                        List charts = (List) this.rows.get(row);
                        composer.startReplaceGroup(-1885284607);
                        List rowKeys = (List) ListUtils.getOrNull(row, (ArrayList) this.itemSource);
                        EmptyItems emptyItems = EmptyItems.INSTANCE;
                        if (rowKeys == null) {
                            rowKeys = emptyItems;
                        }
                        // Offsets the row by baseCount, so baseCount 3 and row 2 give focus row 5.
                        int rowIndex = baseCount + row;
                        // Row focus is bound to focusTarget at rowIndex, so key navigation can
                        // move focus onto this row.
                        Modifier rowModifier = CommonUtils.padding(BoxLayout.fillWidth(ChartModifiers.rowFocus((MutableState) this.focusTarget, rowIndex), 1.0F), 8.0F, 5.0F);
                        AlignSpec alignSpec = new AlignSpec(5);
                        MeasurePolicy policy = RowMeasures.measurePolicy(new SpacedAlignedArrangement(14.0F, alignSpec), Alignment.CENTER, composer, 6);
                        long keyHash = composer.compoundKeyHash;
                        PersistentMap localMap = composer.currentLocalMap();
                        Modifier materialized = Closeables.materialize(composer, rowModifier);
                        composer.startReusableNode();
                        // Folds the 64-bit compound key into an int by XOR of its high and low
                        // halves.
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        // A node is created only while the composer is inserting. On recomposition
                        // the existing node is reused and only its properties are set again below.
                        if (composer.inserting) {
                            composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
                        Integer hashValue = hash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                        NodeUpdater.updateKey(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        composer.startReplaceGroup(1994041139);
                        Iterator iterator = charts.iterator();
                        int position = 0;
                        while (iterator.hasNext()) {
                            Object next = iterator.next();
                            int nextPosition = position + 1;
                            // position turns negative only after integer overflow past
                            // Integer.MAX_VALUE entries, which is reported as an index overflow.
                            if (position < 0) {
                                CollectionErrors.throwIndexOverflow();
                                throw null;
                            }
                            JSONObject chart = (JSONObject) next;
                            String id = chart.optString("id");
                            String key;
                            // The focus key prefers the chart id and falls back to the title. Two
                            // charts without ids and with the same title therefore share one focus
                            // callback.
                            if (StringUtils.isBlank(id)) {
                                key = chart.optString("title");
                            } else {
                                key = id;
                            }
                            Callback3 focus = screenState.invoke("chart:" + key);
                            String title = chart.optString("title");
                            if (StringUtils.isBlank(title)) {
                                // A blank title is replaced by a fixed fallback label.
                                title = "\u699c\u5355";
                            }
                            String cover = chart.optString("coverImg");
                            if (StringUtils.isBlank(cover)) {
                                cover = chart.optString("artwork");
                            }
                            // Tracks are looked up by the raw id, never by the title fallback. A
                            // chart with nothing stored shows the empty list.
                            List tracks = (List) activity.getChartStore().getChartTracks().get(id);
                            if (tracks == null) {
                                tracks = emptyItems;
                            }
                            Modifier cardModifier = FocusBindings.bind(RowScopes.weight(1.0F), focus).then(ChartModifiers.chartFocus((Map) config, screenState, (Map) settings, (MutableState) anchor, focus, rowIndex));
                            // Each rememberedValue call reads the next slot in turn, so the
                            // remember blocks in this loop must keep their order and count for
                            // every card. The key binding is rebuilt when the row key list
                            // instance or the position changes.
                            boolean keyInvalid = composer.changedInstance(rowKeys) | composer.changedInt(position);
                            Object keyAction = composer.rememberedValue();
                            // The EMPTY marker means the slot was never written, so the first
                            // composition always builds the value.
                            if (keyInvalid || keyAction == empty) {
                                keyAction = new RowIndexBinding(position, rowKeys);
                                composer.updateRememberedValue(keyAction);
                            }
                            Modifier keyed = KeyModifiers.onKey(cardModifier, (ValueCallback) keyAction);
                            boolean noSections = sections.isEmpty();
                            List savedSheets = this.savedSheets;
                            List sheets = this.sheets;
                            BaseModifier base = BaseModifier.INSTANCE;
                            // Initial focus goes to this card only when there are no sections, no
                            // sheets and no saved sheets, and the chart is the same object as the
                            // store's first chart. Otherwise the neutral base modifier is
                            // appended.
                            Modifier focused = keyed.then(noSections && sheets.isEmpty() && savedSheets.isEmpty() && chart == ListUtils.firstOrNull(activity.getChartStore().getCharts())
                                    ? FocusModifiers.withFocus(base, screenState.defaultFocus) : base);
                            List payloadList = (List) payload;
                            Map settingsMap = (Map) settings;
                            Map configMap = (Map) config;
                            boolean enabled = this.enabled;
                            NavigationAxis axis = NavigationAxis.INSTANCE;
                            // Two key navigation modifiers are chained, one for TARGET_A and one
                            // for TARGET_B, sharing the row keys and position.
                            Modifier withFirstKey = focused.then(ChartModifiers.keyNavigation(payloadList, screenState, this.focusCallback, this.scope, settingsMap, axis, configMap, enabled, KeyCode.TARGET_A, rowKeys, position));
                            Modifier cardFinal = withFirstKey.then(ChartModifiers.keyNavigation(payloadList, screenState, this.focusCallback, this.scope, settingsMap, axis, configMap, enabled, KeyCode.TARGET_B, rowKeys, position))
                                    .then(sections.isEmpty() && sheets.isEmpty() && savedSheets.isEmpty() && row == 0 ? modifier : base);
                            // The click handler is reused across recompositions until the player
                            // state, focus, plugin info or chart object changes.
                            boolean clickInvalid = composer.changed(playerState) | composer.changed(focus) | composer.changedInstance(pluginInfo) | composer.changedInstance(chart);
                            Object onClick = composer.rememberedValue();
                            if (clickInvalid || onClick == empty) {
                                onClick = new ChartClickAction(playerState, focus, pluginInfo, chart);
                                composer.updateRememberedValue(onClick);
                            }
                            Action clickAction = (Action) onClick;
                            boolean openInvalid = composer.changedInstance(pluginInfo) | composer.changed(onAction) | composer.changedInstance(activity) | composer.changedInstance(chart);
                            Object onOpen = composer.rememberedValue();
                            if (openInvalid || onOpen == empty) {
                                // The open handler is the same class built from plugin info, the
                                // action, the activity and the chart, and is cached in its own
                                // slot.
                                onOpen = new ChartClickAction(pluginInfo, onAction, activity, chart);
                                composer.updateRememberedValue(onOpen);
                            }
                            Cards.chartCard(title, cover, tracks, cardFinal, clickAction, (Action) onOpen, composer, 0);
                            position = nextPosition;
                        }
                        composer.end(false);
                        composer.startReplaceGroup(1994138694);
                        // fill the rest of the row with empty slots
                        int missing = this.columnCount - charts.size();
                        // With columnCount 4 and 3 charts, one weighted spacer keeps the cards at
                        // equal width. A full or overfull row gives a count of zero or less, so no
                        // spacers are added.
                        for (int i = 0; i < missing; i++) {
                            Spacers.spacer(composer, RowScopes.weight(1.0F));
                        }
                        ActionExecutor6.finishGroup(composer, false, true, false);
                    } else {
                        // When nothing changed, the whole row group is skipped and the cards
                        // emitted earlier stay as they are.
                        composer.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
            default:
                {
                    ItemScope itemScope = (ItemScope) obj;
                    int row = ((Number) obj2).intValue();
                    Composer composer = (Composer) obj3;
                    int changed = ((Number) obj4).intValue();
                    // In layout 1 the handler fields hold callbacks: secondaryHandler for opening
                    // a playlist, primaryHandler for the select action and payload for focus
                    // changes.
                    ValueCallback onOpen = (ValueCallback) secondaryHandler;
                    StateValueSupplier onSelect = (StateValueSupplier) primaryHandler;
                    ValueCallback onFocus = (ValueCallback) payload;
                    int flags;
                    if ((changed & 6) == 0) {
                        flags = changed | (composer.changed(itemScope) ? 4 : 2);
                    } else {
                        flags = changed;
                    }
                    if ((changed & 0x30) == 0) {
                        flags |= composer.changedInt(row) ? 32 : 16;
                    }
                    if (composer.shouldExecute(flags & 1, (flags & 0x93) != 146)) {
                        // sections holds one list of saved sheets (FavoriteItem) per row, and row must be a
                        // valid index. Unlike layout 0, the caller's modifier is applied to the
                        // whole row node.
                        Iterable sheetRow = (List) sections.get(row);
                        composer.startReplaceGroup(1505889520);
                        AlignSpec alignSpec = new AlignSpec(5);
                        MeasurePolicy policy = RowMeasures.measurePolicy(new SpacedAlignedArrangement(10.0F, alignSpec), Alignment.CENTER, composer, 6);
                        long keyHash = composer.compoundKeyHash;
                        int hash = (int) (keyHash ^ keyHash >>> 32);
                        PersistentMap localMap = composer.currentLocalMap();
                        Modifier materialized = Closeables.materialize(composer, modifier);
                        composer.startReusableNode();
                        if (composer.inserting) {
                            composer.createNode(LayoutNodes.CONSTRUCTOR);
                        } else {
                            composer.useNode();
                        }
                        NodeUpdater.set(NodeSetters.SET_MEASURE_POLICY, composer, policy);
                        NodeUpdater.set(NodeSetters.SET_LOCALS, composer, localMap);
                        Integer hashValue = hash;
                        NodeUpdater.set(NodeSetters.SET_KEY_HASH, composer, hashValue);
                        NodeUpdater.updateKey(composer);
                        NodeUpdater.set(NodeSetters.SET_MODIFIER, composer, materialized);
                        composer.startReplaceGroup(843954216);
                        int position = 0;
                        for (Object next : sheetRow) {
                            int nextPosition = position + 1;
                            if (position < 0) {
                                CollectionErrors.throwIndexOverflow();
                                throw null;
                            }
                            FavoriteItem playlist = (FavoriteItem) next;
                            // itemSource maps the string "sheet:" plus the playlist id to the
                            // focus callback for that card.
                            Callback3 focus = (Callback3) ((ValueCallback) this.itemSource).invoke("sheet:".concat(playlist.key()));
                            String title = playlist.title();
                            String cover = playlist.coverUrl();
                            String description = playlist.description();
                            if (StringUtils.isBlank(description)) {
                                // A blank description is replaced by a fixed fallback label.
                                description = "\u5df2\u6536\u85cf";
                            }
                            Modifier focusModifier = BaseModifier.INSTANCE;
                            Modifier focusable = FocusModifiers.focusable(FocusBindings.bind(focusModifier, focus));
                            StateValueSupplier selector = (StateValueSupplier) this.action;
                            String label = (String) config;
                            HoSettings hoSettings = (HoSettings) settings;
                            List sheets = this.sheets;
                            // Sheet rows come first. Adding baseCount - 1 before dividing rounds
                            // up, so 5 sheets with baseCount 3 take 2 rows, and row 1 here maps to
                            // target row 3. baseCount must be above zero.
                            int targetRow = (sheets.size() + baseCount - 1) / baseCount + row;
                            ArrayList rows = this.rows;
                            int columnCount = this.columnCount;
                            CoroutineScope scope = this.scope;
                            Callback3 focusCallback = this.focusCallback;
                            // Key previews go to SheetNavigation. It receives the target row, the
                            // grid rows, the selector, the label, the column count, the scope, the
                            // focus callback, this card's position and the settings.
                            Modifier navigable = focusable.then(ChartModifiers.onKeyPreview(focusModifier, new SheetNavigation(targetRow, rows, selector, label, columnCount, scope, focusCallback, position, hoSettings)));
                            boolean noSheets = sheets.isEmpty();
                            List savedSheets = this.savedSheets;
                            // Default focus lands on the first saved sheet only when there are no
                            // sheets. The test uses equals, so an equal but distinct FavoriteItem also
                            // qualifies.
                            if (noSheets && playlist.equals(ListUtils.first(savedSheets))) {
                                focusModifier = FocusModifiers.withFocus(focusModifier, (Callback3) this.focusTarget);
                            }
                            Modifier withFocus = navigable.then(focusModifier);
                            // The key action is rebuilt whenever any of its eight inputs changes,
                            // including enabled and the three target refs.
                            boolean keyInvalid = composer.changedInstance(sheets) | composer.changedInstance(savedSheets) | composer.changedInt(baseCount) | composer.changedInstance(playlist) | composer.changed((Callback3) anchor) | composer.changedBoolean(this.enabled)
                                    | composer.changed((Callback3) state) | composer.changed((Callback3) owner);
                            Object keyAction = composer.rememberedValue();
                            if (keyInvalid || keyAction == empty) {
                                Callback3 anchorRef = (Callback3) anchor;
                                Callback3 stateRef = (Callback3) state;
                                Callback3 ownerRef = (Callback3) owner;
                                int columns = this.baseCount;
                                boolean enabled = this.enabled;
                                keyAction = new SheetKeyAction(sheets, savedSheets, columns, playlist, anchorRef, enabled, stateRef, ownerRef);
                                composer.updateRememberedValue(keyAction);
                            }
                            Modifier keyed = KeyModifiers.onKey(withFocus, (ValueCallback) keyAction);
                            // The focus change handler depends only on the focus listener and this
                            // card's focus callback.
                            boolean focusInvalid = composer.changed(onFocus) | composer.changed(focus);
                            Object focusAction = composer.rememberedValue();
                            if (focusInvalid || focusAction == empty) {
                                focusAction = new FocusChangeAction(onFocus, focus, 2);
                                composer.updateRememberedValue(focusAction);
                            }
                            Modifier observed = FocusEvents.onFocusChanged(keyed, (ValueCallback) focusAction);
                            // The select action is rebuilt when the selector, the playlist or the
                            // focus callback changes.
                            boolean selectInvalid = composer.changed(onSelect) | composer.changedInstance(playlist) | composer.changed(focus);
                            Object selectAction = composer.rememberedValue();
                            if (selectInvalid || selectAction == empty) {
                                selectAction = new SheetSelectAction(onSelect, playlist, focus, 1);
                                composer.updateRememberedValue(selectAction);
                            }
                            Action longClick = (Action) selectAction;
                            boolean openInvalid = composer.changed(onOpen) | composer.changedInstance(playlist);
                            Object openAction = composer.rememberedValue();
                            if (openInvalid || openAction == empty) {
                                openAction = new SheetOpenAction(onOpen, playlist, 1);
                                composer.updateRememberedValue(openAction);
                            }
                            // The card gets the modifier carrying focus, key and focus change
                            // handling, plus the remembered select and open actions.
                            Cards.sheetCard(title, cover, description, observed, null, false, longClick, null, null, null, (Action) openAction, composer, 0, 944);
                            position = nextPosition;
                        }
                        ActionExecutor6.finishGroup(composer, false, true, false);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return UnitResult.INSTANCE;
                }
        }
    }

    /**
     * Builds layout 1, the playlist rows. Fields are reused with other types: config holds a label
     * string, settings an HoSettings, action a StateValueSupplier and itemSource a ValueCallback.
     */
    public SongListContent(List sections, Modifier modifier, ValueCallback itemSource, List sheets, int baseCount, List savedSheets, Callback3 focusTarget, Callback3 anchor, boolean enabled, Callback3 state, Callback3 owner, ValueCallback payload, StateValueSupplier primaryHandler,
            ValueCallback secondaryHandler, ArrayList rows, StateValueSupplier action, String config, int columnCount, CoroutineScope scope, Callback3 focusCallback, HoSettings settings) {
        this.index = 1;
        this.sections = sections;
        this.modifier = modifier;
        this.itemSource = itemSource;
        this.sheets = sheets;
        this.baseCount = baseCount;
        this.savedSheets = savedSheets;
        this.focusTarget = focusTarget;
        this.anchor = anchor;
        this.enabled = enabled;
        this.state = state;
        this.owner = owner;
        this.payload = payload;
        this.primaryHandler = primaryHandler;
        this.secondaryHandler = secondaryHandler;
        this.rows = rows;
        this.action = action;
        this.config = config;
        this.columnCount = columnCount;
        this.scope = scope;
        this.focusCallback = focusCallback;
        this.settings = settings;
    }
}
