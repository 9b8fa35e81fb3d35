/*
 * Draws one of two composable bodies, picked by caseIndex, which each constructor fixes. Case 0,
 * from the List constructor, lays out a row with a fixed-width column of tabs beside a scrolled
 * panel. Case 1, from the PrismColors constructor, lays out a header row with two text lines, an
 * add button, an update-all button and an optional message line. The two cases share the fields,
 * so each field's type depends on which constructor ran, and i casts it back. Each node is opened
 * with composer.f0, given its policy, locals, key and modifier in a fixed order, and closed with
 * composer.p(true).
 */
package unnamed;

import kotlin.Unit;

import kotlin.Function;

import kotlinx.coroutines.CoroutineScope;
import java.util.List;
import java.util.Map;

public final class PluginSettingsContent implements Action2 {
    /**
     * Equals 0 for the tab-row branch and 1 for the header branch; each constructor sets it and
     * nothing changes it afterwards.
     */
    public final int caseIndex;
    /**
     * Holds the tab key List in case 0 and the PrismColors in case 1; the same kind of sharing
     * applies to every Object field below.
     */
    public final Object tabsOrColors;
    public final Object selectedOrController;
    public final ValueCallback callback;
    public final Object scopeOrRequester;
    public final Object mapOrState;
    public final Object keyStateOrStore;
    public final Object requestersOrUpdating;
    public final Callback3 handler;
    public final Object contentStateOrManager;
    public final Function secondary;
    public final Modifier modifier;
    public final Object modifierOrHandler;
    public final Object modifierOrMessage;

    /**
     * Sets caseIndex to 1. mutableState is stored in mapOrState, mutableState2 in
     * requestersOrUpdating and mutableState3 in modifierOrMessage, and i reads them back as the
     * sources, updating and message states.
     */
    public PluginSettingsContent(PrismColors prismColors, SubscriptionController subscriptionController, Callback3 focusManager, Modifier modifier, MutableState mutableState, MutableState mutableState2, CoroutineScope settingsStore, PluginManager pluginManager, ValueCallback valueCallback, ValueCallback valueCallback2, Callback3 actionHandler, Callback3 actionHandler2, MutableState mutableState3) {
        this.caseIndex = 1;
        this.tabsOrColors = prismColors;
        this.selectedOrController = subscriptionController;
        this.scopeOrRequester = focusManager;
        this.modifier = modifier;
        this.mapOrState = mutableState;
        this.requestersOrUpdating = mutableState2;
        this.keyStateOrStore = settingsStore;
        this.contentStateOrManager = pluginManager;
        this.callback = valueCallback;
        this.secondary = valueCallback2;
        this.handler = actionHandler;
        this.modifierOrHandler = actionHandler2;
        this.modifierOrMessage = mutableState3;
    }

    @Override
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // Fields are copied into locals once, and then only the branch chosen by caseIndex casts
        // them. The casts hold only because each constructor pairs its caseIndex with its own
        // field types.
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        NodeConstructor nodeFactory = LayoutNodes.g0;
        // Each cached callback below is compared with this value after a composer.P read, so a
        // slot that holds it is always filled with a new object.
        EmptyMarker empty = EmptyMarker.marker;
        Object modifierOrMessage = this.modifierOrMessage;
        Object modifierOrHandler = this.modifierOrHandler;
        Function secondary = this.secondary;
        Object contentStateOrManager = this.contentStateOrManager;
        Object keyStateOrStore = this.keyStateOrStore;
        Object requestersOrUpdating = this.requestersOrUpdating;
        Object mapOrState = this.mapOrState;
        Object scopeOrRequester = this.scopeOrRequester;
        Object selectedOrController = this.selectedOrController;
        Object tabsOrColors = this.tabsOrColors;
        switch (caseIndex) {
            case 0:
                {
                    Iterable tabs = (List) tabsOrColors;
                    String selected = (String) selectedOrController;
                    CoroutineScope scope = (CoroutineScope) scopeOrRequester;
                    Map tabMap = (Map) mapOrState;
                    FocusManagerImpl keyState = (FocusManagerImpl) keyStateOrStore;
                    Map requesters = (Map) requestersOrUpdating;
                    ItemState contentState = (ItemState) contentStateOrManager;
                    ComposableLambda2 secondaryValue = (ComposableLambda2) secondary;
                    Modifier secondModifier = (Modifier) modifierOrHandler;
                    Modifier lastModifier = (Modifier) modifierOrMessage;
                    wr boxScope = (wr) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    // Throws NullPointerException at once if the scope is null.
                    boxScope.getClass();
                    // When bits 1 and 2 of changed are both clear, they are filled in: 4 if
                    // composer.f(boxScope) is true, otherwise 2.
                    if ((changed & 6) == 0) {
                        changed |= composer.f(boxScope) ? 4 : 2;
                    }
                    // composer.S gets bit 0 and whether changed & 0x13 differs from 18. For
                    // example, changed = 18 passes false as the second argument. When it returns
                    // false nothing is emitted and composer.V runs instead.
                    if (composer.S(changed & 1, (changed & 0x13) != 18)) {
                        bh0 density = (bh0) composer.j(ch0.a);
                        Helper focusManager = (Helper) composer.j(l30.m);
                        // narrow layouts (below 680) use a slimmer tab column and tighter spacing
                        boolean compact = dm0.b(boxScope.c(), 680.0F) < 0;
                        // Per the rule above, a box narrower than 680 gets a 128-wide tab column
                        // with 16 spacing, and a wider box gets 164 and 36.
                        float width = compact ? 128.0F : 164.0F;
                        float spacing = compact ? 16.0F : 36.0F;
                        Modifier fillModifier = SizeModifiers.b(1.0F);
                        // The row spaces its two children, the tab column and the panel, by
                        // spacing.
                        MeasurePolicy rowPolicy = kq3.a(new SpacedAlignedArrangement(spacing, Alignment.START), q7.x, composer, 0);
                        long rowHash = composer.T;
                        // Folds the 64-bit composer.T into an int key by XOR of its high and low
                        // halves. For example, 0x0000000100000002 gives 3.
                        int rowKey = (int) (rowHash ^ rowHash >>> 32);
                        PersistentMap rowLocals = composer.l();
                        Modifier rowModifier = ComposedModifiers.materialize(composer, fillModifier);
                        j20.c.getClass();
                        // composer.S is true while new nodes are being inserted; then nodeFactory
                        // builds the node, otherwise composer.o0 runs for the one already there.
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        // The same four q7 setters, in the order policy, locals, key, modifier,
                        // are reused for the column below.
                        Object setPolicy = UiNode.SET;
                        ComposerNodeUtils.j(setPolicy, composer, rowPolicy);
                        Object setLocals = UiNode.SET;
                        ComposerNodeUtils.j(setLocals, composer, rowLocals);
                        Integer rowKeyValue = rowKey;
                        Object setKey = UiNode.SET;
                        ComposerNodeUtils.j(setKey, composer, rowKeyValue);
                        ComposerNodeUtils.i(composer);
                        Object setModifier = UiNode.SET;
                        ComposerNodeUtils.j(setModifier, composer, rowModifier);
                        Modifier companion = Modifier.INSTANCE;
                        // Fixes the column to the width chosen above, and its tabs are spaced 6
                        // apart.
                        Modifier columnBase = SizeModifiers.m(companion, width);
                        MeasurePolicy columnPolicy = uz.a(new SpacedAlignedArrangement(6.0F, Alignment.START), q7.A, composer, 6);
                        long columnHash = composer.T;
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        PersistentMap columnLocals = composer.l();
                        Modifier columnModifier = ComposedModifiers.materialize(composer, columnBase);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ComposerNodeUtils.j(setPolicy, composer, columnPolicy);
                        ComposerNodeUtils.j(setLocals, composer, columnLocals);
                        ComposerSupport.D(columnKey, composer, setKey, composer);
                        ComposerNodeUtils.j(setModifier, composer, columnModifier);
                        // one icon per tab position
                        List icons = CollectionFactory.listOf(new String[]{"palette", "compass", "layers", "playOutline", "info"});
                        // Opens a group with a fixed key around the tab loop. composer.p(false)
                        // after the loop closes it, and the next composer.p(true) closes the
                        // column.
                        composer.b0(813227157);
                        int index = 0;
                        // Tab keys are matched to icons by position, so tabs may hold at most five
                        // keys; a sixth makes icons.get throw IndexOutOfBoundsException.
                        for (Object item : tabs) {
                            int nextIndex = index + 1;
                            // index can only go negative after int overflow; then z9.B0 runs and
                            // throw null raises a NullPointerException.
                            if (index < 0) {
                                CollectionFactory.throwCountOverflow();
                                throw null;
                            }
                            String key = (String) item;
                            String icon = (String) icons.get(index);
                            boolean isSelected = selected.equals(key);
                            ValueCallback onSelect = this.callback;
                            // Uses | rather than || so that every composer check runs on every
                            // pass. The click handler is rebuilt when any captured value changes:
                            // the callback, key, density, focus manager, scope, tab map or key
                            // state.
                            boolean clickChanged = composer.f(onSelect) | composer.f(key) | composer.f(density) | composer.h(focusManager) | composer.h(scope) | composer.h(tabMap) | composer.h(keyState);
                            Object clickAction = composer.P();
                            if (clickChanged || clickAction == empty) {
                                clickAction = new TabClickHandler(onSelect, key, density, focusManager, scope, keyState, tabMap);
                                composer.l0(clickAction);
                            }
                            u11 onClick = (u11) clickAction;
                            // Looks up this tab's requester by key in requesters through MapsKt.getValue and
                            // attaches it to the tab.
                            Modifier focusModifier = t93.f(companion, (Callback3) kotlin.collections.MapsKt.getValue(requesters, key));
                            // The layout callback captures tabMap, key, selected, index and
                            // handler, and it is rebuilt when any of them changes.
                            boolean layoutChanged = composer.h(tabMap) | composer.f(key) | composer.f(selected) | composer.d(index);
                            Callback3 handler = this.handler;
                            boolean layoutChangedAll = layoutChanged | composer.f(handler);
                            Object layoutCallback = composer.P();
                            if (layoutChangedAll || layoutCallback == empty) {
                                layoutCallback = new TabLayoutCallback(tabMap, key, selected, index, handler, 5);
                                composer.l0(layoutCallback);
                            }
                            Modifier positionedModifier = kt.B(focusModifier, (ValueCallback) layoutCallback);
                            boolean semanticsChanged = composer.f(key) | composer.f(selected);
                            Object semanticsCallback = composer.P();
                            if (semanticsChanged || semanticsCallback == empty) {
                                semanticsCallback = new TabSemanticsCallback(key, 27, selected);
                                composer.l0(semanticsCallback);
                            }
                            // The tab modifier chain is the focus requester, then the layout
                            // callback (kt.B), then the semantics callback built from key and
                            // selected (pt4.s0).
                            Modifier tabModifier = pt4.s0(positionedModifier, (ValueCallback) semanticsCallback);
                            boolean secondaryChanged = composer.h(focusManager) | composer.f(selected) | composer.f(key) | composer.f(onSelect);
                            Object secondaryAction = composer.P();
                            if (secondaryChanged || secondaryAction == empty) {
                                secondaryAction = new TabSecondaryAction(focusManager, selected, key, onSelect, 15);
                                composer.l0(secondaryAction);
                            }
                            // Each tab gets its key, its icon, whether it equals selected, the
                            // cached click action, the modifier chain and the secondary action.
                            TabItems.tabItem(key, icon, isSelected, onClick, tabModifier, (u11) secondaryAction, composer, 0);
                            index = nextIndex;
                        }
                        composer.p(false);
                        composer.p(true);
                        // Creates the scroll state handed to the panel below.
                        ItemState scrollState = t93.n(0.0F, composer, 7);
                        // Provides scrollState through ms.a and Boolean.TRUE through t93.a to the
                        // content that br2.i0 builds. That PanelContent captures contentState,
                        // secondaryValue and the three modifiers.
                        pt4.g(new ProvidedValue[]{ms.a.provides(scrollState), t93.a.provides(Boolean.TRUE)},
                                br2.i0(-1769715627, new PanelContent(contentState, secondaryValue, this.modifier, secondModifier, lastModifier), composer), composer, 56);
                        // Closes the row opened at the start of this branch.
                        composer.p(true);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
            default:
                {
                    // Reads back the types stored by the PrismColors constructor.
                    PrismColors prismColors = (PrismColors) tabsOrColors;
                    SubscriptionController subscriptionController = (SubscriptionController) selectedOrController;
                    Callback3 requester = (Callback3) scopeOrRequester;
                    MutableState sourcesState = (MutableState) mapOrState;
                    MutableState updatingState = (MutableState) requestersOrUpdating;
                    CoroutineScope settingsStore = (CoroutineScope) keyStateOrStore;
                    PluginManager pluginManager = (PluginManager) contentStateOrManager;
                    ValueCallback secondCallback = (ValueCallback) secondary;
                    Callback3 secondHandler = (Callback3) modifierOrHandler;
                    MutableState messageState = (MutableState) modifierOrMessage;
                    wz columnScope = (wz) scopeArg;
                    Composer composer = (Composer) composerArg;
                    int changed = (Integer) changedArg;
                    columnScope.getClass();
                    // The same skip test as case 0, using mask 0x11 and value 16. This branch
                    // never fills in the scope bits of changed itself.
                    if (composer.S(changed & 1, (changed & 0x11) != 16)) {
                        Modifier companion = Modifier.INSTANCE;
                        // The header spans the full width through SizeModifiers.d(companion, 1.0F). SizeModifiers.h
                        // receives 56, and mi1.h0 adds 14 and 8 of padding.
                        Modifier headerBase = BoxLayout.padding(SizeModifiers.h(SizeModifiers.d(companion, 1.0F), 56.0F, 0.0F, 2), 14.0F, 8.0F);
                        Alignment centerVertically = q7.y;
                        // Centres the header's children vertically, 10 apart.
                        MeasurePolicy rowPolicy = kq3.a(new SpacedAlignedArrangement(10.0F, Alignment.START), centerVertically, composer, 54);
                        long rowHash = composer.T;
                        int rowKey = (int) (rowHash ^ rowHash >>> 32);
                        PersistentMap rowLocals = composer.l();
                        Modifier rowModifier = ComposedModifiers.materialize(composer, headerBase);
                        j20.c.getClass();
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        Object setPolicy = UiNode.SET;
                        ComposerNodeUtils.j(setPolicy, composer, rowPolicy);
                        Object setLocals = UiNode.SET;
                        ComposerNodeUtils.j(setLocals, composer, rowLocals);
                        Integer rowKeyValue = rowKey;
                        Object setKey = UiNode.SET;
                        ComposerNodeUtils.j(setKey, composer, rowKeyValue);
                        ComposerNodeUtils.i(composer);
                        Object setModifier = UiNode.SET;
                        ComposerNodeUtils.j(setModifier, composer, rowModifier);
                        // The text column gets WeightModifier(1.0F, true), so it takes the space in the row
                        // that the two buttons leave.
                        WeightModifier weight = new WeightModifier(1.0F, true);
                        MeasurePolicy columnPolicy = uz.a(new SpacedAlignedArrangement(2.0F, Alignment.START), q7.A, composer, 6);
                        long columnHash = composer.T;
                        int columnKey = (int) (columnHash ^ columnHash >>> 32);
                        PersistentMap columnLocals = composer.l();
                        Modifier columnModifier = ComposedModifiers.materialize(composer, weight);
                        composer.f0();
                        if (composer.S) {
                            composer.k(nodeFactory);
                        } else {
                            composer.o0();
                        }
                        ComposerNodeUtils.j(setPolicy, composer, columnPolicy);
                        ComposerNodeUtils.j(setLocals, composer, columnLocals);
                        ComposerSupport.D(columnKey, composer, setKey, composer);
                        ComposerNodeUtils.j(setModifier, composer, columnModifier);
                        // The title uses textPrimary at size 15, and the line below uses
                        // textSecondary at size 12.
                        qf4.b("\u6dfb\u52a0\u97f3\u6e90", null, prismColors.foreground, SpUnits.i(15), TextWeight.MEDIUM, null, 0L, null, SpUnits.i(21), 0,
                                false, 0, 0, null, null, composer, 199686, 6, 130002);
                        qf4.b("\u8bf7\u53ea\u5bfc\u5165\u53ef\u4fe1\u6765\u6e90\u7684\u63d2\u4ef6", null, prismColors.muted,
                                SpUnits.i(12), null, null, 0L, null, SpUnits.i(17), 0, false, 0, 0, null, null, composer, 3078, 6,
                                130034);
                        // Closes the text column; the buttons that follow are children of the
                        // header row.
                        composer.p(true);
                        // The add action is rebuilt only when subscriptionController changes.
                        boolean controllerChanged = composer.h(subscriptionController);
                        Object addAction = composer.P();
                        if (controllerChanged || addAction == empty) {
                            addAction = new AddSourceAction(subscriptionController, 1);
                            composer.l0(addAction);
                        }
                        u11 onAdd = (u11) addAction;
                        // The add button's modifier chain is the focus requester, then the
                        // modifier passed in, then the position callback, with sourcesState
                        // applied through t93.o.
                        Modifier addBase = t93.f(companion, requester).h(this.modifier);
                        // The position callback is rebuilt when handler changes.
                        Callback3 handler = this.handler;
                        boolean handlerChanged = composer.f(handler);
                        Object addPosition = composer.P();
                        if (handlerChanged || addPosition == empty) {
                            addPosition = new PositionCallback(handler, 17);
                            composer.l0(addPosition);
                        }
                        AuraUi.button("\u6dfb\u52a0", onAdd, t93.o(kt.B(addBase, (ValueCallback) addPosition), sourcesState, composer, 0), true, false, null, "plus", null,
                                null, 0.0F, false, false, composer, 12585990, 0, 8048);
                        // go3.h(updatingState) picks one of the two labels: the first while it is
                        // true, the second otherwise.
                        String updateLabel = go3.h(updatingState) ? "\u66f4\u65b0\u4e2d\u2026" : "\u5168\u90e8\u66f4\u65b0";
                        // The update-all action is rebuilt when updatingState, settingsStore,
                        // pluginManager or either callback changes. It also captures messageState.
                        boolean updateChanged = composer.f(updatingState) | composer.h(settingsStore) | composer.h(pluginManager);
                        ValueCallback callback = this.callback;
                        boolean updateChangedAll = updateChanged | composer.f(callback) | composer.f(secondCallback);
                        Object updateAction = composer.P();
                        if (updateChangedAll || updateAction == empty) {
                            updateAction = new UpdateAllAction(settingsStore, updatingState, pluginManager, callback, secondCallback, messageState);
                            composer.l0(updateAction);
                        }
                        u11 onUpdateAll = (u11) updateAction;
                        // The update button starts from cb0.A with handler, and its position
                        // callback uses secondHandler and requester.
                        Modifier updateBase = cb0.A(companion, handler);
                        boolean focusChanged = composer.f(secondHandler) | composer.f(requester);
                        Object updatePosition = composer.P();
                        if (focusChanged || updatePosition == empty) {
                            updatePosition = new FocusPositionCallback(secondHandler, requester, 3);
                            composer.l0(updatePosition);
                        }
                        AuraUi.button(updateLabel, onUpdateAll, t93.o(kt.B(updateBase, (ValueCallback) updatePosition), sourcesState, composer, 0), false, false, null, "refresh", null, null,
                                0.0F, false, false, composer, 12582912, 0, 8056);
                        // Closes the header row; the message line below sits outside it.
                        composer.p(true);
                        // The message line is emitted only when c84.U returns false for the
                        // message value. Each branch opens a group with a different key, and
                        // composer.p(false) closes both.
                        if (!StringUtils.isBlank((String) messageState.getValue())) {
                            composer.b0(-670599937);
                            String message = (String) messageState.getValue();
                            long messageColor = prismColors.muted;
                            long messageSize = SpUnits.i(12);
                            qf4.b(message, BoxLayout.padding(companion, 14.0F, 0.0F, 14.0F, 8.0F, 2), messageColor, messageSize, null, null, 0L, null, 0L, 2,
                                    false, 3, 0, null, null, composer, 3120, 3120, 120816);
                        } else {
                            composer.b0(-679660524);
                        }
                        composer.p(false);
                    } else {
                        composer.V();
                    }
                    return unit;
                }
        }
    }

    /**
     * Sets caseIndex to 0. tabs, keyState and requesters go to tabsOrColors, keyStateOrStore and
     * requestersOrUpdating, and the three modifiers go to modifier, modifierOrHandler and
     * modifierOrMessage.
     */
    public PluginSettingsContent(List tabs, String selected, ValueCallback onSelect, CoroutineScope scope, Map tabMap, FocusManagerImpl keyState, Map requesters, Callback3 handler, ItemState contentState, ComposableLambda2 secondaryValue, Modifier modifier, Modifier secondModifier, Modifier lastModifier) {
        this.caseIndex = 0;
        this.tabsOrColors = tabs;
        this.selectedOrController = selected;
        this.callback = onSelect;
        this.scopeOrRequester = scope;
        this.mapOrState = tabMap;
        this.keyStateOrStore = keyState;
        this.requestersOrUpdating = requesters;
        this.handler = handler;
        this.contentStateOrManager = contentState;
        this.secondary = secondaryValue;
        this.modifier = modifier;
        this.modifierOrHandler = secondModifier;
        this.modifierOrMessage = lastModifier;
    }
}
