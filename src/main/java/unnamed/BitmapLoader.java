/*
 * App-wide helpers that its callers reach under this name (the root screen's functions, PrismApp
 * in the callers' descriptors): the activity's lifecycle-bound coroutine scope, whether focus moves
 * by itself, the place a tab's focus enters, the reset of discover to its root, the return to a
 * home view kept open, and the value of a future that has completed.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwnerKt;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlinx.coroutines.CoroutineScope;

import tv.prism.MainActivity;

public final class BitmapLoader {
    /** The smaller of the two (value at most limit; a sheet panel's height bound). */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static Comparable D(Comparable value, Comparable limit) {
        return value.compareTo(limit) > 0 ? limit : value;
    }

    /** Drawing-only modifiers the player screens reach under this name: the chain is kept. */
    public static Modifier pointerHoverIcon(Modifier modifier, Object icon) {
        return modifier;
    }

    public static Modifier border(Modifier modifier, float width, long color, Object shape) {
        return modifier;
    }

    /** The modifier decorated as Objects2.decorate does (ShellContentLambda's row of chips). */
    public static Modifier decorate(Modifier modifier) {
        return Objects2.decorate(modifier);
    }

    /** A modifier given a shape (OptionListContent's rows): drawing only, as border. */
    public static Modifier withShape(Modifier modifier, Object shape) {
        return modifier;
    }

    /** A shadow of a colour under a shape: drawing only, as border. */
    public static Modifier shadow(Modifier modifier, float elevation, long color, Object shape) {
        return modifier;
    }

    private BitmapLoader() {
    }

    /** The activity's lifecycleScope: cancelled when the activity is destroyed. */
    public static CoroutineScope lifecycleScopeOf(MainActivity activity) {
        return LifecycleOwnerKt.getLifecycleScope(activity);
    }

    /**
     * Whether the screens move focus by themselves: always, unless the device navigates by touch
     * and the user is touching the screen.
     */
    public static boolean shouldAutoFocus(Config deviceProfile, Helper inputModeManager) {
        return !(deviceProfile.touchNavigation && inputModeManager.currentMode() == Helper.TOUCH);
    }

    /**
     * The value of a future that is already done; its failure is thrown as ExecutionException,
     * its cancellation as CancellationException.
     */
    public static Object u(Object future) throws ExecutionException {
        Future done = (Future) future;
        if (!done.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + done);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return done.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) Thread.currentThread().interrupt();
        }
    }

    /**
     * The place that takes the focus when the route's tab is entered (PrismApp's entryFocus): the
     * route's focus place in the shell focus state; an unknown route gives home's.
     */
    public static Callback3 entryFocus(boolean autoPlay, LibraryState shellFocus, Callback2 libraryRoute, Playlist homePlaylist, String query, Callback2 pluginsRoute, String pluginsTitle, MainActivity activity, UntypedState state, String route) {
        return shellFocus.getNavigationChannel(route);
    }

    /**
     * Brings discover back to its root (PrismApp's resetDiscoveryRoot): the detail pages opened
     * over it and the open leaderboard close, and its list goes back to the top.
     */
    public static void resetDiscoveryRoot(MainActivity activity, CoroutineScope scope, MutableState focusState, LibraryState shellFocus) {
        activity.navigationStack.setValue(kotlin.collections.CollectionsKt.emptyList());
        activity.getPlaybackStateHolder().cancelLoading();
        ListScrollState list = shellFocus.discoverList;
        if (list.getFirstVisibleIndex() > 0) {
            list.scrollTo(0, 0);
        }
    }

    /**
     * Home chosen again while a playlist stays open on it: home shows that playlist again, and it
     * is the place that takes the focus.
     */
    public static void openHome(MainActivity activity, MutableState homeState, MutableState pending, Playlist playlist) {
        pending.setValue(playlist);
        activity.screenRouteState.setValue("home");
    }

    /** Composes content (a composable of (composer, changed)) that the handle's callback serves. */
    public static void compose(CallbackFlag handle, Object content, Composer composer, int changed) {
        Invoke.call2(content, composer, changed);
    }
}
