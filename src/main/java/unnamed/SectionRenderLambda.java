/*
 * Draws one of two composable sections, chosen by which constructor built the object. The library
 * constructor sets variant 0, which remembers a ListBindingAction and hands it to DrawScreen. The
 * search constructor sets variant 1, which lays out search entries either as a grid of equal-width
 * rows or as a flat list inside a scrollable column. Most fields are shared slots whose type
 * depends on the variant, and renderContent casts them back to match. Both variants ask the
 * composer whether to run at all, then rebuild each remembered callback only when one of its
 * inputs changed or its slot is still empty.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import tv.prism.MainActivity;

public final class SectionRenderLambda implements ContentRenderer {
    /**
     * Set only by the constructors: 1 by the search constructor and 0 by the library constructor.
     * renderContent switches on it, and any value other than 0 takes the search branch.
     */
    public final int variant;
    public final MutableValue listState;
    public final List items;
    /**
     * This field and the other fields with Or in their name hold the first named type under
     * variant 0 and the second under variant 1. For example, libraryOrQuery holds a LibraryState
     * for the library variant and the query String for the search variant. The two constructors
     * and the casts in renderContent must stay in step, or a cast fails with ClassCastException.
     */
    public final Object libraryOrQuery;
    public final Object sectionsOrCategory;
    public final List entries;
    /**
     * Cells per row. The search grid uses it to split and pad rows, and the library variant passes
     * it to the state modifier and to ListBindingAction.
     */
    public final int columns;
    public final Object rowsOrHandler;
    public final Object firstMapOrScope;
    public final Object secondMapOrChannel;
    public final Object requesterOrModel;
    public final List extras;
    public final Object dispatcherOrActions;
    public final Object modifierOrPageState;
    public final boolean visible;
    public final Object selectionOrFocus;
    public final Object activityOrFocus;
    public final Object stateOrFocus;

    /**
     * Search constructor: stores the query, category, handler, scope, channel, model, actions,
     * page state and three focus requests in the shared slots, then sets variant 1.
     */
    public SectionRenderLambda(MutableValue listState, List items, String query, String category, List entries, int columns,
            ResultHandler handler, ScopeHandle scope, EventChannel channel, SearchModel model, List extras,
            SearchPageActions actions, PageState pageState, boolean visible, FocusRequest firstFocus,
            FocusRequest secondFocus, FocusRequest thirdFocus) {
        variant = 1;
        this.listState = listState;
        this.items = items;
        libraryOrQuery = query;
        sectionsOrCategory = category;
        this.entries = entries;
        this.columns = columns;
        rowsOrHandler = handler;
        firstMapOrScope = scope;
        secondMapOrChannel = channel;
        requesterOrModel = model;
        this.extras = extras;
        dispatcherOrActions = actions;
        modifierOrPageState = pageState;
        this.visible = visible;
        selectionOrFocus = firstFocus;
        activityOrFocus = secondFocus;
        stateOrFocus = thirdFocus;
    }

    @Override
    public final Object renderContent(Object step, Object pulse) {
        int variant = this.variant;
        Unit unit = Unit.INSTANCE;
        EmptyMarker empty = EmptyMarker.marker;
        Object stateOrFocus = this.stateOrFocus;
        Object activityOrFocus = this.activityOrFocus;
        Object selectionOrFocus = this.selectionOrFocus;
        Object modifierOrPageState = this.modifierOrPageState;
        Object dispatcherOrActions = this.dispatcherOrActions;
        Object requesterOrModel = this.requesterOrModel;
        Object secondMapOrChannel = this.secondMapOrChannel;
        Object firstMapOrScope = this.firstMapOrScope;
        Object rowsOrHandler = this.rowsOrHandler;
        Object sectionsOrCategory = this.sectionsOrCategory;
        Object libraryOrQuery = this.libraryOrQuery;
        MutableValue listState = this.listState;
        switch (variant) {
            case 0: {
                LibraryState library = (LibraryState) libraryOrQuery;
                ArrayList rows = (ArrayList) rowsOrHandler;
                Map firstMap = (Map) firstMapOrScope;
                Map secondMap = (Map) secondMapOrChannel;
                Callback3 requester = (Callback3) requesterOrModel;
                CoroutineScope dispatcher = (CoroutineScope) dispatcherOrActions;
                Modifier modifier = (Modifier) modifierOrPageState;
                PlayerUiState selection = (PlayerUiState) selectionOrFocus;
                List sections = (List) sectionsOrCategory;
                MainActivity activity = (MainActivity) activityOrFocus;
                MutableValue otherState = (MutableValue) stateOrFocus;
                Composer composer = (Composer) step;
                int changed;
                // Bit 0 of the flags goes to shouldExecute together with whether the low two bits
                // differ from 2. For example, a pulse of 2 gives notSkipped false, while a pulse
                // of 3 gives true.
                boolean notSkipped = ((changed = ((Integer) pulse).intValue()) & 3) != 2;
                if (composer.shouldExecute(changed & 1, notSkipped)) {
                    ContentInsets insets = library.insets;
                    int columns = this.columns;
                    Modifier stateModifier = CompositionHelpers.stateModifier(listState, columns);
                    SpacedAlignedArrangement arrangement = new SpacedAlignedArrangement(10.0f, Alignment.START);
                    Padding listPadding = new Padding(10.0f, 12.0f, 10.0f, 12.0f);
                    List items = this.items;
                    // The checks are joined with | rather than || so that every one of them runs
                    // on each pass, even after an earlier one has reported a change. The flag is
                    // then widened step by step with the remaining inputs.
                    boolean inputsChanged = composer.changedInstance(items) | composer.changedInstance(rows) | composer.changedInstance(firstMap) | composer.changed(library) | composer.changedInstance(secondMap) | composer.changedInt(columns);
                    List entries = this.entries;
                    boolean entriesChanged = inputsChanged | composer.changedInstance(entries);
                    List extras = this.extras;
                    boolean extrasChanged = entriesChanged | composer.changedInstance(extras) | composer.changed(requester) | composer.changedInstance(dispatcher);
                    boolean dispatcherChanged = composer.changed(Dispatcher.INSTANCE) | extrasChanged;
                    boolean visible = this.visible;
                    boolean anyChanged = dispatcherChanged | composer.changedBoolean(visible) | composer.changed(modifier) | composer.changed(selection) | composer.changedInstance(sections) | composer.changedInstance(activity);
                    // The action is rebuilt when any checked input changed or the slot still holds
                    // the EMPTY marker, as on the first pass. Otherwise the stored
                    // ListBindingAction is reused unchanged.
                    Object content = composer.rememberedValue();
                    if (anyChanged || content == empty) {
                        content = new ListBindingAction(items, rows, columns, entries, library, modifier, selection, sections, activity, firstMap, secondMap, otherState, extras, requester, dispatcher, visible);
                        composer.updateRememberedValue(content);
                    }
                    // Draws the screen with the list-state modifier, the library's insets, the
                    // list padding, the arrangement spaced 10.0f apart and the remembered action
                    // as content.
                    UiComposables.DrawScreen(stateModifier, insets, listPadding, arrangement, null, null, false, null, (ComposableFunction) content, composer, 24960, 488);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                NodeSetter setModifier = LayoutConstants.SET_MODIFIER;
                NodeSetter setCompositeKey = LayoutConstants.SET_COMPOSITE_KEY;
                NodeSetter setLocals = LayoutConstants.SET_LOCALS;
                NodeSetter setMeasurePolicy = LayoutConstants.SET_MEASURE_POLICY;
                String query = (String) libraryOrQuery;
                String category = (String) sectionsOrCategory;
                ResultHandler handler = (ResultHandler) rowsOrHandler;
                ScopeHandle scope = (ScopeHandle) firstMapOrScope;
                EventChannel channel = (EventChannel) secondMapOrChannel;
                SearchModel model = (SearchModel) requesterOrModel;
                SearchPageActions actions = (SearchPageActions) dispatcherOrActions;
                PageState pageState = (PageState) modifierOrPageState;
                FocusRequest firstFocus = (FocusRequest) selectionOrFocus;
                FocusRequest secondFocus = (FocusRequest) activityOrFocus;
                FocusRequest thirdFocus = (FocusRequest) stateOrFocus;
                Composer composer = (Composer) step;
                int changed = (Integer) pulse;
                // Uses the same run-or-skip test as the library variant, applied to the low bits
                // of pulse.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    WeightModifier weightModifier = new WeightModifier(1.0f, true);
                    boolean stateChanged = composer.changed(listState);
                    List items = this.items;
                    boolean itemsChanged = stateChanged | composer.changedInstance(items);
                    // The navigator callback is rebuilt only when listState or the items list
                    // changes.
                    Object navigatorCallback = composer.rememberedValue();
                    if (itemsChanged || navigatorCallback == empty) {
                        navigatorCallback = new NavigatorCallback(items, listState, 1);
                        composer.updateRememberedValue(navigatorCallback);
                    }
                    // Built from the inside out. The weighted modifier gets the navigator callback
                    // as its click handler and is then decorated. It is padded by 10.0f in the
                    // fourth position, made scrollable with a remembered playlist state, and
                    // finally padded by 14.0f in the same position.
                    Modifier columnModifier = PaddingModifiers.padding(ModifierExtensions.scrollable(PaddingModifiers.padding(PaddingModifiers.decorate(ModifierExtensions.clickable(weightModifier, (ComposableFunction) navigatorCallback)), 0.0f, 0.0f, 0.0f, 10.0f, 7), ModifierExtensions.rememberPlaylistState(composer),
                            true), 0.0f, 0.0f, 0.0f, 14.0f, 7);
                    MeasurePolicy columnPolicy = ColumnLayouts.measurePolicy(new SpacedAlignedArrangement(4.0f, Alignment.START), LayoutConstants.HORIZONTAL_ALIGNMENT, composer, 6);
                    long keyHash = composer.compoundKeyHash;
                    // Folds the 64-bit compound key hash into an int by XOR of its high and low
                    // halves. For example, 0x0000000100000002 becomes 1 ^ 2 = 3.
                    int columnKey = (int) (keyHash ^ keyHash >>> 32);
                    PersistentMap locals = composer.currentLocals();
                    Modifier materialized = Closeables.materialize(composer, columnModifier);
                    NodeFactoryHolder.INSTANCE.getClass();
                    // Opens the column node, which the endGroup(true) after the layout branches
                    // closes. A node is created only while the composer is inserting; otherwise
                    // the existing node is reused and then refreshed with the policy, locals, key
                    // and modifier set below.
                    composer.startReusableNode();
                    boolean inserting = composer.inserting;
                    NodeConstructor constructor = NodeConstructors.CONSTRUCTOR;
                    if (inserting) {
                        composer.createNode(constructor);
                    } else {
                        composer.useNode();
                    }
                    NodeUpdater.set(setMeasurePolicy, composer, columnPolicy);
                    NodeUpdater.set(setLocals, composer, locals);
                    ComposeSupport.setCompositeKey(columnKey, composer, setCompositeKey, composer);
                    NodeUpdater.set(setModifier, composer, materialized);
                    boolean hasQuery = TextChecks.hasContent(query);
                    List entries = this.entries;
                    List extras = this.extras;
                    boolean visible = this.visible;
                    Modifier none = Modifier.INSTANCE;
                    // Query text with any category other than music gives the grid, while a blank
                    // query or the music category falls through to the flat list. category must be
                    // non-null whenever the query has content, because equals is called on it.
                    if (hasQuery && !category.equals("music")) {
                        // Grid layout: entries are split into rows of `columns` cells
                        composer.startReplaceGroup(-1368664219);
                        int columns = this.columns;
                        // With 7 entries and 3 columns, the rows come out with 3, 3 and 1 entries.
                        ArrayList rows = ListChunks.chunked(entries, columns);
                        int size = rows.size();
                        int rowIndex = 0;
                        int position = 0;
                        while (position < size) {
                            Object rowObject = rows.get(position);
                            position++;
                            int nextRowIndex = rowIndex + 1;
                            // rowIndex turns negative only if the counter overflows past
                            // Integer.MAX_VALUE. The call is followed by throw null, so the loop
                            // never continues past this point.
                            if (rowIndex < 0) {
                                CollectionFactory.throwIndexOverflow();
                                throw null;
                            }
                            List row = (List) rowObject;
                            // Each row fills the full width with 10.0f and 5.0f padding, and its
                            // cells are spaced 12.0f apart.
                            Modifier rowModifier = PaddingModifiers.paddingXY(BoxLayout.fillWidth(none, 1.0f), 10.0f, 5.0f);
                            MeasurePolicy rowPolicy = RowLayouts.measurePolicy(new SpacedAlignedArrangement(12.0f, Alignment.START), LayoutConstants.VERTICAL_ALIGNMENT, composer, 6);
                            long rowKeyHash = composer.compoundKeyHash;
                            int rowKey = (int) (rowKeyHash ^ rowKeyHash >>> 32);
                            PersistentMap rowLocals = composer.currentLocals();
                            Modifier rowMaterialized = Closeables.materialize(composer, rowModifier);
                            NodeFactoryHolder.INSTANCE.getClass();
                            // Opens this row's node, which endGroup(true) closes after the cells
                            // and spacers. The two replace groups inside it close with
                            // endGroup(false), and this nesting must stay balanced.
                            composer.startReusableNode();
                            if (composer.inserting) {
                                composer.createNode(constructor);
                            } else {
                                composer.useNode();
                            }
                            NodeUpdater.set(setMeasurePolicy, composer, rowPolicy);
                            NodeUpdater.set(setLocals, composer, rowLocals);
                            ComposeSupport.setCompositeKey(rowKey, composer, setCompositeKey, composer);
                            NodeUpdater.set(setModifier, composer, rowMaterialized);
                            composer.startReplaceGroup(2008673914);
                            Iterator iterator = row.iterator();
                            int cellIndex = 0;
                            while (iterator.hasNext()) {
                                Object next = iterator.next();
                                int nextCellIndex = cellIndex + 1;
                                if (cellIndex < 0) {
                                    CollectionFactory.throwIndexOverflow();
                                    throw null;
                                }
                                SearchEntry entry = (SearchEntry) next;
                                String title = entry.title;
                                String subtitle = entry.subtitle;
                                boolean titleChanged = composer.changed(title);
                                // A cell's scroll requester is replaced when its title, subtitle,
                                // row index or cell index changes, so an entry that moves to
                                // another position gets a fresh requester.
                                boolean keyChanged = composer.changed(subtitle) | titleChanged | composer.changedInt(rowIndex) | composer.changedInt(cellIndex);
                                Object requesterValue = composer.rememberedValue();
                                if (keyChanged || requesterValue == empty) {
                                    requesterValue = ComposeSupport.createScrollRequester(composer);
                                }
                                Callback3 requester = (Callback3) requesterValue;
                                boolean actionChanged = composer.changed(handler) | composer.changed(scope) | composer.changedInstance(channel) | composer.changedInstance(model) | composer.changedInstance(extras) | composer.changed(actions) | composer.changedInstance(pageState)
                                        | composer.changedBoolean(visible) | composer.changedInstance(entry);
                                Object itemAction = composer.rememberedValue();
                                if (actionChanged || itemAction == empty) {
                                    // The final argument is 0 here in the grid and 1 in the list
                                    // branch; the other inputs match the change check above.
                                    itemAction = new ItemActionLambda(entry, handler, model, extras, actions, pageState, visible, scope, channel, 0);
                                    composer.updateRememberedValue(itemAction);
                                }
                                Action action = (Action) itemAction;
                                Modifier cellModifier = FocusModifiers.withScrollRequester(RowWeights.weight(1.0f), requester);
                                Modifier focusModifier;
                                // Only the top-left cell carries firstFocus, so that focus request
                                // is attached to the first grid entry.
                                if (rowIndex == 0 && cellIndex == 0) {
                                    focusModifier = FocusRequests.attach(none, firstFocus);
                                } else {
                                    focusModifier = none;
                                }
                                Modifier combined = cellModifier.then(focusModifier);
                                boolean selectChanged = composer.changedInt(rowIndex) | composer.changed(secondFocus) | composer.changedInstance(model) | composer.changedInt(cellIndex) | composer.changedInstance(row) | composer.changedInstance(entries) | composer.changedInt(columns);
                                Object rowSelect = composer.rememberedValue();
                                if (selectChanged || rowSelect == empty) {
                                    // Receives the cell's row and cell indices, the second and
                                    // third focus requests, the model, its row, the full entries
                                    // list and the column count.
                                    rowSelect = new RowSelectLambda(rowIndex, secondFocus, thirdFocus, model, cellIndex, row, entries, columns);
                                    composer.updateRememberedValue(rowSelect);
                                }
                                Modifier handled = MusicSourceUi.applyClickHandler(combined, (ComposableFunction) rowSelect);
                                boolean clickChanged = composer.changedInstance(model) | composer.changed(requester);
                                Object sourceClick = composer.rememberedValue();
                                if (clickChanged || sourceClick == empty) {
                                    // Rebuilt only for a new model or requester; the final
                                    // argument is 0 here and 1 in the list branch.
                                    sourceClick = new SourceClickLambda(model, requester, 0);
                                    composer.updateRememberedValue(sourceClick);
                                }
                                // Draws the cell with its entry, the category and the item action;
                                // the source click is applied on top of the focus and row-select
                                // handlers.
                                UiComposables.SearchPlaceholder(entry, category, action, ModifierExtensions.clickable(handled, (ComposableFunction) sourceClick), composer, 0);
                                cellIndex = nextCellIndex;
                            }
                            composer.endGroup(false);
                            composer.startReplaceGroup(2008758431);
                            // Pads an incomplete last row with empty cells
                            int missingCells = columns - row.size();
                            for (int cell = 0; cell < missingCells; cell++) {
                                Spacers.spacer(composer, RowWeights.weight(1.0f));
                            }
                            composer.endGroup(false);
                            composer.endGroup(true);
                            rowIndex = nextRowIndex;
                        }
                        composer.endGroup(false);
                    } else {
                        // Flat list: entries are drawn in order, and the running index plays the
                        // role that the row and cell indices play in the grid.
                        Iterable iterable = entries;
                        composer.startReplaceGroup(-1365408816);
                        int index = 0;
                        for (Object next : iterable) {
                            int nextIndex = index + 1;
                            if (index < 0) {
                                CollectionFactory.throwIndexOverflow();
                                throw null;
                            }
                            SearchEntry entry = (SearchEntry) next;
                            String title = entry.title;
                            String subtitle = entry.subtitle;
                            // The scroll requester is keyed on the entry's title, subtitle and
                            // list position.
                            boolean keyChanged = composer.changed(title) | composer.changed(subtitle) | composer.changedInt(index);
                            Object requesterValue = composer.rememberedValue();
                            if (keyChanged || requesterValue == empty) {
                                requesterValue = ComposeSupport.createScrollRequester(composer);
                            }
                            Callback3 requester = (Callback3) requesterValue;
                            String entryKey = entry.key;
                            boolean actionChanged = composer.changed(handler) | composer.changed(scope) | composer.changedInstance(channel) | composer.changedInstance(model) | composer.changedInstance(extras) | composer.changed(actions) | composer.changedInstance(pageState) | composer.changedBoolean(visible)
                                    | composer.changedInstance(entry);
                            Object itemAction = composer.rememberedValue();
                            if (actionChanged || itemAction == empty) {
                                itemAction = new ItemActionLambda(entry, handler, model, extras, actions, pageState, visible, scope, channel, 1);
                                composer.updateRememberedValue(itemAction);
                            }
                            Action action = (Action) itemAction;
                            Modifier cellModifier = FocusModifiers.withScrollRequester(none, requester);
                            Modifier focusModifier;
                            // Only the first list entry carries firstFocus.
                            if (index == 0) {
                                focusModifier = FocusRequests.attach(none, firstFocus);
                            } else {
                                focusModifier = none;
                            }
                            Modifier combined = cellModifier.then(focusModifier);
                            boolean clickHandlerChanged = composer.changedInt(index) | composer.changed(secondFocus) | composer.changedInstance(model) | composer.changedInstance(iterable);
                            Object rowClick = composer.rememberedValue();
                            if (clickHandlerChanged || rowClick == empty) {
                                // Unlike the grid's RowSelectLambda, this callback gets the whole
                                // entries list and no row or column count.
                                rowClick = new RowClickLambda(index, secondFocus, thirdFocus, model, iterable, 4);
                                composer.updateRememberedValue(rowClick);
                            }
                            Modifier handled = MusicSourceUi.applyClickHandler(combined, (ComposableFunction) rowClick);
                            boolean clickChanged = composer.changedInstance(model) | composer.changed(requester);
                            Object sourceClick = composer.rememberedValue();
                            if (clickChanged || sourceClick == empty) {
                                sourceClick = new SourceClickLambda(model, requester, 1);
                                composer.updateRememberedValue(sourceClick);
                            }
                            // Each entry is drawn with its key, subtitle, item action, the
                            // combined modifier, and its primary and secondary values.
                            UiComposables.DrawDialog(entryKey, subtitle, action, ModifierExtensions.clickable(handled, (ComposableFunction) sourceClick), entry.primary, entry.secondary, composer, 0);
                            index = nextIndex;
                        }
                        composer.endGroup(false);
                    }
                    // Closes the column node opened before the branch split, in both layouts.
                    composer.endGroup(true);
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }

    /**
     * Library constructor: stores the library state, rows, both maps, requester, dispatcher,
     * modifier, selection, sections, activity and otherState in the shared slots, then sets
     * variant 0.
     */
    public SectionRenderLambda(LibraryState library, int columns, List items, ArrayList rows, Map firstMap, Map secondMap, List entries,
            List extras, Callback3 requester, CoroutineScope dispatcher, boolean visible, Modifier modifier,
            PlayerUiState selection, List sections, MainActivity activity, MutableValue listState, MutableValue otherState) {
        variant = 0;
        libraryOrQuery = library;
        this.columns = columns;
        this.items = items;
        rowsOrHandler = rows;
        firstMapOrScope = firstMap;
        secondMapOrChannel = secondMap;
        this.entries = entries;
        this.extras = extras;
        requesterOrModel = requester;
        dispatcherOrActions = dispatcher;
        this.visible = visible;
        modifierOrPageState = modifier;
        selectionOrFocus = selection;
        sectionsOrCategory = sections;
        activityOrFocus = activity;
        this.listState = listState;
        stateOrFocus = otherState;
    }
}
