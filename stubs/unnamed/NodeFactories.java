/*
 * Stand-in (see Composer): the layout-node constructor under the names its callers read (as
 * LayoutNodes).
 */
package unnamed;

public final class NodeFactories {
    public static final NodeFactory CONSTRUCTOR = NodeFactory.INSTANCE;
    public static final NodeFactory Constructor = NodeFactory.INSTANCE;
    public static final NodeFactory nodeConstructor = NodeFactory.INSTANCE;
    public static final NodeFactory layoutNodeFactory = NodeFactory.INSTANCE;
    public static final NodeFactory DEFAULT = NodeFactory.INSTANCE;
    public static final ComposeKeys LAYOUT_NODE = ComposeKeys.g0;

    private NodeFactories() {
    }
}
