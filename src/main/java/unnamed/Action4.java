/*
 * A click or step callback with no argument, the same kind as Action (an Action4 goes wherever an
 * Action is taken). Under this name the settings screens also reach two modifiers: layer, the
 * focus-properties block that names a row's focus neighbours (its requesters), and onBounds, the
 * callback that gets a node's bounds after layout (the dropdown anchor's offset).
 */
package unnamed;

public interface Action4 extends Action {
    /** The focus-properties modifier (FocusSupport's): block sets the node's focus neighbours. */
    static Modifier layer(Modifier modifier, ComposableFunction block) {
        return FocusSupport.focusProperties(modifier, block);
    }

    /** Hands callback the node's bounds after layout (kt.B: the stand-in lays nothing out). */
    static Modifier onBounds(Modifier modifier, ComposableFunction callback) {
        return kt.B(modifier, callback);
    }
}
