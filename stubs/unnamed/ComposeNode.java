/*
 * Stand-in (see Composer): the layout-node constructor under the names its callers read (as
 * LayoutNodes).
 */
package unnamed;

public final class ComposeNode {
    public static final NodeFactory NODE_FACTORY = NodeFactory.INSTANCE;
    public static final NodeFactory CONSTRUCTOR = NodeFactory.INSTANCE;
    public static final NodeFactory factory = NodeFactory.INSTANCE;
    public static final NodeFactory companion = NodeFactory.INSTANCE;
    public static final NodeFactory g0 = NodeFactory.INSTANCE;
    public static final ComposeKeys nodeFactory = ComposeKeys.g0;
    public static final NodeFactory libraryViewModelLazy = NodeFactory.INSTANCE;

    private ComposeNode() {
    }
}
