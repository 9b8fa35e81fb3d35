/*
 * Part of the UI toolkit stand-in (see Composer): the node constructor and setter under the names
 * that emitting code reads them by.
 */
package unnamed;

public final class ComposeConstants {
    public static final ComposeKeys CONSTRUCTOR = new ComposeKeys(0);
    public static final ComposeKeys CREATE_NODE = CONSTRUCTOR;
    public static final ComposeKeys NODE_CONSTRUCTOR = CONSTRUCTOR;
    public static final ComposeKeys NODE_FACTORY = CONSTRUCTOR;
    public static final ComposeKeys factory = CONSTRUCTOR;
    public static final ComposeKeys nodeConstructor = CONSTRUCTOR;
    public static final ComposeKeys nodeFactory = CONSTRUCTOR;
    public static final Object SET_NODE = UiNode.SET;

    private ComposeConstants() {
    }
}
