/*
 * Sets up focus and navigation handling for the main screen, and also provides a small in-place
 * matrix-vector product. drawScreen packs its arguments into three change bitmasks. When the check
 * on those masks passes, it runs a fixed sequence of handler objects: each is fetched through
 * composer.P() and rebuilt and handed to composer.l0 only when one of its key checks fires or the
 * p20.a marker comes back. Several holders made once by hn3.q are shared between those handlers.
 * These are the restore flags, the initial-focus flag and the last tab, and each is created before
 * the handlers that take it. checkHomeAndNotify is a suspending routine that polls for up to
 * twelve rounds to put focus on the home screen's side or grid target, then falls back to the
 * header or menu.
 */
package unnamed

import kotlin.coroutines.coroutineContext
import tv.prism.MainActivity

/**
 * Holds no mutable state of its own; the two fields are created once when the object is first
 * initialised.
 */
object ConfigSaver {
    @JvmField
    val caseZeroLambda = n2(0)

    @JvmField
    val caseSeventeenLambda = n2(17)

    /**
     * The last two parameters are a composer and a changed bitmask. Handler setup runs only when
     * composer.S approves; otherwise composer.V is called. Every argument except the composer is
     * passed unchanged to w83 at the end. Adding or reordering a parameter therefore means
     * updating the three dirty masks, every slot test below and that w83 call together.
     */
    fun drawScreen(
        activity: MainActivity,
        libraryState: LibraryState,
        uiState: PlayerUiState,
        repository: LibraryRepository,
        items: List<*>,
        extraItems: List<*>,
        config: PluginInfo?,
        appContext: AppContext,
        query: String,
        filter: BrowseFilter?,
        title: String,
        subtitle: String?,
        source: SourceRef?,
        altSource: SourceRef?,
        sourceId: String?,
        category: String,
        autoPlay: Boolean,
        restoreFocus: Boolean,
        startIndex: Int,
        rowIndex: Int,
        columnIndex: Int,
        pageIndex: Int,
        playlist: Playlist?,
        action: Action,
        composer: Composer,
        changed: Int
    ) {
        // The focus targets and the dialog flag are captured before composer.d0. Their values are
        // then read through getValue() at each use rather than cached here.
        val sideMenu = activity.sideMenu
        val drawerTarget = uiState.drawerFocusTarget
        val sidebarTarget = uiState.sidebarFocusTarget
        val primaryTarget = uiState.primaryFocusTarget
        val dialogVisible = uiState.dialogVisible
        composer.d0(-430128469)
        // Bit flags recording which arguments changed since the last composition
        var dirty = changed or (if (composer.h(activity)) 4 else 2) or (if (composer.f(libraryState)) 32 else 16)
        // Each argument takes a three-bit slot. It holds the lower value (2, 16, 128, ...) when
        // its check returns false and the next one up (4, 32, 256, ...) when true. Example:
        // uiState sits in bits 7 to 9, giving 128 or 256.
        dirty = dirty or (if (composer.f(uiState)) 256 else 128)
        dirty = dirty or (if (composer.h(repository)) 2048 else 1024)
        dirty = dirty or (if (composer.h(items)) 16384 else 8192)
        dirty = dirty or (if (composer.h(extraItems)) 131072 else 65536)
        dirty = dirty or (if (composer.h(config)) 1048576 else 524288)
        dirty = dirty or (if (composer.h(appContext)) 8388608 else 4194304)
        dirty = dirty or (if (composer.f(query)) 67108864 else 33554432)
        dirty = dirty or (if (composer.h(filter)) 536870912 else 268435456)
        // dirty1 and dirty2 restart the same three-bit layout at bit 1 for the remaining
        // arguments; only dirty folds in the incoming changed value.
        val dirty1 = (if (composer.f(title)) 4 else 2) or (if (composer.f(subtitle)) 32 else 16) or
            (if (composer.f(source)) 256 else 128) or (if (composer.f(altSource)) 2048 else 1024) or
            (if (composer.f(sourceId)) 16384 else 8192) or (if (composer.f(category)) 131072 else 65536) or
            (if (composer.g(autoPlay)) 1048576 else 524288) or (if (composer.g(restoreFocus)) 8388608 else 4194304) or
            (if (composer.d(startIndex)) 67108864 else 33554432) or (if (composer.d(rowIndex)) 536870912 else 268435456)
        val dirty2 = (if (composer.d(columnIndex)) 4 else 2) or (if (composer.d(pageIndex)) 32 else 16) or
            (if (composer.f(playlist)) 256 else 128) or (if (composer.h(action)) 2048 else 1024)
        // The masks keep bit 0 and the lower bit of every slot. Masked dirty equals 306783378
        // (0x12492492) only when each slot has its lower bit set and bit 0 is clear. Example: if
        // every check took its lower value and changed is 0, dirty masks to exactly 306783378 and
        // that clause is false. One slot holding 4 instead of 2 makes it true. dirty2 uses 0x493
        // and 1170 for its four slots.
        if (composer.S(
                dirty and 1,
                (dirty and 0x12492493) != 306783378 || (dirty1 and 0x12492493) != 306783378 || (dirty2 and 0x493) != 1170
            )
        ) {
            // tracker, focusManager and windowFocused appear in nearly every key check below, so a
            // change in any of them rebuilds most of the handlers.
            val tracker = composer.j(FocusTrackerLocal.local)
            val focusManager = composer.j(l30.m)
            val windowFocused = (composer.j(l30.u) as qo1).b()
            // b93 receives these hn3.u wrappers rather than the raw ints, and stateChanged checks
            // the wrappers with composer.f.
            val rowIndexState = hn3.u(rowIndex, composer)
            val columnIndexState = hn3.u(columnIndex, composer)
            val pageIndexState = hn3.u(pageIndex, composer)
            val trackerEnabled = tracker.enabled
            val trackerChanged = composer.g(windowFocused) or composer.h(focusManager) or composer.f(tracker)
            var focusEffect = composer.P()
            val empty = p20.a
            // This pattern repeats throughout. The value from composer.P() is kept unless a key
            // check fired or it is the p20.a marker; in that case a new object is built and passed
            // to composer.l0 before use.
            if (trackerChanged || focusEffect === empty) {
                focusEffect = es1(windowFocused, focusManager, tracker, null, 2)
                composer.l0(focusEffect)
            }
            // windowFocused and trackerEnabled go to pt4.v as keys beside focusEffect. focusEffect
            // itself is rebuilt only on the tracker, focus manager or windowFocused checks.
            pt4.v(windowFocused, trackerEnabled, focusEffect as k21, composer)
            val overlayActive = activity.isOverlayActive()
            val activityChanged = composer.h(activity)
            // uiStateBits == 256 means uiState's slot holds its higher value; the same test is
            // reused as the uiState key for most later handlers.
            val uiStateBits = dirty and 0x380
            val overlayKeyChanged = (uiStateBits == 256) or activityChanged
            var overlayEffect = composer.P()
            if (overlayKeyChanged || overlayEffect === empty) {
                overlayEffect = s90(activity, uiState, null, 10)
                composer.l0(overlayEffect)
            }
            pt4.u(overlayEffect as k21, composer, overlayActive)
            // pendingNavigation() is passed to pt4.u as the key beside navigationEffect. It is
            // separate from the checks that decide whether hs is rebuilt.
            val pendingNavigation = activity.pendingNavigation()
            val navigationChanged = composer.h(activity) or composer.h(focusManager) or composer.f(tracker) or
                (uiStateBits == 256)
            var navigationEffect = composer.P()
            if (navigationChanged || navigationEffect === empty) {
                navigationEffect = hs(activity, focusManager, tracker, uiState, null, 5)
                composer.l0(navigationEffect)
            }
            pt4.u(navigationEffect as k21, composer, pendingNavigation)
            var queryEffect = composer.P()
            // queryEffect captures only uiState; query goes to pt4.u as a key instead, so a new
            // query string alone does not rebuild the al0 object.
            if (uiStateBits == 256 || queryEffect === empty) {
                queryEffect = al0(uiState, null, 5)
                composer.l0(queryEffect)
            }
            pt4.u(queryEffect as k21, composer, query)
            // These four source values form the array key for pt4.x. sourceEffect itself is
            // rebuilt only when libraryState's slot (dirty and 0x70 equal to 32) changes.
            val sourceKeys = arrayOf<Any?>(sourceId, source, altSource, category)
            val libraryStateBits = dirty and 0x70
            var sourceEffect = composer.P()
            if (libraryStateBits == 32 || sourceEffect === empty) {
                sourceEffect = al0(libraryState, null, 6)
                composer.l0(sourceEffect)
            }
            pt4.x(sourceKeys, sourceEffect as k21, composer)
            // The counter value is cast to Number and then converted to Int, so any numeric type
            // is accepted and a fractional value is truncated. The result is the key passed with
            // refreshEffect.
            val refreshCount = (activity.refreshCounter.getValue() as Number).toInt()
            // (0x1c00000 and dirty1) == 8388608 is restoreFocus's slot, and actionBits == 2048 is
            // action's slot in dirty2. c93 is therefore rebuilt when activity, uiState,
            // restoreFocus, libraryState or action changes.
            val refreshChanged = (uiStateBits == 256) or composer.h(activity) or ((0x1c00000 and dirty1) == 8388608) or
                (libraryStateBits == 32)
            val actionBits = dirty2 and 0x1c00
            val refreshKeyChanged = refreshChanged or (actionBits == 2048)
            var refreshEffect = composer.P()
            if (refreshKeyChanged || refreshEffect === empty) {
                refreshEffect = c93(activity, uiState, restoreFocus, libraryState, action, null)
                composer.l0(refreshEffect)
            }
            pt4.u(refreshEffect as k21, composer, refreshCount)
            // Four holders start as false, an empty string, null and false. They are created only
            // when composer.P() returns the marker and have no key check, so every rebuilt d93
            // receives the same four instances.
            var restoreRequestedState = composer.P()
            if (restoreRequestedState === empty) {
                restoreRequestedState = hn3.q(false)
                composer.l0(restoreRequestedState)
            }
            val restoreRequested = restoreRequestedState as jf2
            var restoreKeyState = composer.P()
            if (restoreKeyState === empty) {
                restoreKeyState = hn3.q("")
                composer.l0(restoreKeyState)
            }
            val restoreKey = restoreKeyState as jf2
            var restoreTargetState = composer.P()
            if (restoreTargetState === empty) {
                restoreTargetState = hn3.q(null)
                composer.l0(restoreTargetState)
            }
            val restoreTarget = restoreTargetState as jf2
            var restoreDoneState = composer.P()
            if (restoreDoneState === empty) {
                restoreDoneState = hn3.q(false)
                composer.l0(restoreDoneState)
            }
            val restoreDone = restoreDoneState as jf2
            // hasPending is true when pendingPrompt, pendingSheet or pendingNotice holds a value,
            // or when the dialog is visible. With all three null and the dialog hidden it is
            // false.
            val hasPending = !(uiState.pendingPrompt.getValue() == null && uiState.pendingSheet.getValue() == null &&
                uiState.pendingNotice.getValue() == null && !dialogVisible.getValue())
            val pendingChanged = composer.g(hasPending) or composer.h(activity) or (uiStateBits == 256) or
                (libraryStateBits == 32) or composer.g(windowFocused) or composer.f(tracker) or composer.h(focusManager)
            // Slot tests in dirty1: source sits at 0x380 (256), altSource at 0x1c00 (2048) and
            // sourceId at 0xe000 (16384). Each equals its higher value when that argument's check
            // returned true.
            val altSourceBits = dirty1 and 0x1c00
            val sourceIdBits = dirty1 and 0xe000
            val sourceBits = dirty1 and 0x380
            val pendingKeysChanged = pendingChanged or (sourceBits == 256) or (altSourceBits == 2048) or
                (sourceIdBits == 16384) or (actionBits == 2048)
            var pendingEffect = composer.P()
            if (pendingKeysChanged || pendingEffect === empty) {
                pendingEffect = d93(
                    hasPending, activity, uiState, windowFocused, focusManager, tracker, libraryState, source,
                    altSource, sourceId, action, restoreRequested, restoreKey, restoreTarget, restoreDone, null
                )
                composer.l0(pendingEffect)
            }
            pt4.v(hasPending, windowFocused, pendingEffect as k21, composer)
            // overlayHandled is created once as false and handed to py1; because it has no key,
            // every rebuilt py1 holds the same instance.
            var overlayHandledState = composer.P()
            if (overlayHandledState === empty) {
                overlayHandledState = hn3.q(false)
                composer.l0(overlayHandledState)
            }
            val overlayHandled = overlayHandledState as jf2
            val overlayActiveKey = activity.isOverlayActive()
            val overlayChanged = composer.h(activity) or (libraryStateBits == 32) or (uiStateBits == 256) or
                composer.f(tracker) or composer.h(focusManager)
            // queryBits tests query's slot in dirty (bits 25 to 27), and categoryBits tests
            // category's slot in dirty1 (bits 16 to 18).
            val queryBits = dirty and 0xe000000
            val categoryBits = dirty1 and 0x70000
            val overlayKeysChanged = overlayChanged or (sourceBits == 256) or (queryBits == 67108864) or
                (altSourceBits == 2048) or (sourceIdBits == 16384) or (categoryBits == 131072)
            var overlayStateEffect = composer.P()
            if (overlayKeysChanged || overlayStateEffect === empty) {
                overlayStateEffect = py1(
                    activity, libraryState, uiState, overlayHandled, tracker, focusManager, source, query, altSource,
                    sourceId, category, null
                )
                composer.l0(overlayStateEffect)
            }
            pt4.u(overlayStateEffect as k21, composer, overlayActiveKey)
            // FocusRestore.focusEffect receives the visibility, the target's o, the w8 callback
            // and a condition. The condition holds only when currentScreen() equals the target's n
            // with no overlay, no active side menu and no visible dialog. A null target gives a
            // null n, so the condition then needs currentScreen() to return null.
            val primaryVisible = uiState.isPrimaryVisible()
            val primaryValue = primaryTarget.getValue()
            val primaryFocus = primaryValue?.o
            val primaryCallbackChanged = composer.h(filter) or (libraryStateBits == 32)
            var primaryCallback = composer.P()
            if (primaryCallbackChanged || primaryCallback === empty) {
                primaryCallback = w8(filter, 29, libraryState)
                composer.l0(primaryCallback)
            }
            val primaryScreen = activity.currentScreen()
            val primaryName = primaryTarget.getValue()
            FocusRestore.focusEffect(
                primaryVisible, primaryFocus, primaryCallback as u11,
                primaryScreen == primaryName?.n && !activity.isOverlayActive() && !sideMenu.isActive() &&
                    !dialogVisible.getValue(),
                composer, 0
            )
            // The sidebar condition checks only the screen match and the overlay, not the side
            // menu or dialog; gn is rebuilt on activity, libraryState or action changes.
            val sidebarVisible = activity.isSidebarVisible()
            val sidebarValue = sidebarTarget.getValue()
            val sidebarFocus = sidebarValue?.o
            val sidebarCallbackChanged = composer.h(activity) or (libraryStateBits == 32) or (actionBits == 2048)
            var sidebarCallback = composer.P()
            if (sidebarCallbackChanged || sidebarCallback === empty) {
                sidebarCallback = gn(activity, libraryState, action, 24)
                composer.l0(sidebarCallback)
            }
            val sidebarScreen = activity.currentScreen()
            val sidebarName = sidebarTarget.getValue()
            FocusRestore.focusEffect(
                sidebarVisible, sidebarFocus, sidebarCallback as u11,
                sidebarScreen == sidebarName?.n && !activity.isOverlayActive(), composer, 0
            )
            // drawerVisible requires the side menu to be both active and expanded; v83 is rebuilt
            // only on action or activity changes.
            val drawerVisible = sideMenu.isActive() && sideMenu.isExpanded()
            val drawerValue = drawerTarget.getValue()
            val drawerFocus = drawerValue?.o
            val drawerCallbackChanged = (actionBits == 2048) or composer.h(activity)
            var drawerCallback = composer.P()
            if (drawerCallbackChanged || drawerCallback === empty) {
                drawerCallback = v83(action, 0, activity)
                composer.l0(drawerCallback)
            }
            val drawerScreen = activity.currentScreen()
            val drawerName = drawerTarget.getValue()
            val drawerFocused = drawerScreen == drawerName?.n && !activity.isOverlayActive() && !sideMenu.isActive()
            FocusRestore.focusEffect(drawerVisible, drawerFocus, drawerCallback as u11, drawerFocused, composer, 0)
            // The home target is uiState.homeTarget itself rather than a field of a value. Its
            // condition is the literal screen name "home" with no overlay, and k63 captures only
            // libraryState.
            val homeVisible = uiState.isHomeVisible()
            val homeFocus = uiState.homeTarget
            var homeCallback = composer.P()
            if (libraryStateBits == 32 || homeCallback === empty) {
                homeCallback = k63(libraryState, 2)
                composer.l0(homeCallback)
            }
            val homeFocused = activity.currentScreen() == "home" && !activity.isOverlayActive()
            FocusRestore.focusEffect(homeVisible, homeFocus, homeCallback as u11, homeFocused, composer, 0)
            // initialFocusDone is created once as false and is passed to both y83 objects and to
            // z83, so all three hold the same instance.
            var initialFocusState = composer.P()
            if (initialFocusState === empty) {
                initialFocusState = hn3.q(false)
                composer.l0(initialFocusState)
            }
            val initialFocusDone = initialFocusState as jf2
            val focusedKey: Boolean = windowFocused
            // Repository and items emptiness are keys for pt4.w beside windowFocused. Among
            // argument slots, only libraryState, uiState and autoPlay decide whether this y83 is
            // rebuilt.
            val repositoryEmpty = repository.items.isEmpty()
            val itemsEmpty = items.isEmpty()
            val initialChanged = composer.g(windowFocused) or composer.h(activity) or (libraryStateBits == 32) or
                (uiStateBits == 256) or composer.g(hasPending) or composer.f(tracker) or composer.h(focusManager)
            val autoPlayBits = dirty1 and 0x380000
            val initialKeysChanged = initialChanged or (autoPlayBits == 1048576)
            var initialEffect = composer.P()
            if (initialKeysChanged || initialEffect === empty) {
                initialEffect = y83(
                    windowFocused, activity, libraryState, uiState, hasPending, initialFocusDone, focusManager,
                    tracker, autoPlay, null
                )
                composer.l0(initialEffect)
            }
            pt4.w(focusedKey, repositoryEmpty, itemsEmpty, initialEffect as k21, composer)
            val itemsEmptyKey = items.isEmpty()
            // Both the items argument and the global ItemStore.items() list are passed as
            // emptiness keys, so a change in either one reaches pt4.v.
            val storeEmpty = ItemStore.items().isEmpty()
            val emptyChanged = composer.h(activity) or composer.g(windowFocused) or (uiStateBits == 256) or
                composer.g(hasPending) or composer.f(tracker) or composer.h(focusManager) or
                (libraryStateBits == 32) or (autoPlayBits == 1048576)
            var emptyEffect = composer.P()
            if (emptyChanged || emptyEffect === empty) {
                emptyEffect = y83(
                    activity, windowFocused, uiState, hasPending, focusManager, tracker, libraryState, autoPlay,
                    initialFocusDone, null
                )
                composer.l0(emptyEffect)
            }
            pt4.v(itemsEmptyKey, storeEmpty, emptyEffect as k21, composer)
            // The array key mixes screen, selected tab, sourceId, altSource, overlay state and
            // window focus. lq1 is rebuilt on the matching slot checks plus the shared tracker and
            // focus checks.
            val screenKeys = arrayOf<Any?>(
                activity.currentScreen(), libraryState.selectedTab(), sourceId, altSource,
                activity.isOverlayActive(), windowFocused
            )
            val screenChanged = (libraryStateBits == 32) or composer.h(activity) or composer.g(windowFocused) or
                (sourceIdBits == 16384) or (altSourceBits == 2048) or composer.f(tracker) or composer.h(focusManager)
            var screenEffect = composer.P()
            if (screenChanged || screenEffect === empty) {
                screenEffect = lq1(libraryState, activity, windowFocused, sourceId, altSource, focusManager, tracker, null)
                composer.l0(screenEffect)
            }
            pt4.x(screenKeys, screenEffect as k21, composer)
            // The route is read from the navigator's current entry only on the first pass or when
            // composer.f reports a new currentScreen() value. Otherwise the stored String is
            // reused, and a non-String value would fail the cast.
            val routeChanged = composer.f(activity.currentScreen())
            var route = composer.P()
            if (routeChanged || route === empty) {
                route = activity.mainViewModel().navigator.currentEntry.getValue().route
                composer.l0(route)
            }
            val currentRoute = route as String
            var lastTabState = composer.P()
            if (lastTabState === empty) {
                // lastTab starts as "home" if the first pass happens on the home screen and as an
                // empty string otherwise. It is never re-initialised here and is passed to z83.
                lastTabState = hn3.q(if (activity.currentScreen() == "home") "home" else "")
                composer.l0(lastTabState)
            }
            val lastTab = lastTabState as jf2
            val screenName = activity.currentScreen()
            val screenFocusedKey: Boolean = windowFocused
            // (dirty2 and 0x380) == 256 is playlist's slot. extraItems and appContext are checked
            // directly with composer.h rather than through their dirty slots.
            val navChanged = (uiStateBits == 256) or
                (composer.h(activity) or (libraryStateBits == 32) or composer.g(windowFocused) or
                    composer.f(currentRoute) or ((dirty2 and 0x380) == 256) or composer.f(tracker) or
                    composer.h(focusManager)) or
                (autoPlayBits == 1048576) or composer.h(extraItems) or composer.h(appContext) or
                (sourceBits == 256) or (altSourceBits == 2048) or (sourceIdBits == 16384) or (categoryBits == 131072)
            var navEffect = composer.P()
            if (navChanged || navEffect === empty) {
                navEffect = z83(
                    activity, libraryState, windowFocused, currentRoute, playlist, focusManager, tracker, extraItems,
                    appContext, source, altSource, sourceId, category, lastTab, uiState, autoPlay, initialFocusDone,
                    null
                )
                composer.l0(navEffect)
            }
            pt4.v(screenName, screenFocusedKey, navEffect as k21, composer)
            // The keys combine the current screen, whether an item is selected, player status,
            // playback session state and window focus.
            val stateKeys = arrayOf<Any?>(
                activity.currentScreen(), activity.selectedItem() != null, activity.playerController.status(),
                activity.playbackSession().state(), windowFocused
            )
            // (dirty1 and 0xe) == 4 is title's slot, (dirty1 and 0x70) == 32 is subtitle's and
            // (dirty1 and 0xe000000) == 67108864 is startIndex's. The three index wrappers are
            // checked with composer.f because b93 receives them rather than the raw ints.
            val stateChanged = ((dirty1 and 0xe) == 4) or
                ((sourceBits == 256) or
                    (composer.h(activity) or composer.g(hasPending) or (uiStateBits == 256) or
                        (libraryStateBits == 32) or composer.g(windowFocused) or composer.h(focusManager) or
                        composer.f(tracker) or composer.h(config) or ((dirty1 and 0xe000000) == 67108864) or
                        composer.f(pageIndexState)) or
                    composer.h(repository) or composer.f(columnIndexState) or (queryBits == 67108864) or
                    composer.h(extraItems) or ((dirty1 and 0x70) == 32) or composer.f(rowIndexState) or
                    composer.h(appContext) or (altSourceBits == 2048) or composer.h(filter)) or
                (actionBits == 2048) or (sourceIdBits == 16384) or (categoryBits == 131072)
            var stateEffect = composer.P()
            if (stateChanged || stateEffect === empty) {
                stateEffect = b93(
                    activity, hasPending, uiState, libraryState, windowFocused, focusManager, tracker, source,
                    repository, query, extraItems, appContext, altSource, filter, title, action, sourceId, category,
                    config, startIndex, pageIndexState, columnIndexState, subtitle, rowIndexState, null
                )
                composer.l0(stateEffect)
            }
            pt4.x(stateKeys, stateEffect as k21, composer)
        } else {
            // On this path no handler is read or rebuilt; only composer.V runs.
            composer.V()
        }
        // When composer.t() returns non-null, its d receives a w83 built from every argument and
        // the original changed value, not the computed dirty masks.
        val scope = composer.t()
        if (scope != null) {
            scope.d = w83(
                activity, libraryState, uiState, repository, items, extraItems, config, appContext, query, filter,
                title, subtitle, source, altSource, sourceId, category, autoPlay, restoreFocus, startIndex, rowIndex,
                columnIndex, pageIndex, playlist, action, changed
            )
        }
    }

    /**
     * Multiplies the 3x3 matrix, read column-major (column j is matrix[3j] to matrix[3j+2]), by
     * the vector. The result is written back into the vector's first three elements. Arrays
     * shorter than 9 or 3 are returned untouched, and extra elements are ignored.
     */
    fun transformVector(matrix: FloatArray, vector: FloatArray): FloatArray {
        if (matrix.size < 9 || vector.size < 3) {
            return vector
        }
        // The components are copied before any write, so each output uses the original x, y and z.
        val x = vector[0]
        val y = vector[1]
        val z = vector[2]
        // Example: with matrix[0]=2, matrix[4]=3, matrix[8]=1 and all others 0, vector (1, 1, 1)
        // becomes (2, 3, 1). Also setting matrix[3]=1 adds y to the first component, giving (3, 3,
        // 1).
        val dx = matrix[0] * x + matrix[3] * y + matrix[6] * z
        val dy = matrix[1] * x + matrix[4] * y + matrix[7] * z
        val dz = matrix[2] * x + matrix[5] * y + matrix[8] * z

        vector[0] = dx
        vector[1] = dy
        vector[2] = dz

        // The returned array is the same instance as the argument, so any caller holding vector
        // sees the new values.
        return vector
    }

    /**
     * Does nothing unless enabled is true and isEnabledAndVisible passes. On success it sets
     * focusedFlag to true, and it never resets the flag to false.
     */
    suspend fun checkHomeAndNotify(
        enabled: Boolean,
        focusManager: vg1,
        tracker: FocusTracker,
        libraryState: LibraryState,
        activity: MainActivity,
        uiState: PlayerUiState,
        preferSide: Boolean,
        focusedFlag: jf2,
        allowWhileBusy: Boolean
    ) {
        if (!enabled || !isEnabledAndVisible(tracker, focusManager)) {
            return
        }
        // The claim happens only after the first check passes, before any waiting.
        FocusTrackerLocal.claim(tracker, focusManager)
        val gridTarget = libraryState.gridFocus
        val pager = libraryState.pagerState
        // When the grid target is not attached and pager.h() is positive, ho1.l(0, pager) is
        // called. Any Throwable from it is discarded, so the polling loop still runs.
        if (!gridTarget.isAttached() && pager.h() > 0) {
            try {
                ho1.l(0, pager)
            } catch (ignored: Throwable) {
            }
        }
        var attempt = 0
        // Waits up to 12 frames for one of the targets to take focus
        while (attempt < 12) {
            // Each round first suspends on pt4.i0(coroutineContext).a(eg1(16)), so the checks
            // below see state after that wait.
            pt4.i0(coroutineContext).a(eg1(16))
            // Stops without setting the flag if the tracker check fails, the library is busy, an
            // overlay is active, the home view is visible or the screen is no longer "home".
            // Because && binds tighter than ||, the busy state only stops it when allowWhileBusy
            // is false.
            if (!isEnabledAndVisible(tracker, focusManager) || !allowWhileBusy && libraryState.isBusy() ||
                activity.isOverlayActive() || uiState.isHomeVisible() || activity.currentScreen() != "home"
            ) {
                return
            }
            // sideFocus is chosen only when preferSide is true and it is attached; otherwise an
            // attached grid is used, and with neither the round passes without a request.
            val target = if (preferSide && libraryState.sideFocus.isAttached()) {
                libraryState.sideFocus
            } else if (libraryState.gridFocus.isAttached()) {
                libraryState.gridFocus
            } else {
                null
            }
            // A failed tryRequestFocus uses up a round just like a missing target.
            if (target != null && FocusRestore.tryRequestFocus(target)) {
                focusedFlag.setValue(true)
                return
            }
            attempt++
        }
        // After twelve failed rounds, the header is tried, and the menu only if the header request
        // fails. This fallback repeats only the tracker check, not the screen, overlay or busy
        // checks.
        if (isEnabledAndVisible(tracker, focusManager) &&
            (FocusRestore.tryRequestFocus(libraryState.headerFocus) || FocusRestore.tryRequestFocus(libraryState.menuFocus))
        ) {
            focusedFlag.setValue(true)
        }
    }
}
