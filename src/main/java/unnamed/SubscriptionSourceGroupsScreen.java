/*
 * Renders a list section of plugin sources: first the sources grouped by subscription URL, then
 * the sources that were added on their own, all through the composer calls in i. The constructor
 * only stores its inputs. On each pass, i reads the state holders (uiState, pendingMessage,
 * refreshingGroup, selectedState) and may show a sheet and a removal confirmation dialog. It then
 * emits, for each group, a header row with a manage button, the manage sheet and info dialog when
 * their per-group flags are set, and the group's source rows unless the group is collapsed. The
 * local counter first ties all rows together: it decides where ye3.j(0, ...) is emitted and which
 * row receives the modifier built before the loop. Every b0 or Z call is paired with a p call on
 * every branch, so the composer calls stay balanced.
 */
package unnamed;

import kotlin.Unit;

import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Holds every input as a final field and does all of its work in i. Changes of state happen only
 * through the MutableState holders and through the callbacks that i builds.
 */
public final class SubscriptionSourceGroupsScreen implements Action2 {
    /**
     * Supplies groups and standaloneSources for the empty-state and standalone-heading checks, and
     * labelsByUrl for the info footer. The removal confirm action also captures it.
     */
    public final SourceGroupData sources;
    public final PrismColors theme;
    public final SubscriptionController subscriptionController;
    public final Modifier modifier;
    public final MutableState listState;
    /**
     * Each entry is a kotlin.Pair whose n is the group URL String and whose o is the List of PluginInfo in
     * that group. The loop in i walks this list, not sources.groups, which only feeds the
     * empty-state check.
     */
    public final ArrayList groups;
    /**
     * PluginInfo entries rendered after all groups, each one keyed by its id.
     */
    public final ArrayList ungroupedSources;
    /**
     * Read as ConfigState: sheetVisible gates the sheet, and collapsedGroups decides which groups
     * hide their source rows.
     */
    public final MutableState uiState;
    public final String subscriptionId;
    public final CoroutineScope coroutineScope;
    public final Callback3 sheetState;
    public final String subscriptionName;
    public final Callback3 toggleState;
    public final MutableState enabledState;
    /**
     * Read as a Boolean. While it is true, the toggle-all and remove actions are disabled, and
     * go3.h on it also gates the search action.
     */
    public final MutableState selectedState;
    public final CoroutineScope actions;
    public final PluginManager sourceResolver;
    public final ValueCallback onRefresh;
    public final MutableState pendingStatus;
    /**
     * Holds a URL String or null. A non-null value makes i show the confirmation dialog built
     * around that string, and the per-group remove action captures this same holder.
     */
    public final MutableState pendingMessage;
    public final Context context;
    public final ValueCallback onSelectAll;
    public final Callback3 onItemClick;
    public final ValueCallback onSearchToggle;
    /**
     * Holds a kotlin.Pair or null. When its n matches a group URL, that group's summary shows o, and the
     * refresh action's title and hint switch to their other strings.
     */
    public final MutableState refreshingGroup;
    /**
     * Its g draws every source row, grouped or standalone. It receives the PluginInfo, a Boolean
     * for whether the row sits in a group, a v21 callback, a modifier, the composer and the boxed
     * 48.
     */
    public final ComposableLambda2 headerContent;

    public SubscriptionSourceGroupsScreen(SourceGroupData sources, PrismColors theme,
                                          SubscriptionController subscriptionController, Modifier modifier, MutableState listState,
                                          ArrayList groups, ArrayList ungroupedSources, MutableState uiState,
                                          String subscriptionId, CoroutineScope coroutineScope, Callback3 sheetState,
                                          String subscriptionName, Callback3 toggleState, MutableState enabledState,
                                          MutableState selectedState, CoroutineScope actions, PluginManager sourceResolver,
                                          ValueCallback onRefresh, MutableState pendingStatus, MutableState pendingMessage,
                                          Context context, ValueCallback onSelectAll, Callback3 onItemClick,
                                          ValueCallback onSearchToggle, MutableState refreshingGroup,
                                          ComposableLambda2 headerContent) {
        this.sources = sources;
        this.theme = theme;
        this.subscriptionController = subscriptionController;
        this.modifier = modifier;
        this.listState = listState;
        this.groups = groups;
        this.ungroupedSources = ungroupedSources;
        this.uiState = uiState;
        this.subscriptionId = subscriptionId;
        this.coroutineScope = coroutineScope;
        this.sheetState = sheetState;
        this.subscriptionName = subscriptionName;
        this.toggleState = toggleState;
        this.enabledState = enabledState;
        this.selectedState = selectedState;
        this.actions = actions;
        this.sourceResolver = sourceResolver;
        this.onRefresh = onRefresh;
        this.pendingStatus = pendingStatus;
        this.pendingMessage = pendingMessage;
        this.context = context;
        this.onSelectAll = onSelectAll;
        this.onItemClick = onItemClick;
        this.onSearchToggle = onSearchToggle;
        this.refreshingGroup = refreshingGroup;
        this.headerContent = headerContent;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Object modifierSetter = UiNode.SET;
        Object keyHashSetter = UiNode.SET;
        Object localMapSetter = UiNode.SET;
        Object measurePolicySetter = UiNode.SET;

        wz item = (wz) scope;
        Composer composer1 = (Composer) composer;
        int changedBits = (Integer) changed;
        // Boxed once and passed as the last argument of every row's g call.
        Integer integer = 48;
        Alignment topStart = Alignments.topStart;

        // Throws NullPointerException at once if item is null, before any composer call.
        item.getClass();
        // composer1.f(item) is asked only when bits 2 and 4 of changedBits are both clear; it then
        // adds 4 for true or 2 for false. Example: changed 0 with f true gives dirty 4. Changed 18
        // stays 18, because 18 & 6 is 2.
        int dirty = (changedBits & 6) == 0
                ? changedBits | (composer1.f(item) ? 4 : 2)
                : changedBits;
        // The second argument is false only when bits 1, 2 and 16 of dirty equal exactly 2 and 16.
        // For example, dirty 18 gives 18 & 0x13 == 18 and passes false, while dirty 4 gives 0 and
        // passes true.
        if (composer1.S(dirty & 1, (dirty & 0x13) != 18)) {
            SourceGroupData data = this.sources;
            List groupList = data.subscriptions;
            List standaloneList = data.plugins;
            boolean empty = groupList.isEmpty();
            PrismColors colors = this.theme;
            Modifier baseModifier = Modifier.INSTANCE;

            // The empty-state text appears only when the data's group list and standalone list are
            // both empty. The other branch still opens and closes with b0 and p, so the sequence
            // of calls stays the same length.
            if (empty && standaloneList.isEmpty()) {
                composer1.b0(1630857597);
                long mutedColor = colors.muted;
                long fontSize = SpUnits.i(13);
                long lineHeight = SpUnits.i(19);
                qf4.b("\u8fd8\u6ca1\u6709\u97f3\u6e90\u3002\u6dfb\u52a0 MusicFree \u63d2\u4ef6\u6216\u8ba2\u9605\u540e\u5c31\u80fd\u5f00\u59cb\u542c\u6b4c",
                        BoxLayout.padding(baseModifier, 14.0F, 16.0F), mutedColor, fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0,
                        null, null, composer1, 3126, 6, 130032);
                composer1.p(false);
            } else {
                composer1.b0(1621272893);
                composer1.p(false);
            }

            MutableState uiState = this.uiState;
            boolean sheetVisible = ((ConfigState) uiState.getValue()).sheetVisible;
            SubscriptionController controller = this.subscriptionController;
            CoroutineScope scope1 = this.coroutineScope;
            MutableState selected = this.selectedState;
            CoroutineScope store = this.actions;
            PluginManager pluginManager = this.sourceResolver;
            ValueCallback refreshCallback = this.onRefresh;
            // Compared against what composer1.P() returns. Throughout i, a cached object is reused
            // unless it equals this marker or a change check (f, g or h) on its inputs returns
            // true. In that case a new object is built and passed to l0.
            EmptyMarker emptyMarker = EmptyMarker.marker;

            // Each branch opens with b0, and the shared p(false) after the if closes whichever
            // branch ran.
            if (sheetVisible) {
                composer1.b0(-501559125);
                boolean changedController = composer1.h(controller);
                Object dismissCached = composer1.P();
                if (changedController || dismissCached == emptyMarker) {
                    // Rebuilt only when controller changes or when nothing has been cached yet.
                    dismissCached = new DismissAddSubscriptionSheet(controller, 0);
                    composer1.l0(dismissCached);
                }
                u11 onDismiss = (u11) dismissCached;
                // The sheet content is built fresh on every pass from the subscription fields, the
                // shared holders and the scope item.
                j54 sheetContent = new j54(this.subscriptionId, controller, scope1, this.sheetState, uiState,
                        this.subscriptionName, colors, this.toggleState, item, this.enabledState, selected, store,
                        pluginManager, refreshCallback, this.pendingStatus);
                sg3.p(onDismiss, false, br2.i0(-831487821, sheetContent, composer1), composer1, 384, 2);
            } else {
                composer1.b0(1621272893);
            }
            composer1.p(false);

            MutableState pendingRemoval = this.pendingMessage;
            // A non-null value means a removal awaits confirmation; the dialog below is built only
            // then.
            String removalUrl = (String) pendingRemoval.getValue();
            ValueCallback selectAll = this.onSelectAll;
            Callback3 itemClick = this.onItemClick;

            if (removalUrl == null) {
                composer1.b0(1643876294);
                composer1.p(false);
            } else {
                composer1.b0(1643876295);
                Object cancelCached = composer1.P();
                // The cancel action captures only the pendingRemoval holder, so it is built once,
                // when the marker is seen, and no change check rebuilds it.
                if (cancelCached == emptyMarker) {
                    cancelCached = new ScreenStateSetter(pendingRemoval, 27);
                    composer1.l0(cancelCached);
                }
                u11 onCancel = (u11) cancelCached;
                // Every value the confirm action captures is checked. The non-short-circuit |
                // makes every f and h call run on every pass, whatever the earlier results were.
                boolean changedInputs = composer1.h(store) | composer1.h(data) | composer1.f(removalUrl)
                        | composer1.h(pluginManager);
                Context context = this.context;
                boolean changedAll = changedInputs | composer1.h(context) | composer1.f(selectAll) | composer1.h(scope1)
                        | composer1.f(itemClick);
                Object confirmCached = composer1.P();
                Object confirm;
                if (!changedAll && confirmCached != emptyMarker) {
                    confirm = confirmCached;
                } else {
                    confirm = new eu3(store, pendingRemoval, data, pluginManager, removalUrl, selectAll, context, scope1,
                            itemClick);
                    composer1.l0(confirm);
                }
                sg3.n("\u79fb\u9664\u8ba2\u9605\uff1f",
                        "\u540c\u65f6\u79fb\u9664\u8ba2\u9605\u5185\u97f3\u6e90\uff0c\u4fdd\u7559\u672c\u673a\u6b4c\u5355\u548c\u6536\u85cf",
                        "\u79fb\u9664\u8ba2\u9605", onCancel, (u11) confirm, null, true, composer1, 1576374, 32);
                composer1.p(false);
            }

            Modifier modifier = this.modifier;
            MutableState listState = this.listState;
            // Built once before the loop and given to whichever source row is emitted first. Every
            // later row calls t93.o again with the same arguments.
            Modifier firstRowModifier = t93.o(modifier, listState, composer1, 0);

            composer1.b0(-501104263);
            ArrayList groups = this.groups;
            int size = groups.size();
            int index = 0;
            // Stays 1 until the first source row has been emitted
            int first = 1;
            ComposableLambda2 rowContent;
            NodeConstructor nodeFactory;

            // headerContent and LayoutNodes.g0 are re-read at the top of each iteration, before the size
            // check. After the break, both therefore still hold their values for the standalone
            // rows below.
            while (true) {
                rowContent = this.headerContent;
                nodeFactory = LayoutNodes.g0;
                if (index >= size) {
                    break;
                }
                Object element = groups.get(index);
                // index is advanced right after the read, so the while(true) loop ends only
                // through the size check.
                index++;
                kotlin.Pair pair = (kotlin.Pair) element;
                String groupUrl = (String) pair.getFirst();
                List groupSources = (List) pair.getSecond();
                // A group is collapsed when its URL is in uiState's collapsedGroups. Collapsed
                // groups still show their header but skip their source rows.
                boolean collapsed = ((ConfigState) uiState.getValue()).collapsedGroups.contains(groupUrl);
                boolean expanded = !collapsed;
                String label = null;

                int enabledCount;
                // Counts the enabled entries. The ++enabledCount < 0 test fires only if the count
                // wraps past Integer.MAX_VALUE; z9.A0 then runs and throw null ends the pass.
                if (groupSources != null && groupSources.isEmpty()) {
                    enabledCount = 0;
                } else {
                    Iterator iterator = groupSources.iterator();
                    enabledCount = 0;
                    while (iterator.hasNext()) {
                        if (((PluginInfo) iterator.next()).enabled && ++enabledCount < 0) {
                            CollectionFactory.throwIndexOverflow();
                            throw null;
                        }
                    }
                }

                boolean allEnabled;
                // An empty group is never allEnabled, even though its count 0 equals its size 0.
                // With 3 of 5 enabled the flag is false; with 5 of 5 it is true.
                if (!groupSources.isEmpty() && enabledCount == groupSources.size()) {
                    allEnabled = true;
                } else {
                    allEnabled = false;
                }

                // Keeps the sources that are enabled and whose manifest JSON has search set to
                // true. optBoolean yields false when the key is absent, so such sources are left
                // out.
                ArrayList searchable = new ArrayList<>();
                for (Object candidate : groupSources) {
                    PluginInfo source = (PluginInfo) candidate;
                    if (source.enabled && source.getCapabilities().metadata.optBoolean("search")) {
                        searchable.add(candidate);
                    }
                }

                // The four holders below belong to one group. Each is recreated with its starting
                // value (false, or an empty string for the message) whenever f(groupUrl) reports a
                // change, so a different URL in the same position starts fresh.
                boolean changedInfo = composer1.f(groupUrl);
                Object infoCached = composer1.P();
                if (changedInfo || infoCached == emptyMarker) {
                    infoCached = ComposeHelper.mutableStateOf(Boolean.FALSE);
                    composer1.l0(infoCached);
                }
                MutableState infoDialogVisible = (MutableState) infoCached;

                boolean changedManage = composer1.f(groupUrl);
                Object manageCached = composer1.P();
                if (changedManage || manageCached == emptyMarker) {
                    manageCached = ComposeHelper.mutableStateOf(Boolean.FALSE);
                    composer1.l0(manageCached);
                }
                MutableState manageSheetVisible = (MutableState) manageCached;

                boolean changedSaving = composer1.f(groupUrl);
                Object savingCached = composer1.P();
                if (changedSaving || savingCached == emptyMarker) {
                    savingCached = ComposeHelper.mutableStateOf(Boolean.FALSE);
                    composer1.l0(savingCached);
                }
                MutableState saving = (MutableState) savingCached;

                boolean changedMessage = composer1.f(groupUrl);
                Object messageCached = composer1.P();
                if (changedMessage || messageCached == emptyMarker) {
                    messageCached = ComposeHelper.mutableStateOf("");
                    composer1.l0(messageCached);
                }
                MutableState statusMessage = (MutableState) messageCached;

                // Two Callback3 values come from ev0.v, one for the header and one for the manage
                // button. Each element attaches its own value through cb0.A and links to the other
                // through a PositionCallback modifier built further down.
                boolean changedHeaderFocus = composer1.f(groupUrl);
                Object headerFocusCached = composer1.P();
                if (changedHeaderFocus || headerFocusCached == emptyMarker) {
                    headerFocusCached = ComposerSupport.rememberRequester(composer1);
                }
                Callback3 headerFocus = (Callback3) headerFocusCached;

                boolean changedManageFocus = composer1.f(groupUrl);
                Object manageFocusCached = composer1.P();
                if (changedManageFocus || manageFocusCached == emptyMarker) {
                    manageFocusCached = ComposerSupport.rememberRequester(composer1);
                }
                Callback3 manageFocus = (Callback3) manageFocusCached;

                boolean changedUri = composer1.f(groupUrl);
                Object uriCached = composer1.P();
                if (changedUri || uriCached == emptyMarker) {
                    // Parsed once per URL and used only for its last path segment.
                    uriCached = Uri.parse(groupUrl);
                    composer1.l0(uriCached);
                }
                Uri uri = (Uri) uriCached;

                // Used as the header title, as the manage sheet title and in the info dialog.
                String displayName = pluginManager.resolveSourceName(groupUrl);
                // True while this group's manage sheet or info dialog is open. It is passed to
                // t93.a together with manageFocus.
                boolean overlayOpen = (Boolean) manageSheetVisible.getValue() || (Boolean) infoDialogVisible.getValue();
                t93.a(overlayOpen, manageFocus, manageFocus, false, composer1, 0, 8);

                // Nothing is inserted before a header until some group has emitted a source row.
                // After that, every following header gets ye3.j(0) in front of it.
                if (first == 0) {
                    composer1.b0(-1665556593);
                    ye3.j(0, composer1);
                } else {
                    composer1.b0(-118748860);
                }
                composer1.p(false);

                // Opens the outer header row. A node is created through k when composer1.S is
                // true, otherwise o0 is called. The measure policy, locals, key hash and modifier
                // are then applied. The same sequence repeats for the header content, the text
                // column and each source box.
                Modifier rowModifier = BoxLayout.padding(SizeModifiers.d(baseModifier, 1.0F), 14.0F, 8.0F);
                SpacedAlignedArrangement rowArrangement = new SpacedAlignedArrangement(8.0F, Alignment.START);
                Alignment centerVertically = q7.y;
                MeasurePolicy rowPolicy = kq3.a(rowArrangement, centerVertically, composer1, 54);
                long rowKey = composer1.T;
                // Folds the 64-bit composer1.T into an int by XORing its high and low halves,
                // which gives the same result as Long.hashCode.
                int rowKeyHash = (int) (rowKey ^ rowKey >>> 32);
                PersistentMap rowLocals = composer1.l();
                Modifier rowMaterialized = ComposedModifiers.materialize(composer1, rowModifier);
                j20.c.getClass();
                composer1.f0();
                if (composer1.S) {
                    composer1.k(nodeFactory);
                } else {
                    composer1.o0();
                }
                ComposerNodeUtils.j(measurePolicySetter, composer1, rowPolicy);
                ComposerNodeUtils.j(localMapSetter, composer1, rowLocals);
                ComposerSupport.D(rowKeyHash, composer1, keyHashSetter, composer1);
                ComposerNodeUtils.j(modifierSetter, composer1, rowMaterialized);

                // The header carries headerFocus plus a PositionCallback link to manageFocus. The manage button
                // below mirrors this with manageFocus and a link to headerFocus.
                Modifier headerModifier = t93.o(cb0.A(tl2.u(1.0F), headerFocus).h(modifier), listState, composer1, 0);
                boolean changedManageLink = composer1.f(manageFocus);
                Object manageLinkCached = composer1.P();
                if (changedManageLink || manageLinkCached == emptyMarker) {
                    manageLinkCached = new PositionCallback(manageFocus, 16);
                    composer1.l0(manageLinkCached);
                }
                Modifier clippedHeader = br2.B(t93.d(kt.B(headerModifier, (ValueCallback) manageLinkCached), CornerShapes.b(8.0F), 1.0F, null,
                        composer1, 384, 4), CornerShapes.b(8.0F));
                boolean changedToggle = composer1.h(controller) | composer1.f(groupUrl);
                Object toggleCached = composer1.P();
                if (changedToggle || toggleCached == emptyMarker) {
                    // The header click action is keyed on controller and groupUrl, so each group
                    // gets its own action.
                    toggleCached = new ToggleGroupAction(controller, 9, groupUrl);
                    composer1.l0(toggleCached);
                }
                Modifier clickableHeader = BoxLayout.padding(t93.w(clippedHeader, (u11) toggleCached, null, null, false, composer1, 0, 14),
                        6.0F);
                // The semantics object depends only on expanded and is rebuilt when expanded
                // flips.
                boolean changedExpanded = composer1.g(expanded);
                Object semanticsCached = composer1.P();
                if (changedExpanded || semanticsCached == emptyMarker) {
                    semanticsCached = new GroupHeaderSemantics(14, expanded);
                    composer1.l0(semanticsCached);
                }
                Modifier headerSemantics = gy3.a(clickableHeader, false, (ValueCallback) semanticsCached);

                MeasurePolicy headerPolicy = kq3.a(new SpacedAlignedArrangement(8.0F, Alignment.START), centerVertically, composer1, 54);
                long headerKey = composer1.T;
                int headerKeyHash = (int) (headerKey ^ headerKey >>> 32);
                PersistentMap headerLocals = composer1.l();
                Modifier headerMaterialized = ComposedModifiers.materialize(composer1, headerSemantics);
                composer1.f0();
                if (composer1.S) {
                    composer1.k(nodeFactory);
                } else {
                    composer1.o0();
                }
                ComposerNodeUtils.j(measurePolicySetter, composer1, headerPolicy);
                ComposerNodeUtils.j(localMapSetter, composer1, headerLocals);
                ComposerSupport.D(headerKeyHash, composer1, keyHashSetter, composer1);
                ComposerNodeUtils.j(modifierSetter, composer1, headerMaterialized);

                // chev is drawn while the group is expanded and chevR while it is collapsed.
                String chevronIcon = !collapsed ? "chev" : "chevR";
                kt.c(chevronIcon, SizeModifiers.j(baseModifier, 12.0F), colors.muted, composer1, 48);

                Modifier weighted = tl2.u(1.0F);
                MeasurePolicy columnPolicy = uz.a(new SpacedAlignedArrangement(2.0F, Alignment.START), q7.A, composer1, 6);
                long columnKey = composer1.T;
                int columnKeyHash = (int) (columnKey ^ columnKey >>> 32);
                PersistentMap columnLocals = composer1.l();
                Modifier columnMaterialized = ComposedModifiers.materialize(composer1, weighted);
                composer1.f0();
                if (composer1.S) {
                    composer1.k(nodeFactory);
                } else {
                    composer1.o0();
                }
                ComposerNodeUtils.j(measurePolicySetter, composer1, columnPolicy);
                ComposerNodeUtils.j(localMapSetter, composer1, columnLocals);
                ComposerSupport.D(columnKeyHash, composer1, keyHashSetter, composer1);
                ComposerNodeUtils.j(modifierSetter, composer1, columnMaterialized);

                qf4.b(displayName, null, colors.foreground, SpUnits.i(15), TextWeight.MEDIUM, null, 0L, null,
                        SpUnits.i(21), 2, false, 1, 0, null, null, composer1, 199680, 3126, 119762);

                MutableState refreshing = this.refreshingGroup;
                // If refreshingGroup holds a pair whose n is accepted by mi1.y against this
                // groupUrl and whose o is non-null, that text becomes the summary and the labeled
                // break skips the rest. Otherwise the summary is built from the total source count
                // and enabledCount; for example, 5 sources with 3 enabled gives a string holding 5
                // and 3.
                kotlin.Pair refreshStatus = (kotlin.Pair) refreshing.getValue();
                String summary;
                resolveSummary: {
                    if (refreshStatus != null) {
                        if (!Objects2.areEqual(refreshStatus.getFirst(), groupUrl)) {
                            refreshStatus = null;
                        }
                        if (refreshStatus != null) {
                            summary = (String) refreshStatus.getSecond();
                            if (summary != null) {
                                break resolveSummary;
                            }
                        }
                    }
                    summary = groupSources.size() + " \u4e2a\u97f3\u6e90 \u00b7 \u5df2\u542f\u7528 " + enabledCount;
                }

                // The URL's last path segment is set to null when it is absent or when c84.U
                // accepts it. The pair of summary and segment then goes through z9.p0 and xy.b1
                // with the separator string.
                String lastPathSegment = uri.getLastPathSegment();
                if (lastPathSegment == null || StringUtils.isBlank(lastPathSegment)) {
                    lastPathSegment = null;
                }

                qf4.b(CollectionUtils.joinToString(CollectionFactory.nonNullListOf(new String[]{summary, lastPathSegment}), " \u00b7 ", null, null, null, 62),
                        null, colors.muted, SpUnits.i(12), null, null, 0L, null,
                        SpUnits.i(17), 2, false, 1, 0, null, null, composer1, 3072, 3126, 119794);

                // Closes the text column and then the header content row. The outer header row
                // stays open so that the manage button can be added to it.
                composer1.p(true);
                composer1.p(true);

                // Opening the manage sheet depends only on manageSheetVisible.
                boolean changedOpen = composer1.f(manageSheetVisible);
                Object openCached = composer1.P();
                if (changedOpen || openCached == emptyMarker) {
                    openCached = new ScreenStateSetter(manageSheetVisible, 28);
                    composer1.l0(openCached);
                }
                u11 openManage = (u11) openCached;
                Modifier manageModifier = cb0.A(baseModifier, manageFocus);
                boolean changedHeaderLink = composer1.f(headerFocus);
                Object headerLinkCached = composer1.P();
                if (changedHeaderLink || headerLinkCached == emptyMarker) {
                    headerLinkCached = new PositionCallback(headerFocus, 18);
                    composer1.l0(headerLinkCached);
                }
                ye3.g("\u7ba1\u7406", openManage, t93.o(kt.B(manageModifier, (ValueCallback) headerLinkCached), listState, composer1, 0),
                        null, false, null, null, 0.0F, composer1, 6, 504);
                // Closes the outer header row opened before the header content.
                composer1.p(true);

                if ((Boolean) manageSheetVisible.getValue()) {
                    composer1.b0(-89785684);
                    // The sheet subtitle always uses the computed counts, even while a refresh
                    // text replaces the row summary.
                    String countText = groupSources.size() + " \u4e2a\u97f3\u6e90 \u00b7 \u5df2\u542f\u7528 " + enabledCount;
                    String message = (String) statusMessage.getValue();
                    // Search needs go3.h(selected) to be false, no save in progress and at least
                    // one searchable source.
                    boolean searchEnabled = !go3.h(selected) && !(Boolean) saving.getValue() && !searchable.isEmpty();
                    String searchHint = searchable.isEmpty()
                            ? "\u7ec4\u5185\u6ca1\u6709\u5df2\u542f\u7528\u4e14\u652f\u6301\u641c\u7d22\u7684\u97f3\u6e90"
                            : tl2.l("\u4f7f\u7528 ", searchable.size(), " \u4e2a\u5df2\u542f\u7528\u97f3\u6e90");
                    // (dirty & 0xe) == 4 is true when the item check at the top recorded 4. That
                    // ties the cached search action to a change of item.
                    boolean changedSearch = composer1.f(manageSheetVisible) | (dirty & 0xe) == 4;
                    ValueCallback searchToggle = this.onSearchToggle;
                    boolean changedSearchAll = changedSearch | composer1.f(searchToggle) | composer1.f(groupUrl)
                            | composer1.f(selectAll);
                    Object searchCached = composer1.P();
                    if (changedSearchAll || searchCached == emptyMarker) {
                        searchCached = new SearchWithGroupAction(item, manageSheetVisible, searchToggle, groupUrl, selectAll);
                        composer1.l0(searchCached);
                    }
                    u11 onSearch = (u11) searchCached;
                    SheetAction searchAction = new SheetAction("\u4f7f\u7528\u6b64\u7ec4\u641c\u7d22", "search", false,
                            searchHint, searchEnabled, null, onSearch, 420);

                    boolean changedInfoAction = composer1.f(manageSheetVisible) | composer1.f(infoDialogVisible);
                    Object infoActionCached = composer1.P();
                    if (changedInfoAction || infoActionCached == emptyMarker) {
                        infoActionCached = new ShowSubscriptionInfoAction(manageSheetVisible, infoDialogVisible, 16);
                        composer1.l0(infoActionCached);
                    }
                    u11 onInfo = (u11) infoActionCached;
                    SheetAction infoAction = new SheetAction("\u8ba2\u9605\u4fe1\u606f", "info", false, null, false, null,
                            onInfo, 492);

                    String toggleTitle;
                    // The title gives the saving text priority over the enable-or-disable choice,
                    // while the icon ignores saving and follows allEnabled only.
                    if ((Boolean) saving.getValue()) {
                        toggleTitle = "\u6b63\u5728\u4fdd\u5b58\u2026";
                    } else if (allEnabled) {
                        toggleTitle = "\u5168\u90e8\u505c\u7528";
                    } else {
                        toggleTitle = "\u5168\u90e8\u542f\u7528";
                    }
                    String toggleIcon = allEnabled ? "disabled" : "enabled";
                    String toggleHint;
                    // Three hints: all enabled, none enabled, or a ratio that ev0.z builds from
                    // enabledCount and the group size, such as 3 and 5. An empty group reaches the
                    // none-enabled branch, because allEnabled is false and enabledCount is 0
                    // there.
                    if (allEnabled) {
                        toggleHint = "\u5f53\u524d\uff1a\u5df2\u5168\u90e8\u542f\u7528";
                    } else if (enabledCount == 0) {
                        toggleHint = "\u5f53\u524d\uff1a\u5df2\u5168\u90e8\u505c\u7528";
                    } else {
                        toggleHint = ComposerSupport.join("\u5f53\u524d\uff1a\u5df2\u542f\u7528 ", enabledCount, groupSources.size(), " / ");
                    }
                    boolean toggleEnabled;
                    // Disabled while selected is true or while the group has no sources.
                    if (!(Boolean) selected.getValue() && !groupSources.isEmpty()) {
                        toggleEnabled = true;
                    } else {
                        toggleEnabled = false;
                    }
                    // Rebuilt when any captured value changes, including allEnabled, so the
                    // captured flag always matches the current count.
                    boolean changedToggleAll = composer1.f(selected) | composer1.f(saving) | composer1.f(statusMessage)
                            | composer1.h(store) | composer1.h(pluginManager) | composer1.h(groupSources)
                            | composer1.g(allEnabled) | composer1.f(selectAll);
                    Object toggleAllCached = composer1.P();
                    if (changedToggleAll || toggleAllCached == emptyMarker) {
                        toggleAllCached = new r13(store, selected, saving, statusMessage, pluginManager, groupSources,
                                allEnabled, selectAll);
                        composer1.l0(toggleAllCached);
                    }
                    u11 onToggleAll = (u11) toggleAllCached;
                    AccountContext group = AccountContext.MANAGEMENT;
                    SheetAction toggleAction = new SheetAction(toggleTitle, toggleIcon, false, toggleHint, toggleEnabled,
                            group, onToggleAll, 52);

                    // The title and the hint each re-read refreshingGroup and check its n against
                    // groupUrl with mi1.y. Both switch to their first string for the matching
                    // group.
                    kotlin.Pair titleStatus = (kotlin.Pair) refreshing.getValue();
                    String refreshTitle = Objects2.areEqual(titleStatus != null ? (String) titleStatus.getFirst() : null, groupUrl)
                            ? "\u6b63\u5728\u66f4\u65b0\u2026"
                            : "\u66f4\u65b0\u5206\u7ec4";
                    kotlin.Pair hintStatus = (kotlin.Pair) refreshing.getValue();
                    String refreshHint = Objects2.areEqual(hintStatus != null ? (String) hintStatus.getFirst() : null, groupUrl)
                            ? "\u6b63\u5728\u83b7\u53d6\u6700\u65b0\u97f3\u6e90"
                            : "\u91cd\u65b0\u62c9\u53d6\u6b64\u8ba2\u9605\u7684\u97f3\u6e90";
                    boolean changedRefresh = composer1.f(selected) | composer1.f(refreshing) | composer1.h(store)
                            | composer1.f(statusMessage) | composer1.f(groupUrl) | composer1.h(pluginManager)
                            | composer1.f(refreshCallback) | composer1.f(selectAll);
                    Object refreshCached = composer1.P();
                    if (changedRefresh || refreshCached == emptyMarker) {
                        refreshCached = new vh2(store, selected, refreshing, groupUrl, pluginManager, refreshCallback,
                                selectAll, statusMessage);
                        composer1.l0(refreshCached);
                    }
                    u11 onRefreshGroup = (u11) refreshCached;
                    SheetAction refreshAction = new SheetAction(refreshTitle, "refresh", false, refreshHint, false, group,
                            onRefreshGroup, 116);

                    // Removal is offered only while selected is false.
                    boolean removeEnabled = !(Boolean) selected.getValue();
                    boolean changedRemove = composer1.f(manageSheetVisible) | composer1.f(groupUrl);
                    Object removeCached = composer1.P();
                    if (changedRemove || removeCached == emptyMarker) {
                        // Built from groupUrl, manageSheetVisible and the pendingMessage holder,
                        // which the confirmation dialog at the top reads.
                        removeCached = new RemoveSubscriptionAction(groupUrl, manageSheetVisible, pendingRemoval);
                        composer1.l0(removeCached);
                    }
                    u11 onRemove = (u11) removeCached;
                    // The sheet lists the actions in this order: search, info, toggle all,
                    // refresh, remove.
                    List actionList = CollectionFactory.listOf(new SheetAction[]{searchAction, infoAction, toggleAction, refreshAction,
                            new SheetAction("\u79fb\u9664\u8ba2\u9605", "trash", false,
                                    "\u540c\u65f6\u79fb\u9664\u8ba2\u9605\u5185\u97f3\u6e90\uff0c\u4fdd\u7559\u672c\u673a\u6b4c\u5355\u548c\u6536\u85cf",
                                    removeEnabled, null, onRemove, 404)});

                    boolean changedClose = composer1.f(manageSheetVisible);
                    Object closeCached = composer1.P();
                    if (changedClose || closeCached == emptyMarker) {
                        closeCached = new ScreenStateSetter(manageSheetVisible, 29);
                        composer1.l0(closeCached);
                    }
                    // message comes from the group's statusMessage holder. It starts empty, and
                    // both the toggle-all and refresh actions capture it.
                    pt4.L(displayName, countText, null, actionList, (u11) closeCached, message, null, null, composer1, 0,
                            196);
                    composer1.p(false);
                } else {
                    composer1.b0(-118748860);
                    composer1.p(false);
                }

                if ((Boolean) infoDialogVisible.getValue()) {
                    composer1.b0(-85059238);
                    boolean changedInfoClose = composer1.f(infoDialogVisible);
                    Object infoCloseCached = composer1.P();
                    if (changedInfoClose || infoCloseCached == emptyMarker) {
                        infoCloseCached = new CloseDialogAction(infoDialogVisible, 0);
                        composer1.l0(infoCloseCached);
                    }
                    u11 onCloseInfo = (u11) infoCloseCached;
                    // The footer label is the stored label only when it is present and c84.U
                    // rejects it. Otherwise label stays null from its declaration.
                    String storedLabel = (String) data.subscriptionDescriptions.get(groupUrl);
                    if (storedLabel != null && !StringUtils.isBlank(storedLabel)) {
                        label = storedLabel;
                    }
                    String host = StringUtils.substringBefore(StringUtils.substringAfter(groupUrl, "://"), '/');
                    // The info body and footer are rebuilt on every pass from the group's name,
                    // sources, counts and URL.
                    ComposableLambda2 infoBody = br2.i0(-757436862, new SubscriptionInfoBody(displayName, groupSources, enabledCount, allEnabled, colors),
                            composer1);
                    SubscriptionInfoFooter infoFooter = new SubscriptionInfoFooter(label, displayName, colors, groupUrl, 3);
                    yq.v("\u8ba2\u9605\u4fe1\u606f", host, onCloseInfo, infoBody, null, true,
                            br2.i0(-100797611, infoFooter, composer1), composer1, 1772550, 16);
                } else {
                    composer1.b0(-118748860);
                }
                composer1.p(false);

                // Source rows are emitted only for expanded groups.
                if (!collapsed) {
                    composer1.b0(-82921261);
                    for (PluginInfo source : (List<PluginInfo>) groupSources) {
                        // Each row's group is keyed by source.id and closed by the p(false) that
                        // follows the box.
                        composer1.Z(-724160849, source.id);
                        // Grouped rows always get ye3.j(0) before their box. Standalone rows get
                        // it only when some earlier row was emitted.
                        ye3.j(0, composer1);

                        Modifier itemModifier = BoxLayout.padding(baseModifier, 14.0F, 8.0F);
                        MeasurePolicy boxPolicy = ir.d(topStart, false);
                        long itemKey = composer1.T;
                        int itemKeyHash = (int) (itemKey ^ itemKey >>> 32);
                        PersistentMap itemLocals = composer1.l();
                        Modifier itemMaterialized = ComposedModifiers.materialize(composer1, itemModifier);
                        j20.c.getClass();
                        composer1.f0();
                        if (composer1.S) {
                            composer1.k(nodeFactory);
                        } else {
                            composer1.o0();
                        }
                        ComposerNodeUtils.j(measurePolicySetter, composer1, boxPolicy);
                        ComposerNodeUtils.j(localMapSetter, composer1, itemLocals);
                        ComposerSupport.D(itemKeyHash, composer1, keyHashSetter, composer1);
                        ComposerNodeUtils.j(modifierSetter, composer1, itemMaterialized);

                        // TRUE marks the row as part of a group. r54 receives 0 here and 1 for
                        // standalone rows.
                        Boolean inGroup = Boolean.TRUE;
                        boolean changedCallback = composer1.h(scope1) | composer1.f(itemClick);
                        Object callbackCached = composer1.P();
                        if (changedCallback || callbackCached == emptyMarker) {
                            callbackCached = new r54(scope1, itemClick, 0);
                            composer1.l0(callbackCached);
                        }
                        ValueCallback onSourceAction = (ValueCallback) callbackCached;
                        Modifier sourceModifier;
                        // Only the first row emitted in the whole section takes firstRowModifier.
                        if (first != 0) {
                            composer1.b0(1705243121);
                            composer1.p(false);
                            sourceModifier = firstRowModifier;
                        } else {
                            composer1.b0(1705245091);
                            sourceModifier = t93.o(modifier, listState, composer1, 0);
                            composer1.p(false);
                        }
                        rowContent.g(source, inGroup, onSourceAction, sourceModifier, composer1, integer);
                        composer1.p(true);
                        composer1.p(false);
                        // Once any row has been emitted, later headers and standalone rows get
                        // ye3.j(0) before them.
                        first = 0;
                    }
                } else {
                    composer1.b0(-118748860);
                }
                composer1.p(false);
            }
            // Closes the group opened by b0(-501104263) before the loop.
            composer1.p(false);

            ArrayList standalone = this.ungroupedSources;
            // The standalone heading needs both the ungroupedSources field and the data's
            // standaloneSources to be non-empty. Otherwise only a matched b0 and p pair is
            // emitted.
            if (!standalone.isEmpty() && !standaloneList.isEmpty()) {
                composer1.b0(1657794365);
                ye3.j(0, composer1);
                long mutedColor = colors.muted;
                long fontSize = SpUnits.i(12);
                long lineHeight = SpUnits.i(17);
                qf4.b("\u5355\u72ec\u6dfb\u52a0", BoxLayout.padding(baseModifier, 14.0F, 10.0F, 0.0F, 2.0F, 4), mutedColor,
                        fontSize, null, null, 0L, null, lineHeight, 0, false, 0, 0, null, null, composer1, 3126, 6, 130032);
            } else {
                composer1.b0(1621272893);
            }
            composer1.p(false);

            int standaloneSize = standalone.size();
            int standaloneIndex = 0;
            // Standalone rows repeat the grouped-row sequence and are keyed by source.id. Unlike
            // grouped rows, ye3.j(0) comes only after an earlier row, and inGroup is FALSE.
            while (standaloneIndex < standaloneSize) {
                Object element = standalone.get(standaloneIndex);
                standaloneIndex++;
                PluginInfo source = (PluginInfo) element;
                composer1.Z(1906987741, source.id);
                if (first == 0) {
                    composer1.b0(1906988831);
                    ye3.j(0, composer1);
                } else {
                    composer1.b0(-1049786348);
                }
                composer1.p(false);

                Modifier itemModifier = BoxLayout.padding(baseModifier, 14.0F, 8.0F);
                MeasurePolicy boxPolicy = ir.d(topStart, false);
                long itemKey = composer1.T;
                int itemKeyHash = (int) (itemKey ^ itemKey >>> 32);
                PersistentMap itemLocals = composer1.l();
                Modifier itemMaterialized = ComposedModifiers.materialize(composer1, itemModifier);
                j20.c.getClass();
                composer1.f0();
                if (composer1.S) {
                    composer1.k(nodeFactory);
                } else {
                    composer1.o0();
                }
                ComposerNodeUtils.j(measurePolicySetter, composer1, boxPolicy);
                ComposerNodeUtils.j(localMapSetter, composer1, itemLocals);
                ComposerSupport.D(itemKeyHash, composer1, keyHashSetter, composer1);
                ComposerNodeUtils.j(modifierSetter, composer1, itemMaterialized);

                Boolean inGroup = Boolean.FALSE;
                boolean changedCallback = composer1.h(scope1) | composer1.f(itemClick);
                Object callbackCached = composer1.P();
                if (changedCallback || callbackCached == emptyMarker) {
                    callbackCached = new r54(scope1, itemClick, 1);
                    composer1.l0(callbackCached);
                }
                ValueCallback onSourceAction = (ValueCallback) callbackCached;
                Modifier sourceModifier;
                // If no group emitted a row, the first standalone row takes firstRowModifier.
                if (first != 0) {
                    composer1.b0(1033568237);
                    composer1.p(false);
                    sourceModifier = firstRowModifier;
                } else {
                    composer1.b0(1033569183);
                    sourceModifier = t93.o(modifier, listState, composer1, 0);
                    composer1.p(false);
                }
                rowContent.g(source, inGroup, onSourceAction, sourceModifier, composer1, integer);
                composer1.p(true);
                composer1.p(false);
                first = 0;
            }
        } else {
            // On a skipped pass nothing is emitted and none of the state holders is read.
            composer1.V();
        }
        return Unit.INSTANCE;
    }
}
