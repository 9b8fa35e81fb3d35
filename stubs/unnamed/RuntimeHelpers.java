/*
 * Part of the UI toolkit stand-in (see Composer): the runtime's composable-lambda helper under the
 * name the playlist sheet (PlaylistSheetComposable) calls.
 */
package unnamed;

final class RuntimeHelpers {
    private RuntimeHelpers() {
    }

    static ComposableLambda2 composableLambda(int key, Object block, Composer composer) {
        return ComposableLambda.composableLambda(key, block, composer);
    }
}
