/*
 * Builds the home screen as a composable body. It derives an ordered list of visible sections
 * (frequently played, favourites, recent, playlists) from the library snapshot and the
 * hidden-section set, and matches each item to a focus requester. Derived values are remembered in
 * composer slots and rebuilt only when their inputs change. The same slots hold the shared focus
 * states and a saved-position map, which are passed to HomeSectionsContent. focusSection and
 * resetFocus drive those shared states from event handlers, and all of them talk to each other
 * through the MutableState holders.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlinx.coroutines.Job;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Result.Failure;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class HomeSectionsKt {
    /**
     * Pairs of section id and display title, in the order favorites, recent, frequent, playlists;
     * HomeScreen builds its own list in a different order.
     */
    public static final List<InputMethodState> sections = ListUtils2.listOf(new InputMethodState[]{new InputMethodState("favorites", "我的收藏"), new InputMethodState("recent", "最近播放"), new InputMethodState("frequent", "近四周常听"), new InputMethodState("playlists", "我的歌单")});

    /**
     * The argument i carries caller-supplied change bits, three per parameter in parameter order
     * from bit 1. The method may skip its body when every parameter is reported unchanged.
     */
    public static final void HomeScreen(final HomeScreenState homeState, final HomePageFocus homePageFocus, final HomePageActions homePageActions, final Playlist playlist, final Action action, final ValueCallback callback, Composer composer, final int i) {
        LibraryData library = homeState.library;
        // These getClass calls make a null argument throw NullPointerException before any composer
        // work starts.
        homePageFocus.getClass();
        FocusRequesterMap focusRequesters = homePageFocus.card;
        homePageActions.getClass();
        action.getClass();
        callback.getClass();
        composer.d0(-1851334368);
        int dirty;
        // Bits left at zero by the caller are filled in by comparing against the stored value. For
        // homeState, 4 means changed and 2 means unchanged, and each later parameter shifts this
        // by three bits (32/16, 256/128 and so on).
        if ((i & 6) == 0) {
            dirty = (composer.h(homeState) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.h(homePageFocus) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            dirty |= composer.f(homePageActions) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= composer.f(playlist) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= composer.h(action) ? 16384 : 8192;
        }
        if ((i & 196608) == 0) {
            dirty |= composer.h(callback) ? 131072 : 65536;
        }
        // 74898 is the sum of every parameter's unchanged bit (2+16+128+1024+8192+65536), and
        // 74899 adds bit 0. The body runs unless all those unchanged bits are set and bit 0 is
        // clear; otherwise V() skips it.
        if (composer.S(dirty & 1, (dirty & 74899) != 74898)) {
            PrismColors prismColors = (PrismColors) composer.j(AuraUi.paletteLocal);
            Config config = (Config) composer.j(HapticFeedbackKey.local);
            Helper helper = (Helper) composer.j(DensityKey.helperLocal);
            // Each remembered value is read with P() and written back with l0, in a fixed order.
            // The empty marker means the slot is new, so adding, removing or reordering these
            // reads shifts every later slot.
            Object scopeSlot = composer.P();
            EmptyMarker empty = EmptyMarker.marker;
            if (scopeSlot == empty) {
                scopeSlot = ComposeUtils.createScope(composer);
                composer.l0(scopeSlot);
            }
            CoroutineScope scope = (CoroutineScope) scopeSlot;
            Set hidden = homeState.hiddenSections;
            // The playlists row needs both conditions: the section is not hidden and the library
            // holds at least one playlist.
            boolean showPlaylists = !hidden.contains("playlists") && !library.playlists.isEmpty();
            boolean recordsChanged = composer.f(library.listens);
            Object frequentSlot = composer.P();
            // The clock is read only when this block recomputes, so the 28-day window moves only
            // when listenRecords changes or the slot is new.
            if (recordsChanged || frequentSlot == empty) {
                long currentTimeMillis = System.currentTimeMillis();
                Iterable records = library.listens;
                ArrayList counted = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(records, 10));
                for (ListenRecord listenRecord : (Iterable<ListenRecord>) records) {
                    Map dailyCounts = listenRecord.dailyCounts;
                    LinkedHashMap lastFourWeeks = new LinkedHashMap<>();
                    for (Map.Entry entry : (Set<Map.Entry>) dailyCounts.entrySet()) {
                        long day = ((Number) entry.getKey()).longValue();
                        // Dividing epoch milliseconds by 86400000 gives a whole UTC day count;
                        // with today = 20000, days 19973 through 20000 are kept.
                        long today = currentTimeMillis / 86400000L;
                        // keys are day numbers; keep the last 28 days including today
                        if (day <= today && today - 27L <= day) {
                            lastFourWeeks.put(entry.getKey(), entry.getValue());
                        }
                    }
                    Iterable values = (Iterable) lastFourWeeks.values();
                    values.getClass();
                    int total = 0;
                    for (Number number : (Iterable<Number>) values) {
                        total += number.intValue();
                    }
                    // Each record is paired with its total plays inside the window.
                    counted.add(new InputMethodState(listenRecord, Integer.valueOf(total)));
                }
                ArrayList played = new ArrayList<>();
                for (Object obj : counted) {
                    // Records with no plays in the window are dropped, so they never appear in the
                    // frequent row.
                    if (((Number) ((InputMethodState) obj).second).intValue() > 0) {
                        played.add(obj);
                    }
                }
                // The played pairs go through xy.l1 with CompositeComparator and then xy.m1 with
                // 20. The order of the result becomes the order of the frequent row's songs.
                Iterable top = CollectionUtils.take(CollectionUtils.sortedWith(new CompositeComparator(0, new LineTimeComparator(10)), played), 20);
                ArrayList frequentIds = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(top, 10));
                for (InputMethodState pair : (Iterable<InputMethodState>) top) {
                    frequentIds.add(((ListenRecord) pair.first).song);
                }
                composer.l0(frequentIds);
                frequentSlot = frequentIds;
            }
            List frequent = (List) frequentSlot;
            // The section list depends on the library, the frequent ids and the hidden set, so a
            // change to any of them rebuilds it.
            boolean sectionsChanged = composer.f(library) | composer.f(frequent) | composer.f(hidden);
            Object sectionsSlot = composer.P();
            if (sectionsChanged || sectionsSlot == empty) {
                MutableTrackList builder = ListUtils2.createListBuilder();
                // Sections are added as frequent, favorites, recent, then playlists, and this
                // order is the index order used by focusSection and by the rows.
                if (!frequent.isEmpty() && !hidden.contains("frequent")) {
                    builder.add(new Key2("frequent", "近四周常听", frequent, null, 8));
                }
                if (!hidden.contains("favorites")) {
                    builder.add(new Key2("favorites", "我的收藏", library.favorites, null, 8));
                }
                if (!hidden.contains("recent")) {
                    builder.add(new Key2("recent", "最近播放", library.recent, null, 8));
                }
                if (showPlaylists) {
                    builder.add(new Key2("playlists", "我的歌单", null, library.playlists, 4));
                }
                sectionsSlot = ListUtils2.build(builder);
                composer.l0(sectionsSlot);
            }
            Iterable allSections = (List) sectionsSlot;
            boolean allChanged = composer.f(allSections);
            Object visibleSlot = composer.P();
            if (allChanged || visibleSlot == empty) {
                ArrayList visible = new ArrayList<>();
                // Sections whose itemKeys are empty get no row. Because of this, index s in
                // visibleSections, in rowRequesters and in focusSection's sectionIndex all refer
                // to the same section.
                for (Object element : allSections) {
                    if (!((Key2) element).itemKeys.isEmpty()) {
                        visible.add(element);
                    }
                }
                composer.l0(visible);
                visibleSlot = visible;
            }
            final List visibleSections = (List) visibleSlot;
            boolean requestersChanged = composer.f(visibleSections) | composer.f(focusRequesters);
            Object requestersSlot = composer.P();
            if (requestersChanged || requestersSlot == empty) {
                ArrayList rows = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(visibleSections, 10));
                for (Key2 section : (List<Key2>) visibleSections) {
                    ArrayList keys = section.itemKeys;
                    ArrayList row = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(keys, 10));
                    for (Object key : keys) {
                        // Requesters are looked up as "home:<section id>:<item key>", so
                        // rows.get(s).get(k) belongs to item k of visible section s.
                        row.add((Callback3) focusRequesters.get("home:" + section.id + ":" + (String) key));
                    }
                    rows.add(row);
                }
                composer.l0(rows);
                requestersSlot = rows;
            }
            final List rowRequesters = (List) requestersSlot;
            final Callback3 viewAllRequester = (Callback3) focusRequesters.get("home:playlists:view-all");
            // (dirty & 7168) == 2048 is true when playlist was reported changed, and (dirty &
            // 57344) == 16384 is true when action was reported changed. Either of these, or a
            // change in any listed value, builds a new PlaylistReorderJob.
            boolean reorderChanged = (dirty & 7168) == 2048 | composer.f(config) | composer.h(helper) | composer.h(visibleSections) | composer.h(homePageFocus) | composer.h(rowRequesters) | composer.f(viewAllRequester)
                    | (dirty & 57344) == 16384;
            Object reorderSlot = composer.P();
            if (reorderChanged || reorderSlot == empty) {
                reorderSlot = new PlaylistReorderJob(playlist, config, helper, visibleSections, homePageFocus, rowRequesters, viewAllRequester, action, null);
                composer.l0(reorderSlot);
            }
            // The reorder job runs as an effect keyed on playlist.
            ComposeUtils.launchedEffect((Callback2) reorderSlot, composer, playlist);
            // This map is created once and never replaced, so the section positions saved in it
            // (read by focusSection as id to key-and-index pairs) outlive recompositions.
            Object mapSlot = composer.P();
            if (mapSlot == empty) {
                mapSlot = new LinkedHashMap<>();
                composer.l0(mapSlot);
            }
            final Map map = (Map) mapSlot;
            // A second coroutine scope, separate from the one remembered first, is handed to the
            // content alongside it.
            Object focusScopeSlot = composer.P();
            if (focusScopeSlot == empty) {
                focusScopeSlot = ComposeUtils.createScope(composer);
                composer.l0(focusScopeSlot);
            }
            CoroutineScope focusScope = (CoroutineScope) focusScopeSlot;
            // Calling getClass here makes a null animations flag throw.
            Boolean animationsEnabled = (Boolean) composer.j(AuraUi.animationsEnabledLocal);
            animationsEnabled.getClass();
            final Action hideFlag = (Action) composer.j(AuraUi.hideFlagLocal);
            // enabledState always reflects the latest animationsEnabled value, so long-running
            // tasks read it through the state instead of capturing one value.
            final MutableState enabledState = AnimateKt.updatedStateOf(animationsEnabled, composer);
            // The flag (false), two job holders (null), the section index (-1) and the selected
            // key (null) are remembered states shared by HomeSectionsContent, focusSection and
            // resetFocus.
            Object flagSlot = composer.P();
            if (flagSlot == empty) {
                flagSlot = AnimateKt.stateOf(Boolean.FALSE);
                composer.l0(flagSlot);
            }
            final MutableState flagState = (MutableState) flagSlot;
            Object jobSlot = composer.P();
            if (jobSlot == empty) {
                jobSlot = AnimateKt.stateOf(null);
                composer.l0(jobSlot);
            }
            final MutableState jobState = (MutableState) jobSlot;
            Object pendingJobSlot = composer.P();
            if (pendingJobSlot == empty) {
                pendingJobSlot = AnimateKt.stateOf(null);
                composer.l0(pendingJobSlot);
            }
            final MutableState pendingJobState = (MutableState) pendingJobSlot;
            Object indexSlot = composer.P();
            if (indexSlot == empty) {
                indexSlot = AnimateKt.stateOf(-1);
                composer.l0(indexSlot);
            }
            final MutableState indexState = (MutableState) indexSlot;
            Object keySlot = composer.P();
            if (keySlot == empty) {
                keySlot = AnimateKt.stateOf(null);
                composer.l0(keySlot);
            }
            final MutableState keyState = (MutableState) keySlot;
            ScrollSpec scrollSpec = PlayerControllerKey.local;
            final PlayerController2 controller = (PlayerController2) composer.j(scrollSpec);
            boolean controllerChanged = composer.f(controller);
            Object proxySlot = composer.P();
            if (controllerChanged || proxySlot == empty) {
                // The proxy wraps the current controller with a StateResetAction over keyState and
                // flagState, and it is rebuilt whenever the controller instance changes.
                proxySlot = new PlayerControllerProxy(controller, new StateResetAction(keyState, flagState, 3));
                composer.l0(proxySlot);
            }
            PlayerControllerProxy proxy = (PlayerControllerProxy) proxySlot;
            // Reading keyState here makes the following effect restart each time the selected key
            // changes.
            String selectedKey = (String) keyState.getValue();
            boolean keyEffectChanged = composer.f(hideFlag) | composer.h(visibleSections) | composer.h(homePageFocus) | composer.f(enabledState);
            Object keyEffectSlot = composer.P();
            if (keyEffectChanged || keyEffectSlot == empty) {
                keyEffectSlot = new AsyncActionTask(hideFlag, visibleSections, homePageFocus, keyState, enabledState, null);
                composer.l0(keyEffectSlot);
            }
            ComposeUtils.launchedEffect((Callback2) keyEffectSlot, composer, selectedKey);
            // The proxy is provided under the same key the controller was read from, so the
            // content sees the proxy and not the raw controller.
            ComposeUtils.provide(scrollSpec.provides(proxy),
                    ComposableLambdas.create(-211418016,
                    new HomeSectionsContent(controller, scope, focusScope, viewAllRequester, hideFlag, callback, homePageActions, homePageFocus, homeState, enabledState, jobState, flagState, pendingJobState, indexState, keyState, prismColors, rowRequesters, visibleSections, map), composer),
                    composer, 56);
        } else {
            composer.V();
        }
        // When a restart scope exists, the RestartLambda calls HomeScreen again with the same
        // arguments and change bits.
        ScopeUpdate scopeUpdate = composer.t();
        if (scopeUpdate != null) {
            scopeUpdate.block = new RestartLambda(homeState, homePageFocus, homePageActions, playlist, action, callback, i, 2);
        }
    }

    public static final void setFlag(MutableState state, boolean z) {
        state.setValue(z);
    }

    public static final void setIndex(MutableState state, int i) {
        state.setValue(i);
    }

    /**
     * Returns true only when enabledState holds true and hideFlag returns false.
     */
    public static final boolean isEnabledAndNotHidden(Action hideFlag, ReadOnlyState enabledState) {
        return (Boolean) enabledState.getValue() && !(Boolean) hideFlag.invoke();
    }

    /**
     * Moves focus to one item of a section. It first tries the saved position for the section,
     * then fallbackIndex. When an immediate focus request fails, it launches a TimedSequence in
     * scope and records it in focusJobState and indexState.
     */
    public static final void focusSection(List rowRequesters, List sections, Map savedPositions, HomePageFocus homePageFocus, CoroutineScope scope, MutableState jobState, MutableState flagState, MutableState focusJobState, MutableState indexState, Action hideFlag,
            ReadOnlyState enabledState, int sectionIndex, int fallbackIndex) {
        List row = (List) CollectionUtils.getOrNull(sectionIndex, rowRequesters);
        // When xy.Y0 gives no row, jq0.n is used instead; an empty requester list makes the whole
        // call do nothing.
        List requesters = row == null ? EmptyList.INSTANCE : row;
        if (!requesters.isEmpty()) {
            Key2 section = (Key2) sections.get(sectionIndex);
            InputMethodState saved = (InputMethodState) savedPositions.get(section.id);
            Integer target = null;
            if (saved != null) {
                String savedKey = (String) saved.first;
                int savedIndex = ((Number) saved.second).intValue();
                // With a saved pair ("b", 5) and itemKeys [a, b, c], the target is 1. If "b" has
                // been removed, the target is 5, which xu4.T then receives with bounds 0 and 2.
                int indexOf = section.itemKeys.indexOf(savedKey);
                // prefer the saved item's current position, else the saved index
                target = indexOf >= 0 ? indexOf : savedIndex;
            }
            int index = ListUtils.coerceIn(target != null ? target.intValue() : fallbackIndex, 0, requesters.size() - 1);
            Map states = homePageFocus.rows;
            String id = section.id;
            Object state = states.get(id);
            // A per-section ListScrollState(0, 3, 0) is created the first time a section id is seen
            // and stored in homePageFocus.sectionStates.
            if (state == null) {
                state = new ListScrollState(0, 3, 0);
                states.put(id, state);
            }
            ListScrollState sectionState = (ListScrollState) state;
            Job job = (Job) jobState.getValue();
            // Any job in jobState gets c(null) and the flag is cleared before focus is requested.
            if (job != null) {
                job.cancel(null);
            }
            setFlag(flagState, false);
            Object result;
            try {
                // A throwing requestFocus is caught and turned into a Failure, which the next
                // check treats as false.
                result = Callback3.requestFocus((Callback3) requesters.get(index));
            } catch (Throwable e) {
                result = new Failure(e);
            }
            Boolean fallback = Boolean.FALSE;
            // After an immediate success, the pending focus job gets c(null) and the index resets
            // to -1, so no retry stays tied to an old section.
            if ((Boolean) (result instanceof Failure ? fallback : result)) {
                Job focusJob = (Job) focusJobState.getValue();
                if (focusJob != null) {
                    focusJob.cancel(null);
                }
                setIndex(indexState, -1);
            } else {
                Job focusJob = (Job) focusJobState.getValue();
                // A new TimedSequence is launched unless a job already exists, reports b(), and
                // targets the same sectionIndex. This keeps repeated calls for one section from
                // starting duplicates.
                if (focusJob == null || !focusJob.isActive() || ((Number) indexState.getValue()).intValue() != sectionIndex) {
                    Job current = (Job) focusJobState.getValue();
                    if (current != null) {
                        current.cancel(null);
                    }
                    setIndex(indexState, sectionIndex);
                    focusJobState.setValue(CoroutineLauncher.launch(scope, null, null, new TimedSequence(homePageFocus, sectionIndex, requesters, index, hideFlag, enabledState, sectionState, indexState, null), 3));
                }
            }
        }
    }

    /**
     * Calls c(null) on both jobs, resets the index to -1 and the flag to false, then launches a
     * HomeFocusTask and stores it in jobState.
     */
    public static final void resetFocus(CoroutineScope scope, MutableState jobState, MutableState otherJobState, MutableState indexState, MutableState flagState, HomePageFocus homePageFocus) {
        Job job = (Job) jobState.getValue();
        if (job != null) {
            job.cancel(null);
        }
        Job otherJob = (Job) otherJobState.getValue();
        if (otherJob != null) {
            otherJob.cancel(null);
        }
        setIndex(indexState, -1);
        setFlag(flagState, false);
        jobState.setValue(CoroutineLauncher.launch(scope, null, null, new HomeFocusTask(homePageFocus, null, 4), 3));
    }
}
