/*
 * The home page's body under HomeSectionsKt.HomeScreen (kind 0): the home list, whose content
 * block is the first commit's HomeContentFactory over the same values (the header item, then one
 * HomeSectionLambda a visible shelf, keyed by the shelf's id); the list composes its items in
 * order.
 * SettingsPanelsKt names another body by this name (the home-section switches): that caller
 * brings its own constructor and kind.
 */
package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class HomeSectionsContent implements Function2<Object, Object, Object> {
    public final int kind;
    public final HomeContentFactory content;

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
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        LazyScopeBuilder items = new LazyScopeBuilder();
        content.invoke(items);
        Emit.node(Modifier.INSTANCE, () -> {
            items.composeItems((Composer) composer);
            return Unit.INSTANCE;
        });
        return Unit.INSTANCE;
    }
}
