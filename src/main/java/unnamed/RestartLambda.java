/*
 * The restart block of HomeSectionsKt.HomeScreen (kind 2): composes the home screen again with
 * the arguments it had and its change bits; kind 11 replays RememberedStateHolder.Content.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposes a composable with the arguments it was built with when invoke is called with a
 * composer: kind 11 replays holder.Content with its key and content, and every other kind replays
 * HomeSectionsKt.HomeScreen with the six home arguments. Both paths pass the stored change bits
 * through Composer.updateChangedFlags with bit 0 set. Each public constructor fills one group of
 * fields and leaves the other null, so kind has to match the constructor used.
 */
public final class RestartLambda implements Function2<Object, Object, Object> {
    public final HomeScreenState homeState;
    public final HomePageFocus homePageFocus;
    public final HomePageActions homePageActions;
    public final Playlist playlist;
    public final Action action;
    public final ValueCallback callback;
    /**
     * The change bits the call was first made with, reused unchanged on every replay.
     */
    public final int changed;
    public final int kind;
    /** Kind 11: RememberedStateHolder.Content's holder, key and content. */
    public final RememberedStateHolder holder;
    public final Object target;
    public final ComposableLambda2 content;

    /**
     * The home fields stay null here, so kind must be 11, or invoke hands nulls to HomeScreen.
     */
    public RestartLambda(RememberedStateHolder holder, Object target, ComposableLambda2 content, int changed, int kind) {
        this(null, null, null, null, null, null, changed, kind, holder, target, content);
    }

    /**
     * holder stays null here, so kind must not be 11, or invoke dereferences a null holder.
     */
    public RestartLambda(HomeScreenState homeState, HomePageFocus homePageFocus, HomePageActions homePageActions,
            Playlist playlist, Action action, ValueCallback callback, int changed, int kind) {
        this(homeState, homePageFocus, homePageActions, playlist, action, callback, changed, kind, null, null, null);
    }

    private RestartLambda(HomeScreenState homeState, HomePageFocus homePageFocus, HomePageActions homePageActions,
            Playlist playlist, Action action, ValueCallback callback, int changed, int kind,
            RememberedStateHolder holder, Object target, ComposableLambda2 content) {
        this.holder = holder;
        this.target = target;
        this.content = content;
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
        if (kind == 11) {
            holder.Content(target, content, (Composer) composer, Composer.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        }
        HomeSectionsKt.HomeScreen(homeState, homePageFocus, homePageActions, playlist, action, callback,
                (Composer) composer, Composer.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
