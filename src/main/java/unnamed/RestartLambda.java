/*
 * The restart block of HomeSectionsKt.HomeScreen (kind 2): composes the home screen again with
 * the arguments it had and its change bits.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RestartLambda implements Function2<Object, Object, Object> {
    public final HomeScreenState homeState;
    public final HomePageFocus homePageFocus;
    public final HomePageActions homePageActions;
    public final Playlist playlist;
    public final Action action;
    public final ValueCallback callback;
    public final int changed;
    public final int kind;

    public RestartLambda(HomeScreenState homeState, HomePageFocus homePageFocus, HomePageActions homePageActions,
            Playlist playlist, Action action, ValueCallback callback, int changed, int kind) {
        this.homeState = homeState;
        this.homePageFocus = homePageFocus;
        this.homePageActions = homePageActions;
        this.playlist = playlist;
        this.action = action;
        this.callback = callback;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object ignored) {
        HomeSectionsKt.HomeScreen(homeState, homePageFocus, homePageActions, playlist, action, callback,
                (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
