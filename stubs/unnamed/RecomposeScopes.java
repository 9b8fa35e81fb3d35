/*
 * Stand-in for the UI toolkit's recompose-scope helpers under their short name (ComposableHolder
 * calls it): k is the toolkit's updateChangedFlags, the flags a restarted composable is called with.
 */
package unnamed;

public final class RecomposeScopes {
    private RecomposeScopes() {
    }

    public static int k(int flags) {
        return Composer.updateChangedFlags(flags);
    }
}
