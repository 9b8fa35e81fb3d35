/*
 * Part of the UI toolkit stand-in (see Composer): remember for focus targets. The caller has just
 * read an empty slot; a new FocusTarget goes into it and is returned.
 */
package unnamed;

public final class FocusTargets {
    private FocusTargets() {
    }

    public static FocusTarget remember(Composer composer) {
        FocusTarget target = new FocusTarget();
        composer.updateRememberedValue(target);
        return target;
    }
}
