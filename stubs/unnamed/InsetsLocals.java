/*
 * Part of the UI toolkit stand-in (see Composer): the composition local of the content insets a
 * panel gives the list in it (PromptFieldContent provides them), under the name the panel calls.
 */
package unnamed;

final class InsetsLocals {
    private InsetsLocals() {
    }

    /** The content insets local (CompositionLocals.contentInsets). */
    static final CompositionLocal LocalInsets = CompositionLocals.contentInsets;
}
