/*
 * The home page's body under HomeSectionsKt.HomeScreen (kind 0): the home list, whose content
 * block is the first commit's HomeContentFactory over the same values (the header item, then one
 * HomeSectionLambda a visible shelf, keyed by the shelf's id); the list composes its items in
 * order. Below the shelves, the radio card (AacUiUtil.DrawPanel): OK starts the radio
 * (HomePageActions.startRadio, StartupTask's radio start).
 * Kind 1 is the recommend page's home-shelf switches (SettingsPanelsKt.ContentSourceSettings): a
 * switch a shelf, on while the shelf shows; switching it hands the shelf's key to toggle
 * (MainActivity.toggleHomeShelf). It is called as a column's content (scope, composer, changed).
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSectionsContent implements Function2<Object, Object, Object>, Function3<Object, Object, Object, Object> {
    public final int kind;
    public final HomeContentFactory content;
    public final HomePageActions actions;
    public final HomePageFocus focus;

    public HomeSectionsContent(PlayerController2 controller, CoroutineScope scope, CoroutineScope focusScope,
            Callback3 viewAllRequester, Action hideFlag, ValueCallback callback, HomePageActions actions,
            HomePageFocus focus, HomeScreenState homeState, MutableState enabledState, MutableState jobState,
            MutableState flagState, MutableState pendingJobState, MutableState indexState, MutableState keyState,
            PrismColors colors, List rowRequesters, List visibleSections, Map savedPositions) {
        this.kind = 0;
        // The list's items are the visible shelves; each shelf's row of requesters goes with it.
        this.content = new HomeContentFactory(controller, scope, focusScope, viewAllRequester, hideFlag, callback,
                actions, focus, homeState, enabledState, jobState, flagState, pendingJobState, indexState, keyState,
                colors, visibleSections, rowRequesters, savedPositions);
        this.actions = actions;
        this.focus = focus;
        this.rowModifier = null;
        this.focusState = null;
        this.action = null;
        this.hiddenShelves = null;
        this.toggle = null;
        this.sections = null;
    }

    /** Kind 1's captures: the rows' modifier and shared focus state, the page's action, the hidden shelf keys, the toggle, the shelves. */
    public final Modifier rowModifier;
    public final MutableState focusState;
    public final u11 action;
    public final java.util.Set hiddenShelves;
    public final ValueCallback toggle;
    public final List sections;

    public HomeSectionsContent(Modifier rowModifier, MutableState focusState, u11 action, List sections,
            java.util.Set hiddenShelves, ValueCallback toggle) {
        this.kind = 1;
        this.content = null;
        this.actions = null;
        this.focus = null;
        this.sections = sections;
        this.rowModifier = rowModifier;
        this.focusState = focusState;
        this.action = action;
        this.hiddenShelves = hiddenShelves;
        this.toggle = toggle;
    }

    @Override
    public Object invoke(Object scope, Object composerObj, Object changed) {
        if (kind == 0) {
            return invoke(composerObj, changed);
        }
        Composer composer = (Composer) composerObj;
        Modifier row = ComposeUtils2.syncFocus(rowModifier, focusState, composer, 0);
        for (int i = 0; i < sections.size(); i++) {
            InputMethodState section = (InputMethodState) sections.get(i);
            Object key = section.key;
            composer.startReplaceGroup(i);
            MarkdownUi.ToggleRow((String) section.second, !hiddenShelves.contains(key), () -> toggle.invoke(key), row,
                    composer, 0);
            composer.endReplaceGroup();
        }
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        LazyScopeBuilder items = new LazyScopeBuilder();
        content.invoke(items);
        Emit.node(Modifier.INSTANCE, () -> {
            items.composeItems((Composer) composer);
            tv.prism.MainActivity activity = actions.startRadio.activity;
            AacUiUtil.DrawPanel(PlayerStore.isRadioActive(), activity.controlsVisible.getValue(), activity.cacheKey.getValue(),
                    actions.startRadio, PlaylistScreens.keyed(Modifier.INSTANCE, "radio", focus.radio), () -> Unit.INSTANCE, (Composer) composer, 0);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
