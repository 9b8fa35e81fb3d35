/*
 * Part of the UI toolkit stand-in (see Composer): the toolkit names that the MV controls
 * (PlayerOverlayContent) call: the focus settings' companion and the semantics modifier.
 */
package unnamed;

/** The focus settings' companion (read before the TV's focusable element is added). */
final class FocusSettings {
    private FocusSettings() {
    }

    static final FocusSettings INSTANCE = new FocusSettings();
}

final class SemanticsUtils {
    private SemanticsUtils() {
    }

    /** The semantics modifier: block describes the node (mergeDescendants as given). */
    static Modifier attach(Modifier modifier, boolean mergeDescendants, ComposableFunction block) {
        return Elements.semantics(modifier, block);
    }

    /** attach under the queue panel's (NowPlayingScreen) name. */
    static Modifier a(Modifier modifier, boolean mergeDescendants, Object block) {
        return Elements.semantics(modifier, block);
    }
}
