/*
 * Stand-in for the UI toolkit's recompose-scope helpers under their short name (ComposableHolder
 * calls it): k is the toolkit's updateChangedFlags, the flags a restarted composable is called with.
 */
package unnamed;

public final class hl3 {
    private hl3() {
    }

    public static int k(int flags) {
        return Composer.updateChangedFlags(flags);
    }
}
